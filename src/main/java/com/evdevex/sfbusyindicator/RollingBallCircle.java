/*
 * Draws a filled disc in the indicator's text color, centred in the indicator, with a diameter
 * equal to the view-box width; it starts no animation of its own and draws nothing while
 * sfBusyIndicator is null.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * This class represents the RollingBall animation of Busy indicator.
 */
public class RollingBallCircle extends View {

    //region Global Declaration
    SfBusyIndicator sfBusyIndicator;
    //endregion

    //region Public Constructors
    public RollingBallCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //endregion

    //region Protected Methods
    @Override
    protected void onDraw(Canvas canvas) {
        if (sfBusyIndicator != null) {
            super.onDraw(canvas);
            int viewboxwidth = sfBusyIndicator.getViewBoxWidth();
            int totalwidth = sfBusyIndicator.getWidth();
            int totalheight = sfBusyIndicator.getHeight();
            int radius = viewboxwidth / 2;
            // The radius is subtracted here and added back at the drawCircle call, so the centre
            // lands exactly at mid-width; width 300 and view box 90 give x = 105, centre 150,
            // radius 45.
            int x = (totalwidth / 2) - radius;
            int y = totalheight / 2;
            int color = sfBusyIndicator.getTextColor();
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setColor(color);
            canvas.drawCircle(x + radius, y, (viewboxwidth / 2), p);
        }
    }
    //endregion
}

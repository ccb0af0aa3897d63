/*
 * Draws one small ball in the indicator's secondary color just left of the indicator's centre. It
 * spins the view about its own middle in an endless linear rotation, one turn per indicator
 * duration. RollingBallCircle draws the disc that this ball is placed against.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * This class represents the RollingBall animation of Busy indicator.
 */
public class RollingBallAnimation extends View {

    //region Global Declaration
    SfBusyIndicator sfBusyIndicator;
    //endregion

    //region Public Constructors
    public RollingBallAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No code can have set sfBusyIndicator yet, so this call starts nothing until
        // RefreshAnimation runs again later.
        RefreshAnimation();
    }
    //endregion

    //region Protected Methods
    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            // The pivot is given relative to this view, at half its width and half its height, not
            // relative to the indicator.
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setDuration(sfBusyIndicator.getDuration());
            this.startAnimation(rotate);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sfBusyIndicator != null) {
            super.onDraw(canvas);
            int viewboxwidth = sfBusyIndicator.getViewBoxWidth();
            int totalwidth = sfBusyIndicator.getWidth();
            int totalheight = sfBusyIndicator.getHeight();
            // The ball's centre sits radius minus 5 px left of the indicator centre. For view-box
            // width 90 and indicator width 300: radius 30, so x = 150 - 30 + 5 = 125.
            int radius = viewboxwidth / 3;
            int x = (totalwidth / 2) - radius;
            int y = totalheight / 2;
            x = x + 5;
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setColor(sfBusyIndicator.getSecondaryColor());
            // The ball's own radius is a sixth of the view-box width, 15 px in the example, so it
            // spans x 110 to 140.
            canvas.drawCircle(x, y, (viewboxwidth / 6), p);
        }
    }
    //endregion
}

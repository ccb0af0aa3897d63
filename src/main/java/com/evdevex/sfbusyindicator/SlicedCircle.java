/*
 * Draws twelve thick strokes in the indicator's text color, spaced 30 degrees apart around the
 * indicator's centre. It spins the view about its own middle in an endless linear rotation, one
 * turn per indicator duration. Nothing is drawn or started while sfBusyIndicator is null.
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
 * This class represents the SlicedCircle animation of Busy indicator.
 */
public class SlicedCircle extends View {


    //region Global Declaration
    SfBusyIndicator sfBusyIndicator;
    //endregion

    //region Public Constructors
    public SlicedCircle(Context context) {
        // This constructor only builds the view; only the attribute constructor calls
        // RefreshAnimation.
        super(context);
    }

    public SlicedCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sfBusyIndicator is still null here, so this starts nothing until RefreshAnimation is
        // called again.
        RefreshAnimation();
    }
    //endregion

    //region Protected Methods
    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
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
            Paint p = new Paint();
            // Moving the origin to the indicator centre makes each later rotate turn about that
            // centre.
            canvas.translate(totalwidth / 2, totalheight / 2);
            for (int i = 0; i < 12; i++) {
                p.setColor(sfBusyIndicator.getTextColor());
                p.setAntiAlias(true);
                // Each stroke's thickness is a sixth of the view-box width, 20 px for a width of
                // 120.
                p.setStrokeWidth(viewboxwidth / 6);
                p.setStyle(Paint.Style.FILL_AND_STROKE);
                // Each stroke lies on the 45-degree diagonal from (w/2, w/2) to (w/4, w/4). For w
                // = 120 that is (60,60) to (30,30), about 42 to 85 px from the centre.
                canvas.drawLine(viewboxwidth / 2, viewboxwidth / 2, viewboxwidth / 4, viewboxwidth / 4, p);
                // The rotations add up, and 12 steps of 30 degrees make a full 360, so the strokes
                // spread evenly around the centre.
                canvas.rotate(30f);
            }
        }
    }
    //endregion
}

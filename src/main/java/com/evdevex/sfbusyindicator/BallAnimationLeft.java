/*
 * Draws one filled ball in the indicator's text colour and spins this whole view half a turn about
 * its own centre, repeating forever and speeding up within each turn. Both methods read size,
 * colour and duration from sfBusyIndicator and skip all work while it is null.
 */
package com.evdevex.sfbusyindicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.RotateAnimation;

/**
 * To achieve left circle animation.
 */
public class BallAnimationLeft extends View {

    /**
     * To initialize object for busyindicator.
     */
    SfBusyIndicator sfBusyIndicator;

    /**
     * Initializes a new instance of the BallAnimationLeft class.
     *
     * @param context represent context
     * @param attrs   represent attribute set
     */
    public BallAnimationLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sfBusyIndicator is still null at this point, so no rotation starts here.
        RefreshAnimation();
    }

    /**
     * Refreshes the animation.
     */
    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            // RELATIVE_TO_SELF with 0.5 pivots on the middle of this view, so the off-centre ball
            // swings around that point.
            RotateAnimation leftBallAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            leftBallAnimation.setInterpolator(new AccelerateInterpolator());
            leftBallAnimation.setRepeatCount(RotateAnimation.INFINITE);
            leftBallAnimation.setDuration(sfBusyIndicator.getDuration());
            startAnimation(leftBallAnimation);
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        if (sfBusyIndicator != null) {
            super.onDraw(canvas);
            int viewWidth = sfBusyIndicator.getViewBoxWidth();
            int width = sfBusyIndicator.getWidth();
            int height = sfBusyIndicator.getHeight();

            int x = (width / 2) - (viewWidth / 2);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(sfBusyIndicator.getTextColor());
            paint.setStyle(Paint.Style.FILL);
            // Example: width 300 and viewWidth 100 give x = 100, ball centre 100 + 50 - 20 = 130
            // and radius 10, which is 20 px left of the middle.
            canvas.drawCircle((x + viewWidth / 2) - viewWidth / 5, height / 2, viewWidth / 10, paint);
        }
    }
}

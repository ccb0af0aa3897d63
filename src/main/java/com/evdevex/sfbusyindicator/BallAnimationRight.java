package com.evdevex.sfbusyindicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * To achieve right circle animation.
 */
public class BallAnimationRight extends View {

    /**
     * To initialize object for busyindicator.
     */
    SfBusyIndicator sfBusyIndicator;
    /**
     * To initialize object for the right ball translate animation.
     */
    TranslateAnimation rightBallAnimation;

    /**
     * Initializes a new instance of the BallAnimationRight class.
     *
     * @param context represent context.
     * @param attrs   represent attribute set.
     */
    public BallAnimationRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sfBusyIndicator is still null here, so nothing starts until this is called again after
        // the field is set.
        RefreshAnimation();
    }

    //Animation for right circle.
    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            // Slide distance in integer pixels: viewBox width 100 gives 50 - 14 = 36, so the ball
            // moves 36 px left each cycle and snaps back on repeat.
            int len = (sfBusyIndicator.getViewBoxWidth() / 2) - sfBusyIndicator.getViewBoxWidth() / 7;
            rightBallAnimation = new TranslateAnimation(0, -len, 0, 0);
            rightBallAnimation.setInterpolator(new AccelerateInterpolator());
            rightBallAnimation.setDuration(sfBusyIndicator.getDuration());
            rightBallAnimation.setRepeatCount(TranslateAnimation.INFINITE);
            startAnimation(rightBallAnimation);
        }
    }

    // Draws the ball.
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

            // Mirror of the left ball: width 300 and viewBox width 100 give x = 100, centre 100 +
            // 50 + 20 = 170, radius 10.
            canvas.drawCircle((x + viewWidth / 2) + (viewWidth / 5), height / 2, viewWidth / 10, paint);
        }
    }
}

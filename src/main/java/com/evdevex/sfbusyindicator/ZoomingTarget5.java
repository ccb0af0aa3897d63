/*
 * Draws the centre dot, three rings at the text color's own alpha, and an outermost ring at alpha
 * 100. The view fades in once after a 1000 ms delay. When that fade ends, a listener builds a
 * ZoomingTarget1 and starts the same animation object on it, so the chain runs from step five back
 * to step one.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

/**
 * This class represents the ZoomingTarget animation of Busy indicator.
 */
public class ZoomingTarget5 extends View {


    //region Global Declaration
    SfBusyIndicator sfBusyIndicator;
    /**
     * A one-shot fade with no repeat count, reused by the listener for the next step.
     */
    AlphaAnimation zoomAnimation;
    /**
     * Holds the ZoomingTarget1 most recently built by the end listener.
     */
    ZoomingTarget1 zoomingTarget1;
    //endregion

    //region Public Constructors
    public ZoomingTarget5(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sfBusyIndicator is still null at construction, so this call starts nothing.
        RefreshAnimation();
    }
    //endregion

    //region Protected Methods
    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            zoomAnimation = new AlphaAnimation(0.0f, 1.0f);
            zoomAnimation.setInterpolator(new LinearInterpolator());
            zoomAnimation.setDuration(sfBusyIndicator.getDuration());
            // The 1000 ms delay puts this step 200 ms after ZoomingTarget4, the last of the five
            // staggered offsets.
            zoomAnimation.setStartOffset(1000);
            this.startAnimation(zoomAnimation);
            zoomAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The new ZoomingTarget1 has no sfBusyIndicator, so its constructor starts
                    // nothing; only the shared fade below runs on it.
                    zoomingTarget1 = new ZoomingTarget1(getContext(), null);
                    // The offset is changed on the shared object, so later starts of it wait one
                    // full duration.
                    zoomAnimation.setStartOffset(sfBusyIndicator.getDuration());
                    zoomingTarget1.startAnimation(zoomAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dereferenced without a null check, so sfBusyIndicator must be set before the first draw.
        int viewboxwidth = sfBusyIndicator.getViewBoxWidth();
        int totalwidth = sfBusyIndicator.getWidth();
        int totalheight = sfBusyIndicator.getHeight();
        int x = (totalwidth / 2);
        int y = (totalheight / 2);
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, viewboxwidth / 12, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(viewboxwidth / 12);
        canvas.drawCircle(x, y, ((viewboxwidth / 4) - viewboxwidth / 14), paint);
        canvas.drawCircle(x, y, ((viewboxwidth / 4) + viewboxwidth / 24), paint);
        // All three inner rings are drawn before setAlpha, so they keep the text color's own
        // alpha.
        canvas.drawCircle(x, y, ((viewboxwidth / 2) - viewboxwidth / 10), paint);
        paint.setAlpha(100);
        // The radius is w/2 + w/60; for w = 120 that is 60 + 2 = 62, so a 10 px stroke covers
        // radii 57 to 67 and reaches past half the view-box width.
        canvas.drawCircle(x, y, ((viewboxwidth / 2) + viewboxwidth / 60), paint);
    }
    //endregion
}

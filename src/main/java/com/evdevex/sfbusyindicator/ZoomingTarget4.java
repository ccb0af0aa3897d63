/*
 * Draws the centre dot and two rings at the text color's own alpha, plus a third ring at alpha
 * 100. When RefreshAnimation runs, the view fades in once after an 800 ms delay. When that fade
 * ends, the listener builds a ZoomingTarget5 and starts the same animation object on it. Its
 * constructor does not call RefreshAnimation, so its own fade starts only when that method is
 * called from elsewhere.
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
public class ZoomingTarget4 extends View {


    //region Global Declaration
    SfBusyIndicator sfBusyIndicator;
    /**
     * A one-shot fade with no repeat count, reused by the listener for the next step.
     */
    AlphaAnimation zoomAnimation;
    /**
     * Holds the ZoomingTarget5 most recently built by the end listener.
     */
    ZoomingTarget5 zoomingTarget5;
    //endregion

    //region Public Constructors
    public ZoomingTarget4(Context context, AttributeSet attrs) {
        // Only the base View is set up here; no animation is built or started.
        super(context, attrs);
    }
    //endregion

    //region Protected Methods
    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            zoomAnimation = new AlphaAnimation(0.0f, 1.0f);
            zoomAnimation.setInterpolator(new LinearInterpolator());
            zoomAnimation.setDuration(sfBusyIndicator.getDuration());
            // The 800 ms delay puts this step 200 ms after ZoomingTarget3.
            zoomAnimation.setStartOffset(800);
            this.startAnimation(zoomAnimation);
            zoomAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The new view's sfBusyIndicator is unset, so its constructor starts nothing;
                    // only the shared fade is started on it.
                    zoomingTarget5 = new ZoomingTarget5(getContext(), null);
                    // The offset is changed on the shared object, so later starts of it wait one
                    // full duration.
                    zoomAnimation.setStartOffset(sfBusyIndicator.getDuration());
                    zoomingTarget5.startAnimation(zoomAnimation);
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
        // Both inner rings are drawn before setAlpha, so they keep the text color's own alpha.
        canvas.drawCircle(x, y, ((viewboxwidth / 4) + viewboxwidth / 24), paint);
        paint.setAlpha(100);
        // The radius is w/2 - w/10; for w = 120 that is 60 - 12 = 48, so a 10 px stroke covers
        // radii 43 to 53.
        canvas.drawCircle(x, y, ((viewboxwidth / 2) - viewboxwidth / 10), paint);
    }
    //endregion
}

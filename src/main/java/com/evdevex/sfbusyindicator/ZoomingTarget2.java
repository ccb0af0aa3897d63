/*
 * Draws the centre dot plus one ring at alpha 100, both in the indicator's text color. The view
 * fades in once after a 400 ms delay. When the fade ends, a listener builds a ZoomingTarget3 and
 * starts the same animation object on it, with the offset raised to the indicator's duration. Each
 * later step redraws the earlier rings at the color's own alpha and adds one outer ring at alpha
 * 100.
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
public class ZoomingTarget2 extends View {

    //region Global Declaration
    SfBusyIndicator sfBusyIndicator;
    /**
     * A one-shot fade with no repeat count, reused by the listener for the next step.
     */
    AlphaAnimation zoomAnimation;
    /**
     * Holds the ZoomingTarget3 most recently built by the end listener.
     */
    ZoomingTarget3 zoomingTarget3;
    //endregion

    //region Public Constructors
    public ZoomingTarget2(Context context, AttributeSet attrs) {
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
            // The 400 ms delay is 200 ms later than ZoomingTarget1's, which staggers the steps.
            zoomAnimation.setStartOffset(400);
            this.startAnimation(zoomAnimation);
            zoomAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The new view's sfBusyIndicator is unset, so its constructor starts nothing;
                    // only the shared fade is started on it.
                    zoomingTarget3 = new ZoomingTarget3(getContext(), null);
                    // The offset is changed on the shared object, so later starts of it wait one
                    // full duration.
                    zoomAnimation.setStartOffset(sfBusyIndicator.getDuration());
                    zoomingTarget3.startAnimation(zoomAnimation);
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
        // Ring strokes are a twelfth of the view-box width thick, 10 px for a width of 120.
        paint.setStrokeWidth(viewboxwidth / 12);
        // setAlpha replaces the color's own alpha with 100 out of 255 for every draw that follows.
        paint.setAlpha(100);
        // The ring's radius is w/4 - w/14; for w = 120 that is 30 - 8 = 22, so a 10 px stroke
        // covers radii 17 to 27.
        canvas.drawCircle(x, y, ((viewboxwidth / 4) - viewboxwidth / 14), paint);
    }
    //endregion
}

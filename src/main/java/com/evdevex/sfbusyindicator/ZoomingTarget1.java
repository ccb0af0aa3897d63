/*
 * Draws a small filled dot in the indicator's text color at the indicator's centre. It fades the
 * view from transparent to opaque once, after a 200 ms delay. When that fade ends, a listener
 * builds a ZoomingTarget2 and starts the same animation object on it. ZoomingTarget2 through
 * ZoomingTarget5 each draw one more ring and hand on in the same way, and ZoomingTarget5 hands
 * back to this class.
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
public class ZoomingTarget1 extends View {

    //region Global Declaration
    SfBusyIndicator sfBusyIndicator;
    /**
     * A one-shot fade with no repeat count; the listener reuses this same instance for the next
     * step.
     */
    AlphaAnimation zoomAnimation;
    /**
     * Holds the ZoomingTarget2 most recently built by the end listener; each fade end replaces it.
     */
    ZoomingTarget2 zoomingTarget2;
    //endregion

    //region Public Constructors
    public ZoomingTarget1(Context context, AttributeSet attrs) {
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
            zoomAnimation.setStartOffset(200);
            this.startAnimation(zoomAnimation);
            zoomAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The new view is built with null attributes and its own sfBusyIndicator
                    // unset, so its constructor starts nothing. The shared fade below is what
                    // animates it.
                    zoomingTarget2 = new ZoomingTarget2(getContext(), null);
                    // This changes the offset on the shared animation object itself, so every
                    // later start of it waits one full duration instead of 200 ms.
                    zoomAnimation.setStartOffset(sfBusyIndicator.getDuration());
                    zoomingTarget2.startAnimation(zoomAnimation);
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
        // sfBusyIndicator is dereferenced without a check, so it must be set before this view is
        // first drawn.
        int viewboxwidth = sfBusyIndicator.getViewBoxWidth();
        int totalwidth = sfBusyIndicator.getWidth();
        int totalheight = sfBusyIndicator.getHeight();
        int x = (totalwidth / 2);
        int y = (totalheight / 2);
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The dot's radius is a twelfth of the view-box width, 10 px for a width of 120.
        canvas.drawCircle(x, y, viewboxwidth / 12, paint);
    }
    //endregion
}

/*
 * Draws the two lowest bars of a four-bar battery shape and fades this view in once, after a delay
 * of two durations. When the fade ends, the listener creates a BatteryAnimate3 and passes it this
 * same animation object, first raising its delay to four durations.
 */
package com.evdevex.sfbusyindicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

/**
 * To achieve second battery animation.
 */
public class BatteryAnimate2 extends View {
    /**
     * To initialize object for busyindicator.
     */
    SfBusyIndicator sfBusyIndicator;
    /**
     * To initialize object for alpha animation.
     */
    AlphaAnimation batteryanimation;
    /**
     * To initialize object for BatteryAnimate3.
     */
    BatteryAnimate3 batteryAnimate3;

    /**
     * Initializes a new instance of BatteryAnimate2 class.
     *
     * @param context represent context
     * @param attrs   represent attribute set
     */
    public BatteryAnimate2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With sfBusyIndicator still null, this call does nothing.
        RefreshAnimation();
    }

    //Battery animation 2
    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            batteryanimation = new AlphaAnimation(0.0f, 1.0f);
            batteryanimation.setInterpolator(new LinearInterpolator());
            batteryanimation.setDuration(sfBusyIndicator.getDuration());
            // A delay of two durations puts this fade one step after BatteryAnimate1's and one
            // step before BatteryAnimate3's.
            batteryanimation.setStartOffset(sfBusyIndicator.getDuration() * 2);
            startAnimation(batteryanimation);
            batteryanimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Built with null attributes, the new view has no sfBusyIndicator, so its
                    // constructor starts nothing of its own.
                    batteryAnimate3 = new BatteryAnimate3(getContext(), null);
                    // The offset is changed on the shared object, so the new value holds for
                    // whichever view starts it next.
                    batteryanimation.setStartOffset(sfBusyIndicator.getDuration() * 4);
                    batteryAnimate3.startAnimation(batteryanimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // sfBusyIndicator is used without a null check, so it must be set before the first draw.
        int viewWidth = sfBusyIndicator.getViewBoxWidth();
        int viewHeight = sfBusyIndicator.getViewBoxHeight();
        int width = sfBusyIndicator.getWidth();
        int height = sfBusyIndicator.getHeight();

        int x = (width / 2) - (viewWidth / 2);
        int y = (height / 2) - (viewHeight / 2);
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // This is the same bottom bar as in BatteryAnimate1. With viewWidth 80, viewHeight 96 and
        // x = y = 0, it spans from top 72 to bottom 88.
        canvas.drawRect(((((viewWidth / 8) * 3) + x) + 5), (((5 * viewHeight) / 8) + y) + (viewHeight / 8), ((viewWidth / 8) * 5) + x, (y + viewHeight) - viewHeight / 12, paint);
        // The second bar sits directly above. In the same example its top is 48 + 4 = 52 and its
        // bottom is 60 + 8 = 68, leaving a 4 px gap to the bar below.
        canvas.drawRect(((((viewWidth / 8) * 3) + x) + 5), (((4 * viewHeight) / 8) + y) + (viewHeight / 24), ((viewWidth / 8) * 5) + x, ((((5 * viewHeight) / 8) + y) + (viewHeight / 12)), paint);
    }
}

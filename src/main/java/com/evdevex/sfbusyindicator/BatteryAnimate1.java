/*
 * Draws the bottom bar of a four-bar battery shape and fades this view in once, after a delay of
 * one duration. When the fade ends, the listener builds a new BatteryAnimate2 and hands it the
 * same animation with its delay raised to four durations. The four classes link 1 to 2 to 3 to 4
 * and back to 1.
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
 * To achieve first battery animation.
 */
public class BatteryAnimate1 extends View {

    /**
     * To initialize object for busyindicator.
     */
    SfBusyIndicator sfBusyIndicator;
    /**
     * To initialize object for alpha animation.
     */
    AlphaAnimation batteryanimation;
    /**
     * To initialize object for BatteryAnimate2.
     */
    BatteryAnimate2 batteryAnimate2;

    /**
     * Initializes a new instance of the BatteryAnimate1 class.
     *
     * @param context represent context
     * @param attrs   represent attribute set
     */
    public BatteryAnimate1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sfBusyIndicator is still null here, so the constructor starts no fade.
        RefreshAnimation();
    }

    //Battery animation 1
    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            batteryanimation = new AlphaAnimation(0.0f, 1.0f);
            batteryanimation.setInterpolator(new LinearInterpolator());
            batteryanimation.setDuration(sfBusyIndicator.getDuration());
            // The delay is one duration, and the other bar classes use two, three and four
            // durations. With a 500 ms duration, views started together begin fading at 500, 1000,
            // 1500 and 2000 ms.
            batteryanimation.setStartOffset(sfBusyIndicator.getDuration());
            startAnimation(batteryanimation);
            batteryanimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The new view has null attributes and no sfBusyIndicator, so its constructor
                    // starts nothing; it only receives the shared animation.
                    batteryAnimate2 = new BatteryAnimate2(getContext(), null);
                    batteryanimation.setStartOffset(sfBusyIndicator.getDuration() * 4);
                    batteryAnimate2.startAnimation(batteryanimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There is no null check here, so sfBusyIndicator must be set before this view is drawn.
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
        // Example: viewWidth 80, viewHeight 96 and x = y = 0 give the bar left 35, top 72, right
        // 50 and bottom 88.
        canvas.drawRect(((((viewWidth / 8) * 3) + x) + 5), (((5 * viewHeight) / 8) + y) + (viewHeight / 8), ((viewWidth / 8) * 5) + x, (y + viewHeight) - viewHeight / 12, paint);
    }
}

/*
 * Draws all four bars of the battery shape and fades this view in once, after a delay of four
 * durations. When the fade ends, a new BatteryAnimate1 is built and given this same animation
 * object, closing the loop of the four classes while the delay stays at four durations.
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
 * To achieve fourth battery animation.
 */
public class BatteryAnimate4 extends View {
    /**
     * To initialize object for busyindicator.
     */
    SfBusyIndicator sfBusyIndicator;
    /**
     * To initialize object for alpha animation.
     */
    AlphaAnimation batteryanimation;
    /**
     * To initialize object for batteryanimation1.
     */
    BatteryAnimate1 batteryAnimate1;

    /**
     * Initializes a new instance of BatteryAnimate4 class.
     *
     * @param context represent context
     * @param attrs   represent attribute set
     */
    public BatteryAnimate4(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sfBusyIndicator is null during construction, so this call starts nothing.
        RefreshAnimation();
    }

    //Battery animation 4
    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            batteryanimation = new AlphaAnimation(0.0f, 1.0f);
            batteryanimation.setInterpolator(new LinearInterpolator());
            batteryanimation.setDuration(sfBusyIndicator.getDuration());
            // Four durations is the latest delay of the four classes; with 500 ms, this fade
            // begins at 2000 ms.
            batteryanimation.setStartOffset(sfBusyIndicator.getDuration() * 4);
            startAnimation(batteryanimation);
            batteryanimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The BatteryAnimate1 built here also has no sfBusyIndicator, so its
                    // constructor starts no fade of its own.
                    batteryAnimate1 = new BatteryAnimate1(getContext(), null);
                    // Setting the same offset of four durations keeps the delay this class used on
                    // its first run.
                    batteryanimation.setStartOffset(sfBusyIndicator.getDuration() * 4);
                    batteryAnimate1.startAnimation(batteryanimation);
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
        // Everything below assumes sfBusyIndicator is non-null, because there is no guard like the
        // one in RefreshAnimation.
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
        // All bars share the left edge viewWidth / 8 * 3 + x + 5 and the right edge viewWidth / 8
        // * 5 + x. With viewWidth 80 the bars run from 35 to 50. With viewWidth 84 they still run
        // from 35 to 50, because 84 / 8 truncates to 10 before the multiply.
        canvas.drawRect((((viewWidth / 8) * 3) + x) + (5), (((5 * viewHeight) / 8) + y) + (viewHeight / 8), ((viewWidth / 8) * 5) + x, (y + viewHeight) - viewHeight / 12, paint);
        canvas.drawRect(((((viewWidth / 8) * 3) + x) + 5), (((4 * viewHeight) / 8) + y) + (viewHeight / 24), ((viewWidth / 8) * 5) + x, ((((5 * viewHeight) / 8) + y) + (viewHeight / 12)), paint);
        canvas.drawRect(((((viewWidth / 8) * 3) + x) + 5), (viewHeight / 4) + y + (viewHeight / 12), ((viewWidth / 8) * 5) + x, ((((3 * viewHeight) / 8) + y) + (viewHeight / 8)), paint);
        // The top bar: with viewHeight 96 and y = 0, its top is 12 and its bottom is 24 + 4 = 28,
        // which is 4 px above the third bar's top at 32.
        canvas.drawRect(((((viewWidth / 8) * 3) + x) + 5), (viewHeight / 8) + y, ((viewWidth / 8) * 5) + x, ((viewHeight / 4) + y + (viewHeight / 24)), paint);
    }
}

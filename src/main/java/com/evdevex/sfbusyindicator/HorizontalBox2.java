/*
 * Draws the second square of the row, a w/48 gap to the right of the first, and lifts it by one
 * eighth of the box width after one and a half durations. The flow mirrors HorizontalBox1:
 * RefreshIndicator creates and starts the linear translate animation only when sfBusyIndicator is
 * set. Its end handler then passes the animation to a new HorizontalBox3.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class HorizontalBox2 extends View {
	TranslateAnimation rectangleanimation;
	HorizontalBox3 horizontalBox3;
	SfBusyIndicator sfBusyIndicator;

	public HorizontalBox2(Context context, AttributeSet attrs) {
		super(context, attrs);
		RefreshIndicator();
	}

	public void RefreshIndicator() {
		if (sfBusyIndicator != null) {
			int w = sfBusyIndicator.getViewBoxWidth();// Use the Boxwidth
														// property of the
														// Indicator
														// (SfBusyIndicator)

			rectangleanimation = new TranslateAnimation(0, 0, 0, -w / 8);
			// LinearInterpolator dont create a change in speed of animation.
			rectangleanimation.setInterpolator(new LinearInterpolator());
			// The 1.5 multiplier is cast to long, so fractional milliseconds are dropped; a 333 ms
			// duration gives a 499 ms delay.
			rectangleanimation.setDuration(sfBusyIndicator.getDuration()); // Use the
																			// Duration
																			// property
																			// of the
																			// SfBusyIndicator
																			// class
			rectangleanimation.setStartOffset((long) (sfBusyIndicator.getDuration() * 1.5));
			startAnimation(rectangleanimation);

			rectangleanimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					horizontalBox3 = new HorizontalBox3(getContext(), null);
					// Each later run of this animation waits three durations before moving.
					rectangleanimation.setStartOffset(sfBusyIndicator.getDuration() * 3);
					horizontalBox3.startAnimation(rectangleanimation);

				}
			});

		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width, height, x, y, w;
		w = sfBusyIndicator.getViewBoxWidth();// Use the Boxwidth property of
												// the Indicator (SfBusyIndicator)
		width = sfBusyIndicator.getWidth();
		height = sfBusyIndicator.getHeight();
		x = width / 2 - w / 2;
		y = (height) / 2;
		Paint paint = new Paint();
		paint.setColor(sfBusyIndicator.getTextColor()); // Use the Color property of
														// the Indicator
														// (SfBusyIndicator)
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		// With w = 96 and x = 152, w/8 = 12 and w/48 = 2, so the square spans 166..178, two pixels
		// right of the first square's 164 edge; integer division rounds each term down to whole
		// pixels.
		canvas.drawRect(w / 8 + x + w / 48, y - w / 16, w / 4 + x + w / 48, w / 16 + y, paint);
	}
}

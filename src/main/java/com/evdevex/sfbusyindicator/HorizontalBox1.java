/*
 * Draws the first of a row of small filled squares centred in the indicator, each side one eighth
 * of the box width, and moves it upward by that same amount after one duration. RefreshIndicator
 * builds its translate animation from the SfBusyIndicator's box width and duration, so it has
 * effect only once sfBusyIndicator is assigned and the method is called. onDraw reads the same
 * indicator for position and colour.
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

public class HorizontalBox1 extends View {
	TranslateAnimation rectangleanimation;
	/**
	 * Receives a newly built HorizontalBox2 each time this box's animation ends.
	 */
	HorizontalBox2 horizontalBox2;

	SfBusyIndicator sfBusyIndicator;

	public HorizontalBox1(Context context, AttributeSet attrs) {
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
			rectangleanimation.setDuration(sfBusyIndicator.getDuration()); // Use the
																			// Duration
																			// property
																			// of the
																			// SfBusyIndicator
																			// class
			rectangleanimation.setStartOffset(sfBusyIndicator.getDuration());
			// Starts after one duration; HorizontalBox2 and HorizontalBox3 wait 1.5 and 2
			// durations, so with 400 ms the boxes rise at 400, 600 and 800 ms.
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
					horizontalBox2 = new HorizontalBox2(getContext(), null);
					// The same animation object gets a three-duration delay and is started on the
					// new HorizontalBox2.
					rectangleanimation.setStartOffset(sfBusyIndicator.getDuration() * 3);
					horizontalBox2.startAnimation(rectangleanimation);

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
		// The square is centred vertically on the indicator's middle; with w = 96, width 400 and
		// height 300, x = 152 and y = 150, so the rectangle spans 152..164 by 144..156.
		y = (height) / 2;
		Paint paint = new Paint();
		paint.setColor(sfBusyIndicator.getTextColor()); // Use the Color property of
														// the Indicator
														// (SfBusyIndicator)
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y - w / 16, w / 8 + x, w / 16 + y, paint);
	}
}

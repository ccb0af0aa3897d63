package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Draws the globe and drives looping animations on the four arrow views held by sfBusyIndicator.
 * All four sets start in the same call, so the arrows move outward and fade in step.
 */
public class Globe extends View {
	TranslateAnimation bottomArrowMove, leftArrowMove, rightArrowMove, topArrowMove;
	AnimationSet bottomArrowSet, leftArrowSet, rightArrowSet, topArrowSet;
	AlphaAnimation bottomArrowFade, leftArrowFade, rightArrowFade, topArrowFade;
	SfBusyIndicator sfBusyIndicator;

	public Globe(Context context, AttributeSet attrs) {
		super(context, attrs);
		// sfBusyIndicator is still null while the constructor runs, so this call builds nothing.
		// RefreshAnimation must be called again once the field is assigned.
		RefreshAnimation();

	}

	/**
	 * Builds and starts four endless move-and-fade sets, one per arrow. It does nothing while
	 * sfBusyIndicator is null; otherwise globeAnimationBottom, Left, Right and Top must all be
	 * non-null.
	 */
	protected void RefreshAnimation() {
		if (sfBusyIndicator != null) {
			// bottom arrow moves down while fading out
			bottomArrowMove = new TranslateAnimation(0, 0, 0, 20);
			// LinearInterpolator dont create a change in speed of
			// animation.
			bottomArrowMove.setInterpolator(new LinearInterpolator());
			bottomArrowMove.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			bottomArrowMove.setFillAfter(true);
			// The fade runs for the same duration as the move, so the arrow is fully transparent
			// just as it reaches 20 px out.
			bottomArrowFade = new AlphaAnimation(1.0f, 0.0f);
			bottomArrowFade.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			bottomArrowFade.setFillAfter(true);
			bottomArrowSet = new AnimationSet(true);
			bottomArrowSet.addAnimation(bottomArrowMove);
			bottomArrowSet.addAnimation(bottomArrowFade);
			// A duration set on an AnimationSet is pushed to its children, so the move and the
			// fade always end together.
			bottomArrowSet.setDuration(sfBusyIndicator.getDuration()); // Use the Duration
																		// property of
																		// the
																		// SfBusyIndicator
																		// class
			bottomArrowSet.setFillAfter(true);
			sfBusyIndicator.globeAnimationBottom.startAnimation(bottomArrowSet);
			// When this set ends, the listener restarts it on the same view, so the cycle repeats
			// for as long as the view keeps its animation.
			bottomArrowSet.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Restarting the same set object resets it, so the arrow jumps back and
					// reappears at full alpha.
					sfBusyIndicator.globeAnimationBottom.startAnimation(bottomArrowSet);
				}
			});

			// Left arrow: moves 20 px to the left.
			leftArrowMove = new TranslateAnimation(0, -20, 0, 0);
			leftArrowMove.setInterpolator(new LinearInterpolator());
			leftArrowMove.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			leftArrowMove.setFillAfter(true);
			leftArrowFade = new AlphaAnimation(1.0f, 0.0f);
			leftArrowFade.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			leftArrowFade.setFillAfter(true);
			leftArrowSet = new AnimationSet(true);
			leftArrowSet.addAnimation(leftArrowMove);
			leftArrowSet.addAnimation(leftArrowFade);
			leftArrowSet.setDuration(sfBusyIndicator.getDuration()); // Use the Duration
																		// property of
																		// the
																		// SfBusyIndicator
																		// class
			leftArrowSet.setFillAfter(true);
			sfBusyIndicator.globeAnimationLeft.startAnimation(leftArrowSet);
			leftArrowSet.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					sfBusyIndicator.globeAnimationLeft.startAnimation(leftArrowSet);

				}
			});

			// Right arrow: moves 20 px to the right.
			rightArrowMove = new TranslateAnimation(0, 20, 0, 0);
			rightArrowMove.setInterpolator(new LinearInterpolator());
			rightArrowMove.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			rightArrowMove.setFillAfter(true);
			rightArrowFade = new AlphaAnimation(1.0f, 0.0f);
			rightArrowFade.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			rightArrowFade.setFillAfter(true);
			rightArrowSet = new AnimationSet(true);
			rightArrowSet.addAnimation(rightArrowMove);
			rightArrowSet.addAnimation(rightArrowFade);
			rightArrowSet.setDuration(sfBusyIndicator.getDuration()); // Use the Duration
																		// property of
																		// the
																		// SfBusyIndicator
																		// class
			rightArrowSet.setFillAfter(true);
			sfBusyIndicator.globeAnimationRight.startAnimation(rightArrowSet);
			rightArrowSet.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					sfBusyIndicator.globeAnimationRight.startAnimation(rightArrowSet);

				}
			});

			// Top arrow: moves 20 px up.
			topArrowMove = new TranslateAnimation(0, 0, 0, -20);
			topArrowMove.setInterpolator(new LinearInterpolator());
			topArrowMove.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			topArrowMove.setFillAfter(true);
			topArrowFade = new AlphaAnimation(1.0f, 0.0f);
			topArrowFade.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			topArrowFade.setFillAfter(true);
			topArrowSet = new AnimationSet(true);
			topArrowSet.addAnimation(topArrowMove);
			topArrowSet.addAnimation(topArrowFade);
			topArrowSet.setDuration(sfBusyIndicator.getDuration()); // Use the Duration
																		// property of
																		// the
																		// SfBusyIndicator
																		// class
			topArrowSet.setFillAfter(true);
			sfBusyIndicator.globeAnimationTop.startAnimation(topArrowSet);
			topArrowSet.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					sfBusyIndicator.globeAnimationTop.startAnimation(topArrowSet);

				}
			});
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width, height, x, y, h, w;
		// sfBusyIndicator is read without a null check, so it must be assigned before the first
		// draw.
		w = sfBusyIndicator.getViewBoxWidth();// Use the Boxwidth property of
												// the Indicator (SfBusyIndicator)
		h = sfBusyIndicator.getViewBoxHeight();// Use the Boxheight property of
												// the Indicator (SfBusyIndicator)
		width = sfBusyIndicator.getWidth();
		height = sfBusyIndicator.getHeight();
		// Example: width = height = 400 and w = h = 200 give x = y = 100, so the box spans
		// 100..300 on both axes.
		x = width / 2 - w / 2;
		y = height / 2 - h / 2;
		Paint paint = new Paint();
		paint.setColor(sfBusyIndicator.getTextColor()); // Use the Color property of
														// the Indicator
														// (SfBusyIndicator)
		paint.setAntiAlias(true);

		// outer circle
		paint.setStrokeWidth(7);
		paint.setStyle(Paint.Style.STROKE);
		// A radius of w/2 - w/8 leaves a w/8 margin inside the box. With the example it is 75
		// about (200,200).
		canvas.drawCircle(x + w / 2, height / 2, w / 2 - w / 8, paint);

		// 2 lines intersecting at the center of the circle
		// vertical line of the cross
		paint.setStrokeWidth(6);
		// Both cross lines stop w/8 short of the box, so they end on the circle: 125..275 in the
		// example.
		canvas.drawLine(x + w / 2, height / 2 - w / 2 + w / 8, x + w / 2, height / 2 - w / 2 + w - w / 8, paint);
		// horizontal line of the cross
		canvas.drawLine(x + w / 8, y + h / 2, x + w - w / 8, y + h / 2, paint);

		// the 2 smaller concentric ellipses
		// vertical ellipse
		paint.setStrokeWidth(4);
		// The 4 px inset narrows the ellipse from w/4. In the example it spans 154..246 across and
		// 125..275 down.
		RectF r = new RectF(x + w / 4 + 4, y + w / 8, x + w - w / 4 - 4, y + h - w / 8);
		canvas.drawArc(r, 0, 360, true, paint);
		// horizontal ellipse
		RectF r1 = new RectF(x + w / 8, y + h / 4 + 4, x + w - w / 8, y + h - h / 4 - 4);
		// The same shape turned on its side: it spans 125..275 across and 154..246 down in the
		// example.
		canvas.drawArc(r1, 0, 360, true, paint);

	}
}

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
	TranslateAnimation globeanimation1, globeanimation2, globeanimation3, globeanimation4;
	AnimationSet animationSet, animationSet1, animationSet2, animationSet3;
	AlphaAnimation alphaAnimation1, alphaAnimation2, alphaAnimation3, alphaAnimation4;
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
			globeanimation1 = new TranslateAnimation(0, 0, 0, 20);
			// LinearInterpolator dont create a change in speed of
			// animation.
			globeanimation1.setInterpolator(new LinearInterpolator());
			globeanimation1.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			globeanimation1.setFillAfter(true);
			// The fade runs for the same duration as the move, so the arrow is fully transparent
			// just as it reaches 20 px out.
			alphaAnimation1 = new AlphaAnimation(1.0f, 0.0f);
			alphaAnimation1.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			alphaAnimation1.setFillAfter(true);
			animationSet = new AnimationSet(true);
			animationSet.addAnimation(globeanimation1);
			animationSet.addAnimation(alphaAnimation1);
			// A duration set on an AnimationSet is pushed to its children, so the move and the
			// fade always end together.
			animationSet.setDuration(sfBusyIndicator.getDuration()); // Use the Duration
																		// property of
																		// the
																		// SfBusyIndicator
																		// class
			animationSet.setFillAfter(true);
			sfBusyIndicator.globeAnimationBottom.startAnimation(animationSet);
			// When this set ends, the listener restarts it on the same view, so the cycle repeats
			// for as long as the view keeps its animation.
			animationSet.setAnimationListener(new Animation.AnimationListener() {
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
					sfBusyIndicator.globeAnimationBottom.startAnimation(animationSet);
				}
			});

			// Left arrow: moves 20 px to the left.
			globeanimation2 = new TranslateAnimation(0, -20, 0, 0);
			globeanimation2.setInterpolator(new LinearInterpolator());
			globeanimation2.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			globeanimation2.setFillAfter(true);
			alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
			alphaAnimation2.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			alphaAnimation2.setFillAfter(true);
			animationSet1 = new AnimationSet(true);
			animationSet1.addAnimation(globeanimation2);
			animationSet1.addAnimation(alphaAnimation2);
			animationSet1.setDuration(sfBusyIndicator.getDuration()); // Use the Duration
																		// property of
																		// the
																		// SfBusyIndicator
																		// class
			animationSet1.setFillAfter(true);
			sfBusyIndicator.globeAnimationLeft.startAnimation(animationSet1);
			animationSet1.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					sfBusyIndicator.globeAnimationLeft.startAnimation(animationSet1);

				}
			});

			// Right arrow: moves 20 px to the right.
			globeanimation3 = new TranslateAnimation(0, 20, 0, 0);
			globeanimation3.setInterpolator(new LinearInterpolator());
			globeanimation3.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			globeanimation3.setFillAfter(true);
			alphaAnimation3 = new AlphaAnimation(1.0f, 0.0f);
			alphaAnimation3.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			alphaAnimation3.setFillAfter(true);
			animationSet2 = new AnimationSet(true);
			animationSet2.addAnimation(globeanimation3);
			animationSet2.addAnimation(alphaAnimation3);
			animationSet2.setDuration(sfBusyIndicator.getDuration()); // Use the Duration
																		// property of
																		// the
																		// SfBusyIndicator
																		// class
			animationSet2.setFillAfter(true);
			sfBusyIndicator.globeAnimationRight.startAnimation(animationSet2);
			animationSet2.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					sfBusyIndicator.globeAnimationRight.startAnimation(animationSet2);

				}
			});

			// Top arrow: moves 20 px up.
			globeanimation4 = new TranslateAnimation(0, 0, 0, -20);
			globeanimation4.setInterpolator(new LinearInterpolator());
			globeanimation4.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			globeanimation4.setFillAfter(true);
			alphaAnimation4 = new AlphaAnimation(1.0f, 0.0f);
			alphaAnimation4.setDuration(sfBusyIndicator.getDuration()); // Use the
																		// Duration
																		// property
																		// of the
																		// SfBusyIndicator
																		// class
			alphaAnimation4.setFillAfter(true);
			animationSet3 = new AnimationSet(true);
			animationSet3.addAnimation(globeanimation4);
			animationSet3.addAnimation(alphaAnimation4);
			animationSet3.setDuration(sfBusyIndicator.getDuration()); // Use the Duration
																		// property of
																		// the
																		// SfBusyIndicator
																		// class
			animationSet3.setFillAfter(true);
			sfBusyIndicator.globeAnimationTop.startAnimation(animationSet3);
			animationSet3.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					sfBusyIndicator.globeAnimationTop.startAnimation(animationSet3);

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

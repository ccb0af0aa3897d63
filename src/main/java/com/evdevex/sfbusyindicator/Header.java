package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evdevex.sfbusyindicator.enums.AnimationTypes;
import com.evdevex.sfbusyindicator.enums.TitlePlacement;

/**
 * Draws the title centred horizontally above or below the view box, or nothing when the placement
 * is None.
 */
public class Header extends View {

	SfBusyIndicator sfBusyIndicator;

	public Header(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width, y, h;
		h = sfBusyIndicator.getViewBoxHeight();// Use the Boxheight property of
												// the Indicator (SfBusyIndicator)

		width = sfBusyIndicator.getWidth();
		// y is the top edge of the view box: a height of 400 and h = 200 give 100.
		y = sfBusyIndicator.getHeight() / 2 - h / 2;

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(sfBusyIndicator.getTextSize());
		paint.setTypeface(sfBusyIndicator.getFontface());
		Rect bounds = new Rect();
		paint.setColor(sfBusyIndicator.getTextColor());// Use the Color property of
														// the Indicator
														// (SfBusyIndicator)
		String txt = sfBusyIndicator.getTitle();// Use the Title property of the
												// Indicator (SfBusyIndicator)

		// getTitle() must be non-null, because its length is read before the placement check, even
		// when nothing is drawn. The bounds width centres the text.
		paint.getTextBounds(txt, 0, txt.length(), bounds);

		if (sfBusyIndicator.getTitlePlacement() != TitlePlacement.None) // Use
																		// the
																		// TitlePlacement
																		// property
																		// of
																		// the
																		// SfBusyIndicator
																		// class
		{
			// These types get an extra h/4 gap between the box and a bottom title. For the other
			// types the baseline sits one text height below the box.
			if (sfBusyIndicator.getAnimationType() == AnimationTypes.DoubleCircle
					|| sfBusyIndicator.getAnimationType() == AnimationTypes.SlicedCircle
					|| sfBusyIndicator.getAnimationType() == AnimationTypes.SingleCircle
					|| sfBusyIndicator.getAnimationType() == AnimationTypes.Globe
					|| sfBusyIndicator.getAnimationType() == AnimationTypes.Battery
					|| sfBusyIndicator.getAnimationType() == AnimationTypes.MovieTimer
					|| sfBusyIndicator.getAnimationType() == AnimationTypes.RollingBall
					|| sfBusyIndicator.getAnimationType() == AnimationTypes.ECG
					|| sfBusyIndicator.getAnimationType() == AnimationTypes.ZoomingTarget) {
				// Example with y = 100, h = 200 and a 30 px tall title: the bottom baseline is at
				// 380, or 330 for the other types, and the top baseline is at 70. Any placement
				// other than Bottom or None draws above.
				if (sfBusyIndicator.getTitlePlacement() == TitlePlacement.Bottom) // Use
																					// the
																					// TitlePlacement
																					// property
																					// of
																					// the
																					// SfBusyIndicator
																					// class
					canvas.drawText(sfBusyIndicator.getTitle(),// Use the Title
																// property of the
																// Indicator
																// (SfBusyIndicator)
							(width / 2 - bounds.width() / 2), y + h + (bounds.height())
									+ (h / 4),
							paint);
				else

					canvas.drawText(sfBusyIndicator.getTitle(), // Use the Title
																// property of the
																// Indicator
																// (SfBusyIndicator)
							(width / 2 - bounds.width() / 2), y - (bounds.height()),
							paint);

			} else {
				if (sfBusyIndicator.getTitlePlacement() == TitlePlacement.Bottom) // Use
																					// the
																					// TitlePlacement
																					// property
																					// of
																					// the
																					// SfBusyIndicator
																					// class

					canvas.drawText(sfBusyIndicator.getTitle() ,// Use the Title
																// property of the
																// Indicator
																// (SfBusyIndicator)
							(width / 2 - bounds.width() / 2), y + h + (bounds.height()),
							paint);
				else

					canvas.drawText(sfBusyIndicator.getTitle(),// Use the Title
																// property of the
																// Indicator
																// (SfBusyIndicator)
							(width / 2 - bounds.width() / 2), y - (bounds.height()),
							paint);
			}
		}
	}

}

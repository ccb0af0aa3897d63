/*
 * Fills the downward arrow of the Globe animation, one of the four arrow parts. Each draw reads
 * the view box size, the text colour and the indicator's own width and height, then centres the
 * box in the indicator. The part is added full size, so the indicator's size is also its own and
 * the triangle lands just under the box.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled triangle just below the view box, pointing down. sfBusyIndicator must be assigned
 * before the first draw.
 */
public class GlobeAnimationBottom extends View {
	/**
	 * Read on every draw and never checked for null.
	 */
	SfBusyIndicator sfBusyIndicator;

	public GlobeAnimationBottom(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width, height, x, y, h, w;
		// All values are ints, so odd sizes round down: w = 101 gives w / 2 = 50 and w / 8 = 12.
		w = sfBusyIndicator.getViewBoxWidth();
		h = sfBusyIndicator.getViewBoxHeight();
		width = sfBusyIndicator.getWidth();
		height = sfBusyIndicator.getHeight();
		// Top-left corner of the centred box: an indicator of 400 by 400 with a box of 200 gives x
		// = 200 - 100 = 100.
		x = width / 2 - w / 2;
		y = height / 2 - h / 2;
		Paint paint = new Paint();
		paint.setColor(sfBusyIndicator.getTextColor());
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		Path path = new Path();
		// The tip lies h/8 below the box bottom and the base lies on the bottom edge, w/4 wide.
		// With x = y = 100 and w = h = 200: tip (200,325), base (175,300)-(225,300).
		path.moveTo(x + w / 2, y + h + h / 8);
		path.lineTo(x + w / 2 - w / 8, y + h);
		path.lineTo(x + w / 2 + w / 8, y + h);
		// A FILL paint closes the open contour, so the three points give a solid triangle without
		// close().
		canvas.drawPath(path, paint);

	}
}

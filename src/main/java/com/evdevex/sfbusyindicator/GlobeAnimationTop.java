package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled triangle just above the view box, pointing up. sfBusyIndicator must be assigned before
 * the first draw.
 */
public class GlobeAnimationTop extends View {
	SfBusyIndicator sfBusyIndicator;

	public GlobeAnimationTop(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width, height, x, y, h, w;
		w = sfBusyIndicator.getViewBoxWidth();// Use the Boxwidth property of
												// the Indicator (SfBusyIndicator)
		h = sfBusyIndicator.getViewBoxHeight();// Use the Boxheight property of
												// the Indicator (SfBusyIndicator)
		width = sfBusyIndicator.getWidth();
		height = sfBusyIndicator.getHeight();
		x = width / 2 - w / 2;
		y = height / 2 - h / 2;
		Paint paint = new Paint();
		paint.setColor(sfBusyIndicator.getTextColor()); // Use the Color property of
														// the Indicator
														// (SfBusyIndicator)
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		Path path = new Path();
		// The tip lies h/8 above the box top and the base lies on the top edge, w/4 wide. With x =
		// y = 100 and w = h = 200: tip (200,75), base (175,100)-(225,100).
		path.moveTo(x + w / 2, y - h / 8);
		path.lineTo(x + w / 2 - w / 8, y);
		path.lineTo(x + w / 2 + w / 8, y);
		canvas.drawPath(path, paint);

	}
}

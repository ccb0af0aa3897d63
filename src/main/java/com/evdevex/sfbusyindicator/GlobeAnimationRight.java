package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled triangle just right of the view box, pointing right. sfBusyIndicator must be assigned
 * before the first draw.
 */
public class GlobeAnimationRight extends View {
	SfBusyIndicator sfBusyIndicator;

	public GlobeAnimationRight(Context context, AttributeSet attrs) {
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
		// The tip lies w/8 right of the box edge and the base sits on the edge, h/4 tall. With x =
		// y = 100 and w = h = 200: tip (325,200), base (300,175)-(300,225).
		path.moveTo(x + w + w / 8, y + h / 2);
		path.lineTo(x + w, y + h / 2 - h / 8);
		path.lineTo(x + w, y + h / 2 + h / 8);
		canvas.drawPath(path, paint);

	}
}

/*
 * An empty view with only the inflation constructor; it keeps no state and overrides no drawing.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view that HorizontalBox3 hands the shared animation on to. The row has three squares, so it
 * draws none.
 */
public class HorizontalBox4 extends View {

	public HorizontalBox4(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

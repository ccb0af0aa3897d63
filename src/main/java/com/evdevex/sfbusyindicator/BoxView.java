/*
 * Draws one filled rounded box in its set colour, sized by its layout params; BoxAnimation creates
 * these views for its grid and moves them. Only the constructor that takes the owning BoxAnimation
 * gives a box a paint and an owner to call back.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

final class BoxView extends View {
    Paint iconPaint;
    Context con;
    BoxAnimation boxAnimation;
    int index;
    int color;
    int rectWidth;
    int rectHeight;

    public BoxView(Context context, BoxAnimation boxAnimation) {
        super(context);
        con = context;
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.boxAnimation = boxAnimation;
    }

    public BoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    final void setIndex(int index) {
        this.index = index;
    }

    public final void setColor(int color) {
        this.color = color;
        // The invalidate makes the new colour show on the next draw.
        this.invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until a width arrives, each draw asks the owner to rebuild the whole grid, replacing
        // every box.
        if (rectWidth <= 0) {
            boxAnimation.Initialize(con);
        }
        iconPaint.setColor(color);
        // The rectangle uses the layout params set by BoxAnimation, not the measured size, so it
        // matches boxWidth and boxHeight truncated to whole pixels.
        RectF rect = new RectF(0, 0,
                getLayoutParams().width, getLayoutParams().height);
        canvas.drawRoundRect(rect, 5, 5, iconPaint);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a positive width is stored, and once stored it stops onDraw from requesting further
        // rebuilds.
        if (w > 0) {
            rectWidth = w;
            rectHeight = h;
            this.invalidate();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }
}

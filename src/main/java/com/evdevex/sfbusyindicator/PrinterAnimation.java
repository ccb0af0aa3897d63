/*
 * Draws two bands in the indicator's background color and moves the whole view downward in an
 * endless linear loop. One band sits just above the centred view box and the other covers its
 * bottom quarter. Sizes, color and timing all come from sfBusyIndicator, and both methods do
 * nothing while that field is null. The field must therefore be set before RefreshAnimation or a
 * redraw has any effect.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * This class represents the printer animation of Busy indicator.
 */
public class PrinterAnimation extends View {

    //region Global Declaration
    SfBusyIndicator sfBusyIndicator;
    /**
     * Holds the translate built by the latest RefreshAnimation call; each call replaces it with a
     * new instance.
     */
    TranslateAnimation printeranimation;
    //endregion

    //region Public Constructors
    public PrinterAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No code can have set sfBusyIndicator yet, so at construction this call starts no
        // animation.
        RefreshAnimation();
    }
    //endregion

    //region Protected Methods
    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            int viewboxwidth = sfBusyIndicator.getViewBoxWidth();
            // Slides the view down by half minus a quarter of the view-box width. Width 100 gives
            // 50 - 25 = 25 px. It repeats forever after a 200 ms start delay.
            printeranimation = new TranslateAnimation(0, 0, 0, (viewboxwidth / 2) - (viewboxwidth / 4));
            printeranimation.setInterpolator(new LinearInterpolator());
            // One downward sweep lasts the indicator's duration, and every repeat restarts from
            // offset 0.
            printeranimation.setDuration(sfBusyIndicator.getDuration());
            printeranimation.setStartOffset(200);
            printeranimation.setRepeatCount(TranslateAnimation.INFINITE);
            this.startAnimation(printeranimation);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While the indicator is null, even super.onDraw is skipped, so nothing at all is painted.
        if (sfBusyIndicator != null) {
            super.onDraw(canvas);
            int viewboxwidth = sfBusyIndicator.getViewBoxWidth();
            int viewboxheight = sfBusyIndicator.getViewBoxHeight();
            int totalwidth = sfBusyIndicator.getWidth();
            int totalheight = sfBusyIndicator.getHeight();
            // These are the top-left corner of the view box centred in the indicator; a 300x300
            // indicator with a 100x100 view box gives x = y = 100.
            int x = (totalwidth / 2) - (viewboxwidth / 2);
            int y = (totalheight / 2) - (viewboxheight / 2);
            // The indicator background must be a ColorDrawable; any other drawable type makes this
            // cast throw ClassCastException.
            int bgcolor = ((ColorDrawable) sfBusyIndicator.getBackground()).getColor();
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setColor(bgcolor);
            p.setStyle(Paint.Style.FILL);
            // The first band runs from half a view box above the box's top edge down to that edge;
            // in the example it covers y 50 to 100.
            canvas.drawRect(x, y - (viewboxheight / 2), x + (viewboxwidth), (y), p);
            // The second band starts three quarters down the view box and ends at its bottom; in
            // the example it covers y 175 to 200.
            canvas.drawRect(x, ((y) + (viewboxheight / 2) + (viewboxheight / 4)), (x + (viewboxwidth)), (y + viewboxheight), p);
        }
    }
    //endregion
}

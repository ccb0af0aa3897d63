/*
 * Draws a ring of arc segments in the indicator's text color inside the centred view box. The view
 * spins about its centre in an endless linear rotation, one turn per indicator duration. When the
 * indicator's animation type is SingleCircle the ring has seven short arcs; any other type gets
 * four longer ones. The stroke width scales with display density, so the ring keeps the same
 * physical thickness across screens.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.evdevex.sfbusyindicator.enums.AnimationTypes;

/**
 * This class represents the SingleCircle animation of Busy indicator.
 */
public class SingleCircleAnimation extends View {

    //region Global Declaration
    SfBusyIndicator sfBusyIndicator;
    //endregion

    //region Public Constructors
    public SingleCircleAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At construction sfBusyIndicator is still null, so this starts nothing until
        // RefreshAnimation is called again.
        RefreshAnimation();
    }
    //endregion

    //region Protected Methods
    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setDuration(sfBusyIndicator.getDuration());
            this.startAnimation(rotate);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike the sibling views, the base draw runs even while the indicator is null.
        super.onDraw(canvas);
        if (sfBusyIndicator != null) {
            // Density turns the 8-unit stroke into pixels; a density of 2.0 gives a 16 px stroke.
            float scale = getResources().getDisplayMetrics().density;
            int viewboxwidth = sfBusyIndicator.getViewBoxWidth();
            int totalwidth = sfBusyIndicator.getWidth();
            int totalheight = sfBusyIndicator.getHeight();
            // Integer division runs before the multiply. View-box width 100 gives 12 * 3 = 36, not
            // 37.5.
            int radius = (viewboxwidth / 8) * 3;
            // These are the top-left corner of the arc's bounding square; a 300x300 indicator with
            // radius 36 gives a square from 114 to 186 on both axes.
            int x = (totalwidth / 2) - radius;
            int y = (totalheight / 2) - radius;
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(8 * scale);
            p.setColor(sfBusyIndicator.getTextColor());
            RectF rectF = new RectF(x, y, x + (2 * radius), y + (2 * radius));
            Path arcsPath = new Path();
            if (sfBusyIndicator.getAnimationType() == AnimationTypes.SingleCircle) {
                // Seven 40-degree arcs whose starts are 51 degrees apart leave 11-degree gaps,
                // plus a 14-degree gap between 346 and 360.
                arcsPath.addArc(rectF, 0, 40);
                arcsPath.addArc(rectF, 51, 40);
                arcsPath.addArc(rectF, 102, 40);
                arcsPath.addArc(rectF, 153, 40);
                arcsPath.addArc(rectF, 204, 40);
                arcsPath.addArc(rectF, 255, 40);
                arcsPath.addArc(rectF, 306, 40);
            } else {
                // Four 75-degree arcs whose starts are 90 degrees apart leave four equal 15-degree
                // gaps.
                arcsPath.addArc(rectF, 0, 75);
                arcsPath.addArc(rectF, 90, 75);
                arcsPath.addArc(rectF, 180, 75);
                arcsPath.addArc(rectF, 270, 75);
            }
            // All arcs go into one path, so a single draw call strokes them with the same paint.
            canvas.drawPath(arcsPath, p);
        }
    }
    //endregion
}

/*
 * Builds a three-by-three grid of rounded boxes centred in this layout, with the first slot left
 * empty. It then slides one box at a time into the empty slot, so the gap travels round the outer
 * ring while the centre box stays put. Initialize lays out the grid and records each slot's
 * top-left corner in points. refreshAnimation moves child from to slot to + 1, and onAnimationEnd
 * advances from, to and step before starting the next move. After the eighth move ends the grid is
 * rebuilt, and onSizeChanged also rebuilds it for widths above 10.
 */
package com.evdevex.sfbusyindicator;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * To achieve box Animation.
 */
final class BoxAnimation extends FrameLayout implements Animator.AnimatorListener {
    /**
     * To initialize object for busyindicator.
     */
    SfBusyIndicator busyIndicator;
    /**
     * To get access the points.
     */
    ArrayList<Point> points;
    /**
     * To initialize object for latestAnimator.
     */
    Animator latestAnimator;
    /**
     * To initialize object for toPt.
     */
    Point toPt;
    /**
     * To initialize object for boxView.
     */
    BoxView boxView;
    /**
     * To initalize initCount object.
     */
    int initCount = 0;
    /**
     * To initalize step and from to objects.
     */
    int step = 3, from = 2, to = -1;
    /**
     * To initalize rowCount and boxCount.
     */
    int rowCount = 0, boxCount = 0;
    /**
     * To initialize object for isBusy and isupdated.
     */
    boolean isBusy = false, isupdated = false;
    /**
     * To initialize object for box width, height and isEnded.
     */
    double boxHeight, boxWidth;
    boolean isEnded;
    private float width, height;
    private float centerCalcHeight, centerCalcWidth, calcHeight, calcWidth;
    Context con;

    /**
     * Initializes a new instance of BoxAnimation class.
     *
     * @param context represent context
     * @param busy    represent busyindicator
     * @param isbusy  represent boolean for isbusyindicator.
     */
    public BoxAnimation(Context context, SfBusyIndicator busy, boolean isbusy) {
        super(context);
        // Only this constructor sets busyIndicator and con; layouts made through the other two
        // constructors have both null.
        con = context;
        busyIndicator = busy;
        isBusy = isbusy;
    }

    public BoxAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoxAnimation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    final void Initialize(Context con) {
        // initCount counts rebuilds.
        initCount++;
        if (latestAnimator != null) {
            // Listeners are removed first because cancelling an animator also reports its end,
            // which would run onAnimationEnd and advance the move sequence.
            latestAnimator.removeAllListeners();
            latestAnimator.cancel();
        }
        removeAllViews();
        points = new ArrayList<>();
        rowCount = 0;
        boxCount = 0;
        this.removeAllViews();
        // Three boxes plus three gaps of a tenth of the view-box each fill its size. With
        // viewBoxWidth 100, boxWidth = (100 - 30) / 3 ≈ 23.33.
        boxWidth = (busyIndicator.getViewBoxWidth() - ((busyIndicator.getViewBoxWidth() * 0.1) * 3)) / 3;
        boxHeight = (busyIndicator.getViewBoxHeight() - ((busyIndicator.getViewBoxHeight() * 0.1) * 3)) / 3;

        // This is the grid's left edge minus one gap, chosen so the grid's middle lands on width /
        // 2. With width 300 and a view-box of 100, it is 150 - (35 + 20) = 95.
        centerCalcWidth = (float) ((width / 2) - (boxWidth + boxWidth / 2 + (busyIndicator.getViewBoxWidth() * 0.1) * 2));
        centerCalcHeight = (float) ((height / 2) - (boxHeight + boxHeight / 2 + (busyIndicator.getViewBoxHeight() * 0.1) * 2));

        // The columns start at 95 + 10 = 105, then 138.33 and 171.67, so the last box ends at 195,
        // 45 px right of 150, just as the first starts 45 px left.
        calcWidth = (float) (centerCalcWidth + (busyIndicator.getViewBoxWidth() * 0.1));
        calcHeight = (float) (centerCalcHeight + (busyIndicator.getViewBoxHeight() * 0.1));
        for (int i = 0; i < 9; i++) {
            boxCount = i + 1;
            boxView = new BoxView(con, this);
            boxView.setIndex(i);
            boxView.setLayoutParams(new LayoutParams((int) boxWidth, (int) boxHeight));
            boxView.setX(calcWidth);
            boxView.setY(calcHeight);

            // Box 0 is coloured but never added below; its entry in points is the empty target of
            // the first move.
            if (i == 0) {
                boxView.setColor(Color.BLACK);
            } else {
                boxView.setColor(busyIndicator.getTextColor());
            }
            points.add(new Point((int) (calcWidth), (int) calcHeight));
            calcWidth = (float) (calcWidth + (boxWidth + (busyIndicator.getViewBoxWidth() * 0.1)));
            if (boxCount % 3 == 0) {
                rowCount++;
                calcWidth = (float) (centerCalcWidth + (busyIndicator.getViewBoxWidth() * 0.1));
                calcHeight = (float) (calcHeight + (boxHeight + (busyIndicator.getViewBoxHeight() * 0.1)));
            }
            // Skipping box 0 shifts child indices, so child i is the box at slot i + 1, which is
            // why moves target points.get(to + 1).
            if (i != 0) {
                this.addView(boxView);
            }
        }
        for (int j = 0; j < this.getChildCount(); j++) {
            this.getChildAt(j).clearAnimation();
        }
        // from = 2 is the box at slot 3, directly below the empty slot 0, and to = -1 makes slot 0
        // its target.
        from = 2;
        to = -1;
        step = 3;
        toPt = new Point(points.get(0));
        refreshAnimation();
    }

    private void refreshAnimation() {
        if (this.getChildAt(from) != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0, points.get(to + 1).x - this.getChildAt(from).getX(), 0, points.get(to + 1).y - this.getChildAt(from).getY());
            translateAnimation.setDuration(busyIndicator.getDuration());
            translateAnimation.setFillAfter(true);
            translateAnimation.setStartTime(100);
            translateAnimation.setFillEnabled(true);
            // The move runs on the view property animator after a delay of half a duration, and
            // its start and end reach this class through setListener.
            this.getChildAt(from).animate().x(toPt.x).y(toPt.y).setDuration(busyIndicator.getDuration()).
                    setStartDelay(busyIndicator.getDuration() / 2).setListener(this).start();
            isEnded = false;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        latestAnimator = animator;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onAnimationEnd(Animator animator) {
        // Only the end of the latest started move counts: moves of a grid that was rebuilt before
        // they ended belong to boxes that are gone.
        if (animator == latestAnimator) {
            // from takes the values 2 (with to -1), 5, 6, 7, 4, 1, 0, then 2 again with to 0; the
            // end of that eighth move lands here.
            if (from == 2 && to == 0) {
                animator.cancel();
                animator.removeAllListeners();
                removeAllViews();
                Initialize(con);
                to = -1;
            } else {
                // The box that just moved left slot from + 1 empty, so after this assignment that
                // slot becomes the next target.
                to = from;
                from = from + step;
                toPt.set(points.get(to + 1).x, points.get(to + 1).y);
                // step picks the box next to the empty slot. A from of 5 gives step 1, 7 gives -3,
                // 1 gives -1, 0 gives 2, and 2 gives 3; any other value keeps the current step.
                if ((from + 1) / 3 == 2 && (from + 1) % 3 == 0) {
                    step = 1;
                } else if ((from + 1) / 3 == 1 && (from + 1) % 3 == 0) {
                    step = 3;
                } else if (from == 7) {
                    step = -3;
                } else if (from == 1) {
                    step = -1;
                } else if (from == 0) {
                    step = 2;
                }
                refreshAnimation();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Widths of 10 or less are ignored, so a zero-size first layout builds no grid.
        if (w > 10) {
            width = w;
            height = h;
            Initialize(con);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }
}

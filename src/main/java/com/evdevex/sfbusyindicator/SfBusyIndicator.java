/*
 * Holds every setting of the busy indicator and rebuilds its child views from them. Each setter
 * stores its value and calls RefreshIndicator, which clears the old parts, creates those of the
 * current animation type, points each at this indicator, adds them full size and starts their
 * animations. While drawing, the parts read size, colours and timing back through the getters, so
 * this object is the state they all share. A Header is always added last and so draws over the
 * animation. Setting several properties in a row rebuilds and restarts the parts once per call.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evdevex.sfbusyindicator.enums.AnimationTypes;
import com.evdevex.sfbusyindicator.enums.TitlePlacement;

/**
 * The busy indicator: one of several drawn animations in a view box centred in this view, with a
 * title above or below it. Every part fills the indicator and reads its properties from it.
 */
public class SfBusyIndicator extends FrameLayout {

    //region Global Declaration
    /**
     * The four arrows that Globe moves outward.
     */
    GlobeAnimationBottom globeAnimationBottom;
    GlobeAnimationLeft globeAnimationLeft;
    GlobeAnimationRight globeAnimationRight;
    GlobeAnimationTop globeAnimationTop;

    /**
     * These defaults apply until a setter runs, so a new indicator shows Ball with the title
     * below.
     */
    private AnimationTypes animationType = AnimationTypes.Ball;
    private String title = "";
    private TitlePlacement titlePlacement = TitlePlacement.Bottom;
    private int textColor = Color.BLACK;
    private int secondaryColor = Color.WHITE;
    private float textSize = 30;
    private Typeface fontface = Typeface.DEFAULT;
    private int duration = 1000;
    /**
     * The view box size in pixels: the parts centre a box of this size in the indicator, and the
     * Printer picture is laid out at exactly this size.
     */
    private int viewBoxWidth = 100;
    private int viewBoxHeight = 100;
    /**
     * While false, RefreshIndicator leaves no children at all, not even the title.
     */
    private boolean isBusy = true;
    //endregion

    //region Public Constructors
    public SfBusyIndicator(Context context) {
        // Passes null attributes, so an indicator built in code goes through the same setup as an
        // inflated one.
        this(context, null);
    }

    public SfBusyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // PrinterAnimation paints its bands in the colour of this background.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Builds the default parts at once, so a new indicator is animating before any setter
        // runs.
        RefreshIndicator();
    }
    //endregion

    //region Protected Methods
    /**
     * Replaces the parts with those of the animation type and starts them, or leaves none while
     * not busy.
     */
    protected void RefreshIndicator() {
        for (int i = 0; i < getChildCount(); i++) {
            // A part removed with its animation running is drawn on until that animation ends.
            getChildAt(i).clearAnimation();
        }
        // Every call starts from an empty layout, so repeated calls never stack duplicate parts.
        removeAllViews();
        // Returning here skips the Header as well, so a stopped indicator draws nothing but its
        // background.
        if (!isBusy) {
            return;
        }
        Context context = getContext();
        // Each case sets sfBusyIndicator before the part is added, because a part dereferences it
        // when drawn; the animations start only after the parts are in the layout.
        switch (animationType) {
            case Ball:
                BallAnimationLeft ballAnimationLeft = new BallAnimationLeft(context, null);
                BallAnimationRight ballAnimationRight = new BallAnimationRight(context, null);
                ballAnimationLeft.sfBusyIndicator = ballAnimationRight.sfBusyIndicator = this;
                addParts(ballAnimationLeft, ballAnimationRight);
                ballAnimationLeft.RefreshAnimation();
                ballAnimationRight.RefreshAnimation();
                break;
            case Battery:
                BatteryAnimate1 batteryAnimate1 = new BatteryAnimate1(context, null);
                BatteryAnimate2 batteryAnimate2 = new BatteryAnimate2(context, null);
                BatteryAnimate3 batteryAnimate3 = new BatteryAnimate3(context, null);
                BatteryAnimate4 batteryAnimate4 = new BatteryAnimate4(context, null);
                batteryAnimate1.sfBusyIndicator = batteryAnimate2.sfBusyIndicator = this;
                batteryAnimate3.sfBusyIndicator = batteryAnimate4.sfBusyIndicator = this;
                addParts(batteryAnimate1, batteryAnimate2, batteryAnimate3, batteryAnimate4);
                batteryAnimate1.RefreshAnimation();
                batteryAnimate2.RefreshAnimation();
                batteryAnimate3.RefreshAnimation();
                batteryAnimate4.RefreshAnimation();
                break;
            case Box:
                // BoxAnimation starts itself once it has a size.
                addParts(new BoxAnimation(context, this, isBusy));
                break;
            case SingleCircle:
            // DoubleCircle builds the same part, in the same way, as SingleCircle; any difference
            // in drawing can only come from the indicator the part reads.
            case DoubleCircle:
                SingleCircleAnimation singleCircleAnimation = new SingleCircleAnimation(context, null);
                singleCircleAnimation.sfBusyIndicator = this;
                addParts(singleCircleAnimation);
                singleCircleAnimation.RefreshAnimation();
                break;
            case Globe:
                // These four arrows are kept in fields, not locals, and the fields keep their
                // values after a later refresh to another type.
                globeAnimationBottom = new GlobeAnimationBottom(context, null);
                globeAnimationLeft = new GlobeAnimationLeft(context, null);
                globeAnimationRight = new GlobeAnimationRight(context, null);
                globeAnimationTop = new GlobeAnimationTop(context, null);
                Globe globe = new Globe(context, null);
                globeAnimationBottom.sfBusyIndicator = globeAnimationLeft.sfBusyIndicator = this;
                globeAnimationRight.sfBusyIndicator = globeAnimationTop.sfBusyIndicator = this;
                globe.sfBusyIndicator = this;
                addParts(globeAnimationBottom, globeAnimationLeft, globeAnimationRight, globeAnimationTop, globe);
                // Only globe is started here; the four arrows get no RefreshAnimation call of
                // their own.
                globe.RefreshAnimation();
                break;
            case HorizontalBox:
                HorizontalBox1 horizontalBox1 = new HorizontalBox1(context, null);
                HorizontalBox2 horizontalBox2 = new HorizontalBox2(context, null);
                HorizontalBox3 horizontalBox3 = new HorizontalBox3(context, null);
                horizontalBox1.sfBusyIndicator = horizontalBox2.sfBusyIndicator = this;
                horizontalBox3.sfBusyIndicator = this;
                addParts(horizontalBox1, horizontalBox2, horizontalBox3);
                // The HorizontalBox parts are started through their own RefreshIndicator methods.
                horizontalBox1.RefreshIndicator();
                horizontalBox2.RefreshIndicator();
                horizontalBox3.RefreshIndicator();
                break;
            case Printer:
                // The printer picture fills the view box in the text colour, beneath the bands.
                ImageView printer = new ImageView(context);
                printer.setImageResource(R.drawable.printer);
                printer.setScaleType(ImageView.ScaleType.FIT_XY);
                // A colour filter given as a plain int tints in SRC_ATOP mode, so every opaque
                // pixel of the picture takes the text colour.
                printer.setColorFilter(textColor);
                // Unlike the other parts, the picture is sized to the view box and centred by
                // gravity, so FIT_XY stretches it to exactly the box.
                addView(printer, new LayoutParams(viewBoxWidth, viewBoxHeight, Gravity.CENTER));
                PrinterAnimation printerAnimation = new PrinterAnimation(context, null);
                printerAnimation.sfBusyIndicator = this;
                // It is added after the picture, so FrameLayout draws the bands on top of it.
                addParts(printerAnimation);
                printerAnimation.RefreshAnimation();
                break;
            case RollingBall:
                RollingBallCircle rollingBallCircle = new RollingBallCircle(context, null);
                RollingBallAnimation rollingBallAnimation = new RollingBallAnimation(context, null);
                rollingBallCircle.sfBusyIndicator = rollingBallAnimation.sfBusyIndicator = this;
                // The circle is added first, so the ball is drawn over it; only the ball's part is
                // started.
                addParts(rollingBallCircle, rollingBallAnimation);
                rollingBallAnimation.RefreshAnimation();
                break;
            case SlicedCircle:
                SlicedCircle slicedCircle = new SlicedCircle(context, null);
                slicedCircle.sfBusyIndicator = this;
                addParts(slicedCircle);
                slicedCircle.RefreshAnimation();
                break;
            case ZoomingTarget:
                ZoomingTarget1 zoomingTarget1 = new ZoomingTarget1(context, null);
                ZoomingTarget2 zoomingTarget2 = new ZoomingTarget2(context, null);
                ZoomingTarget3 zoomingTarget3 = new ZoomingTarget3(context, null);
                ZoomingTarget4 zoomingTarget4 = new ZoomingTarget4(context, null);
                ZoomingTarget5 zoomingTarget5 = new ZoomingTarget5(context, null);
                zoomingTarget1.sfBusyIndicator = zoomingTarget2.sfBusyIndicator = this;
                zoomingTarget3.sfBusyIndicator = zoomingTarget4.sfBusyIndicator = this;
                zoomingTarget5.sfBusyIndicator = this;
                addParts(zoomingTarget1, zoomingTarget2, zoomingTarget3, zoomingTarget4, zoomingTarget5);
                zoomingTarget1.RefreshAnimation();
                zoomingTarget2.RefreshAnimation();
                zoomingTarget3.RefreshAnimation();
                zoomingTarget4.RefreshAnimation();
                zoomingTarget5.RefreshAnimation();
                break;
            default:
                // MovieTimer and ECG have no parts: they show the title alone.
                break;
        }
        // Added for every type, last, so it draws over the animation; Header itself reads
        // titlePlacement to choose where to draw, or to draw nothing.
        Header header = new Header(context, null);
        header.sfBusyIndicator = this;
        addParts(header);
    }
    //endregion

    //region Private Methods
    private void addParts(View... parts) {
        for (View part : parts) {
            addView(part, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
    //endregion

    //region Public Properties
    public AnimationTypes getAnimationType() {
        return animationType;
    }

    /**
     * Like every setter below, it stores the value and rebuilds all parts from scratch, so running
     * animations restart even when the value is unchanged.
     */
    public void setAnimationType(AnimationTypes animationType) {
        this.animationType = animationType;
        RefreshIndicator();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        RefreshIndicator();
    }

    public TitlePlacement getTitlePlacement() {
        return titlePlacement;
    }

    public void setTitlePlacement(TitlePlacement titlePlacement) {
        this.titlePlacement = titlePlacement;
        RefreshIndicator();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        RefreshIndicator();
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
        RefreshIndicator();
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        RefreshIndicator();
    }

    public Typeface getFontface() {
        return fontface;
    }

    public void setFontface(Typeface fontface) {
        this.fontface = fontface;
        RefreshIndicator();
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
        RefreshIndicator();
    }

    public int getViewBoxWidth() {
        return viewBoxWidth;
    }

    /**
     * A new width also resizes the Printer picture, whose layout size is taken from this field on
     * the rebuild.
     */
    public void setViewBoxWidth(int viewBoxWidth) {
        this.viewBoxWidth = viewBoxWidth;
        RefreshIndicator();
    }

    public int getViewBoxHeight() {
        return viewBoxHeight;
    }

    public void setViewBoxHeight(int viewBoxHeight) {
        this.viewBoxHeight = viewBoxHeight;
        RefreshIndicator();
    }

    public boolean getIsBusy() {
        return isBusy;
    }

    /**
     * false removes every part; true builds them all anew, title included.
     */
    public void setIsBusy(boolean isBusy) {
        this.isBusy = isBusy;
        RefreshIndicator();
    }
    //endregion
}

/*
 * Robolectric tests that build real indicators inside an activity and advance their animations by
 * idling the paused main looper in 16 ms steps. Each check draws the indicator into a bitmap and
 * counts pixels near a colour. show() sets a red text colour and a 200 px view box on a white
 * background, so red pixels mark the parts and the title. Helpers cut out rows, measure horizontal
 * extent, find the lowest red row and count arcs around a circle.
 */
package com.evdevex.sfbusyindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evdevex.sfbusyindicator.enums.AnimationTypes;
import com.evdevex.sfbusyindicator.enums.TitlePlacement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SfBusyIndicatorTest {

    /**
     * The view box side in pixels that show() sets; the box edges in the checks are derived from
     * it.
     */
    private static final int BOX = 200;

    @Before
    public void pauseChoreographer() {
        // Set before every test, so no frame is drawn until run() idles the looper.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void eachAnimationTypeShowsItsPartsJoinedAndMoving() {
        // The expected children of each type, in the order RefreshIndicator adds them; Header is
        // appended below because every type gets one.
        Map<AnimationTypes, List<Class<?>>> parts = new EnumMap<>(AnimationTypes.class);
        parts.put(AnimationTypes.Ball, Arrays.asList(BallAnimationLeft.class, BallAnimationRight.class));
        parts.put(AnimationTypes.Battery, Arrays.asList(BatteryAnimate1.class, BatteryAnimate2.class,
                BatteryAnimate3.class, BatteryAnimate4.class));
        parts.put(AnimationTypes.Box, Arrays.asList(BoxAnimation.class));
        parts.put(AnimationTypes.DoubleCircle, Arrays.asList(SingleCircleAnimation.class));
        parts.put(AnimationTypes.ECG, Arrays.asList());
        parts.put(AnimationTypes.Globe, Arrays.asList(GlobeAnimationBottom.class, GlobeAnimationLeft.class,
                GlobeAnimationRight.class, GlobeAnimationTop.class, Globe.class));
        parts.put(AnimationTypes.HorizontalBox, Arrays.asList(HorizontalBox1.class, HorizontalBox2.class,
                HorizontalBox3.class));
        parts.put(AnimationTypes.MovieTimer, Arrays.asList());
        parts.put(AnimationTypes.Printer, Arrays.asList(ImageView.class, PrinterAnimation.class));
        parts.put(AnimationTypes.RollingBall, Arrays.asList(RollingBallCircle.class, RollingBallAnimation.class));
        parts.put(AnimationTypes.SingleCircle, Arrays.asList(SingleCircleAnimation.class));
        parts.put(AnimationTypes.SlicedCircle, Arrays.asList(SlicedCircle.class));
        parts.put(AnimationTypes.ZoomingTarget, Arrays.asList(ZoomingTarget1.class, ZoomingTarget2.class,
                ZoomingTarget3.class, ZoomingTarget4.class, ZoomingTarget5.class));

        for (AnimationTypes type : AnimationTypes.values()) {
            // With no title drawn, any red can only come from the animation parts.
            SfBusyIndicator indicator = show(type, TitlePlacement.None);
            List<Class<?>> shown = new ArrayList<>();
            for (int i = 0; i < indicator.getChildCount(); i++) {
                shown.add(indicator.getChildAt(i).getClass());
            }
            List<Class<?>> expected = new ArrayList<>(parts.get(type));
            expected.add(Header.class);
            // Compares both classes and order, so a change in the order the parts are added fails
            // here.
            assertEquals(type.name(), expected, shown);

            // Over three seconds the parts draw in the text colour, and not always the same.
            List<Bitmap> frames = new ArrayList<>();
            int painted = 0;
            // Twelve steps of 250 ms cover three seconds. A frame is kept only when it differs
            // from the last one kept, so frames.size() is the number of changes plus one.
            for (int i = 0; i < 12; i++) {
                run(250);
                Bitmap frame = snapshot(indicator);
                painted += count(frame, Color.RED);
                if (frames.isEmpty() || !frame.sameAs(frames.get(frames.size() - 1))) {
                    frames.add(frame);
                }
            }
            boolean titleAlone = type == AnimationTypes.ECG || type == AnimationTypes.MovieTimer;
            assertEquals(type.name(), titleAlone, painted == 0);
            // The title-alone types must draw no red and never change; every other type must draw
            // red and change at least once.
            assertEquals(type.name(), titleAlone, frames.size() == 1);
        }
    }

    @Test
    public void titleIsDrawnAboveOrBelowTheViewBoxOrNotAtAll() {
        for (TitlePlacement placement : TitlePlacement.values()) {
            // MovieTimer has no parts, so all the red comes from the title.
            Bitmap frame = snapshot(show(AnimationTypes.MovieTimer, placement));
            // The box is centred vertically: with a 600 px frame, the top is 300 - 100 = 200.
            int boxTop = frame.getHeight() / 2 - BOX / 2;
            int above = count(rows(frame, 0, boxTop), Color.RED);
            int below = count(rows(frame, boxTop + BOX, frame.getHeight()), Color.RED);
            assertEquals(placement.name(), placement == TitlePlacement.Top, above > 0);
            // None must leave both regions free of red.
            assertEquals(placement.name(), placement == TitlePlacement.Bottom, below > 0);
        }
    }

    @Test
    public void circleTypesLeaveAQuarterBoxMoreBelowTheViewBoxForTheTitle() {
        int ball = lowestRow(snapshot(show(AnimationTypes.Ball, TitlePlacement.Bottom)));
        int singleCircle = lowestRow(snapshot(show(AnimationTypes.SingleCircle, TitlePlacement.Bottom)));
        // With the title at the bottom, the lowest red row is the title's, and SingleCircle's must
        // lie BOX / 4 = 50 px below Ball's.
        assertEquals(BOX / 4, singleCircle - ball);
    }

    @Test
    public void notBusyShowsNothingAndBusyAgainShowsTheAnimationAndTitle() {
        SfBusyIndicator indicator = show(AnimationTypes.Ball, TitlePlacement.Top);
        indicator.setIsBusy(false);
        // Gives the rebuilt, empty layout time to be drawn.
        run(500);
        assertFalse(indicator.getIsBusy());
        assertEquals(0, count(snapshot(indicator), Color.RED));

        indicator.setIsBusy(true);
        run(500);
        Bitmap frame = snapshot(indicator);
        int boxTop = frame.getHeight() / 2 - BOX / 2;
        assertTrue(count(rows(frame, 0, boxTop), Color.RED) > 0);
        // Red above the box is the title and red inside it is the animation, so both came back.
        assertTrue(count(rows(frame, boxTop, boxTop + BOX), Color.RED) > 0);
    }

    @Test
    public void settersChangeWhatAShownIndicatorDraws() {
        // The rolling ball's disc spans the view box width in the text colour; the ball inside it
        // is in the secondary colour.
        SfBusyIndicator indicator = show(AnimationTypes.RollingBall, TitlePlacement.None);
        // A 2 px tolerance absorbs anti-aliased edges.
        assertEquals(BOX, width(snapshot(indicator), Color.RED), 2);

        indicator.setViewBoxWidth(300);
        run(500);
        assertEquals(300, width(snapshot(indicator), Color.RED), 2);

        indicator.setTextColor(Color.BLUE);
        indicator.setSecondaryColor(Color.GREEN);
        run(500);
        Bitmap frame = snapshot(indicator);
        // No red is left anywhere, so every part was rebuilt and now reads the new colours.
        assertEquals(0, count(frame, Color.RED));
        assertEquals(300, width(frame, Color.BLUE), 2);
        assertTrue(count(frame, Color.GREEN) > 0);
    }

    @Test
    public void singleCircleDrawsSevenArcsAndDoubleCircleFour() {
        assertEquals(7, arcs(show(AnimationTypes.SingleCircle, TitlePlacement.None)));
        assertEquals(4, arcs(show(AnimationTypes.DoubleCircle, TitlePlacement.None)));
    }

    @Test
    public void batteryFillsOneBarPerDuration() {
        SfBusyIndicator indicator = show(AnimationTypes.Battery, TitlePlacement.None);
        int previous = 0;
        // The bars fade in over the durations that start one, two, three and four durations after
        // the first frame; each is looked at near the end of its fade.
        for (int bar = 1; bar <= 4; bar++) {
            // The first step goes to 50 + 1800 = 1850 ms, near the end of the first fade (1000 to
            // 2000 ms); each later step adds one duration, giving 2850, 3850 and 4850 ms.
            run(bar == 1 ? 1800 : 1000);
            int charge = count(snapshot(indicator), Color.RED);
            assertTrue("bar " + bar, charge > previous);
            previous = charge;
        }
        run(1000);
        // At 5850 ms no red pixels may remain at all.
        assertEquals(0, count(snapshot(indicator), Color.RED));
    }

    @Test
    public void printerPictureLiesBeneathTheBackgroundBands() {
        SfBusyIndicator indicator = show(AnimationTypes.Printer, TitlePlacement.None);
        Bitmap frame = snapshot(indicator);
        int boxTop = frame.getHeight() / 2 - BOX / 2;
        // Before the slide starts, the lower band covers the bottom quarter of the picture.
        assertEquals(BOX, count(rows(frame, boxTop + BOX / 2, boxTop + BOX / 2 + 1), Color.RED));
        // The row 175 px down the box must show no red.
        assertEquals(0, count(rows(frame, boxTop + BOX * 7 / 8, boxTop + BOX * 7 / 8 + 1), Color.RED));
    }

    @Test
    public void boxMovesEachBoxIntoTheEmptySlotAndRebuildsTheGridAfterEightMoves() {
        SfBusyIndicator indicator = show(AnimationTypes.Box, TitlePlacement.None);
        BoxAnimation box = (BoxAnimation) indicator.getChildAt(0);
        // initCount counts the grid builds; it is kept so a later check can tell whether another
        // build happened.
        int builds = box.initCount;
        // Each move waits half a duration and takes one: box 3 goes up into the empty top-left
        // slot first.
        run(1600);
        // Child 2, the third box, must sit at slot 0 to within half a pixel.
        assertEquals(box.points.get(0).x, box.getChildAt(2).getX(), 0.5);
        assertEquals(box.points.get(0).y, box.getChildAt(2).getY(), 0.5);
        run(9000);
        // At about 10650 ms the eight moves, 8 × 1500 = 12000 ms, are not done, so there is no
        // rebuild yet.
        assertEquals(builds, box.initCount);
        run(2000);
        // At about 12650 ms they are done, and the grid has been built exactly once more.
        assertEquals(builds + 1, box.initCount);
    }

    @Test
    public void boxGoesOnMovingAfterAResizeAndWithSmallBoxes() {
        // Resized while the first move runs, and while the second waits, the grid is rebuilt and
        // moves box 3 and then box 6 up again.
        for (int resizeAt : new int[] {700, 1700}) {
            SfBusyIndicator indicator = show(AnimationTypes.Box, TitlePlacement.None);
            // At 700 ms the first move (500 to 1500 ms) is running; at 1700 ms the second wait
            // (1500 to 2000 ms) is under way.
            run(resizeAt);
            // Shrinking the indicator by 20 px gives BoxAnimation a new size and makes it rebuild.
            indicator.setLayoutParams(new FrameLayout.LayoutParams(indicator.getWidth() - 20, indicator.getHeight()));
            // 3400 ms covers two full moves of 1500 ms each after the rebuild.
            run(3400);
            assertFirstTwoMoves("resized at " + resizeAt, (BoxAnimation) indicator.getChildAt(0));
        }
        // A 40 px view box makes boxes 9 px wide.
        SfBusyIndicator indicator = show(AnimationTypes.Box, TitlePlacement.None);
        indicator.setViewBoxWidth(40);
        indicator.setViewBoxHeight(40);
        run(3400);
        assertFirstTwoMoves("small", (BoxAnimation) indicator.getChildAt(0));
    }

    private static void assertFirstTwoMoves(String message, BoxAnimation box) {
        // Each pair is {child index, slot index}: child 2 must end in slot 0, and child 5 in slot
        // 3.
        for (int[] move : new int[][] {{2, 0}, {5, 3}}) {
            View child = box.getChildAt(move[0]);
            // Rounding to a Point allows an exact comparison with the slot.
            Point at = new Point(Math.round(child.getX()), Math.round(child.getY()));
            assertEquals(message, box.points.get(move[1]), at);
        }
    }

    /**
     * Each call builds a fresh activity, so no indicator state is shared between checks. Each
     * setter rebuilds the parts before they are attached, and run(50) lets layout and the first
     * frames happen.
     */
    private SfBusyIndicator show(AnimationTypes type, TitlePlacement placement) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SfBusyIndicator indicator = new SfBusyIndicator(activity);
        indicator.setAnimationType(type);
        indicator.setTitle("Busy");
        indicator.setTitlePlacement(placement);
        indicator.setTextColor(Color.RED);
        indicator.setViewBoxWidth(BOX);
        indicator.setViewBoxHeight(BOX);
        activity.setContentView(indicator);
        run(50);
        return indicator;
    }

    /** The paused Choreographer draws a frame each time the looper idles. */
    private static void run(int millis) {
        // Each step of 16 ms is about one 60 Hz frame, and millis is rounded up to a multiple of
        // 16: 250 runs 16 steps, or 256 ms.
        for (int time = 0; time < millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static Bitmap snapshot(SfBusyIndicator indicator) {
        // The indicator must already be laid out, because createBitmap throws on a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap rows(Bitmap frame, int from, int to) {
        // from is inclusive and to exclusive, so rows(frame, y, y + 1) is the single row y.
        return Bitmap.createBitmap(frame, 0, from, frame.getWidth(), to - from);
    }

    /** Pixels nearer to the colour than to the white background. */
    private static boolean near(int pixel, int color) {
        // Each channel must be within 100. Red (255,0,0) against white differs by 255 in green and
        // so fails, and so does an edge pixel blended to (255,128,128), which differs by 128.
        return Math.abs(Color.red(pixel) - Color.red(color)) < 100
                && Math.abs(Color.green(pixel) - Color.green(color)) < 100
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 100;
    }

    private static int count(Bitmap frame, int color) {
        int count = 0;
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                count += near(frame.getPixel(x, y), color) ? 1 : 0;
            }
        }
        return count;
    }

    private static int width(Bitmap frame, int color) {
        int left = frame.getWidth(), right = -1;
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                if (near(frame.getPixel(x, y), color)) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        // When no pixel matches, left stays at the frame width and right at -1, so the result is
        // the negative frame width.
        return right - left + 1;
    }

    private static int lowestRow(Bitmap frame) {
        // Scans from the bottom up and returns the first row holding red, or -1 if there is none.
        for (int y = frame.getHeight() - 1; y >= 0; y--) {
            if (count(rows(frame, y, y + 1), Color.RED) > 0) {
                return y;
            }
        }
        return -1;
    }

    /** Counts the arcs met going once round the circle that SingleCircleAnimation strokes. */
    private static int arcs(SfBusyIndicator indicator) {
        Bitmap frame = snapshot(indicator);
        // Integer arithmetic: 200 / 8 = 25, and 25 × 3 = 75 px.
        int radius = BOX / 8 * 3;
        int arcs = 0;
        // Starting as true, an arc already under 0° is not counted at the start; it is counted
        // once, where it begins late in the sweep, and the sweep to 360° returns to the starting
        // point.
        boolean last = true;
        for (int degree = 0; degree <= 360; degree++) {
            double angle = Math.toRadians(degree);
            int x = (int) Math.round(frame.getWidth() / 2 + radius * Math.cos(angle));
            int y = (int) Math.round(frame.getHeight() / 2 + radius * Math.sin(angle));
            boolean on = near(frame.getPixel(x, y), Color.RED);
            // Counts each change from off to on, which is one per arc met.
            arcs += on && !last ? 1 : 0;
            last = on;
        }
        return arcs;
    }
}

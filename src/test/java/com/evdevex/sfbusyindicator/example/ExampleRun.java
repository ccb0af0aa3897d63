/*
 * A single Robolectric test that pauses the Choreographer, starts ExampleActivity through setup()
 * and idles the main looper in 16 ms steps for about 1.5 s so the animation advances. It then
 * draws the indicator into an ARGB bitmap and writes it as a PNG. The target directory must
 * already exist, because FileOutputStream does not create missing directories.
 */
package com.evdevex.sfbusyindicator.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts ExampleActivity, lets the animation run for a moment and writes the indicator to
 * target/example.png. Run it with: mvn -q test -Dtest=ExampleRun -Dtype=Globe
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleRun {

    @Test
    public void run() throws IOException {
        // Paused before the activity is built, so frames run only when the loop below idles the
        // looper.
        ShadowChoreographer.setPaused(true);
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // The paused Choreographer draws a frame each time the looper idles, so idle frame by frame.
        for (int time = 0; time < 1500; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        Bitmap bitmap = Bitmap.createBitmap(activity.indicator.getWidth(), activity.indicator.getHeight(),
                Bitmap.Config.ARGB_8888);
        activity.indicator.draw(new Canvas(bitmap));
        File file = new File("target/example.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect; try-with-resources
            // closes the stream even when compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}

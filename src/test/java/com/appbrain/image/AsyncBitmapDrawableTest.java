/*
 * Robolectric test checking that AsyncBitmapDrawable shows a ColorDrawable placeholder first, then
 * a BitmapDrawable once a bundled image loads.
 */
package com.appbrain.image;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AsyncBitmapDrawableTest {
    @Test
    public void showsPlaceholderThenBitmap() throws Exception {
        String url = getClass().getResource("/image.png").toString();
        AsyncBitmapDrawable drawable = new AsyncBitmapDrawable(RuntimeEnvironment.getApplication(), url);
        int[] runs = new int[1];
        // Adds 1 if a BitmapDrawable is current when the hook runs, else 100, so a total of 1
        // means exactly one run, after the swap.
        drawable.setOnLoaded(() -> runs[0] += drawable.getCurrent() instanceof BitmapDrawable ? 1 : 100);
        drawable.setLevel(0);
        assertTrue(drawable.getCurrent() instanceof ColorDrawable);
        // Polls at most 200 times at 20 ms each (about 4 seconds), idling the main looper so
        // posted results run.
        for (int i = 0; i < 200 && runs[0] == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        drawable.setLevel(0);
        assertTrue(drawable.getCurrent() instanceof BitmapDrawable);
        assertTrue(runs[0] == 1);
    }
}

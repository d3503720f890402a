/*
 * Robolectric test of which tiles RegionTileDrawable queues for a viewport and scale. HeldExecutor
 * keeps the decode work from running, so pendingTiles still holds every tile that draw queued. The
 * image is a blank 1000x800 PNG, and the test checks the tiles at full size and again at a quarter
 * scale.
 */
package com.alvabex.touchtileimageview.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegionTileDrawableTest {

    /** Holds the decode worker without running it, so the queued tiles stay to be read. */
    static class HeldExecutor extends AbstractExecutorService {
        /**
         * Runnables added here are never run.
         */
        final List<Runnable> held = new ArrayList<>();
        public void execute(Runnable r) { held.add(r); }
        public void shutdown() { }
        public List<Runnable> shutdownNow() { return held; }
        public boolean isShutdown() { return false; }
        public boolean isTerminated() { return false; }
        public boolean awaitTermination(long t, TimeUnit u) { return true; }
    }

    /**
     * Encodes a blank bitmap to PNG, since BitmapRegionDecoder reads encoded image data from a
     * stream.
     */
    private static BitmapRegionDecoder decoderFor(int width, int height) throws Exception {
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        return BitmapRegionDecoder.newInstance(new ByteArrayInputStream(png.toByteArray()), false);
    }

    @Test
    public void queuesTheTilesOfTheVisibleRegionForTheScale() throws Exception {
        RegionTileDrawable drawable = new RegionTileDrawable(decoderFor(1000, 800), 0, new HeldExecutor());
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));

        // Full size: a 300x300 view over the top left corner needs the four 256px tiles there.
        drawable.updateViewport(new Matrix(), new Matrix(), new RectF(0, 0, 300, 300));
        drawable.draw(canvas);
        // A 300x300 view reaches into the second 256px column and row (256 to 512), so 2 x 2
        // tiles.
        assertEquals(4, drawable.pendingTiles.size());
        assertTrue(drawable.pendingTiles.contains(TileKey.obtain(0, 0, 256, 256, 1)));
        assertTrue(drawable.pendingTiles.contains(TileKey.obtain(256, 256, 512, 512, 1)));

        // Zoomed out to a quarter: sample size 4, so one 1024px tile covers the whole image,
        // cut to its size.
        drawable.pendingTiles.clear();
        Matrix quarter = new Matrix();
        quarter.setScale(0.25f, 0.25f);
        // 250x200 is the whole 1000x800 image at 0.25.
        drawable.updateViewport(new Matrix(), quarter, new RectF(0, 0, 250, 200));
        drawable.draw(canvas);
        assertEquals(1, drawable.pendingTiles.size());
        // peek returns the head of the queue, which is its only entry here.
        assertEquals(TileKey.obtain(0, 0, 1000, 800, 4), drawable.pendingTiles.peek());
    }
}

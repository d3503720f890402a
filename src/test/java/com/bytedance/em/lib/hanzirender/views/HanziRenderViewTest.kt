/*
 * Loads stroke data into a HanziRenderView and checks the load result, the stroke count and the
 * drawing. The first test gives the view a HandlerThread looper for loading, then idles that
 * looper and the main one, so the load runs and its result reaches the listener. The second uses
 * the view's own load thread and polls the main looper. Detaching and reattaching the view between
 * its two loads checks that it still loads afterwards.
 */
package com.bytedance.em.lib.hanzirender.views

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HanziRenderViewTest {
    @Test
    fun loadedCharacterDrawsOnePathPerStroke() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = HanziRenderView(activity)
        activity.setContentView(view)
        // The thread must be started before its looper exists; io.quit at the end stops it.
        val io = HandlerThread("hanzi-test").apply { start() }
        view.setLoadLooper(io.looper)
        var loaded: Boolean? = null
        view.setLoadListener { loaded = it }
        // Two strokes: a horizontal bar and a vertical bar, each with its median line.
        view.loadRaw(
            """{"strokes":["M 100 500 L 900 500 L 900 540 L 100 540 Z","M 480 100 L 520 100 L 520 900 L 480 900 Z"],
               "medians":[[[100,520],[900,520]],[[500,900],[500,100]]]}"""
        )
        // The load looper runs first, then the main looper, so the result that the load posts back
        // reaches the listener.
        shadowOf(io.looper).idle()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, loaded)
        assertEquals(2, view.getStrokeLength())

        val canvas = Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        // Two strokes give two drawn paths, each recorded by the shadow canvas.
        assertEquals(2, shadowOf(canvas).pathPaintHistoryCount)
        io.quit()
    }

    @Test
    fun viewShownAgainLoadsItsNextCharacter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = HanziRenderView(activity)
        activity.setContentView(view)
        var loaded: Boolean? = null
        view.setLoadListener { loaded = it }
        // Loads run on the view's own load thread; each result comes back to the main thread.
        fun load(raw: String) {
            loaded = null
            view.loadRaw(raw)
            val end = System.currentTimeMillis() + 5_000
            // Polls for up to 5 seconds; if loaded stays null, the asserts that follow fail.
            while (loaded == null && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        load("""{"strokes":["M 100 500 L 900 500 L 900 540 L 100 540 Z","M 480 100 L 520 100 L 520 900 L 480 900 Z"],
               "medians":[[[100,520],[900,520]],[[500,900],[500,100]]]}""")
        assertEquals(2, view.getStrokeLength())

        activity.setContentView(View(activity))
        activity.setContentView(view)
        load("""{"strokes":["M 100 500 L 900 500 L 900 540 L 100 540 Z"],"medians":[[[100,520],[900,520]]]}""")
        assertEquals(true, loaded)
        assertEquals(1, view.getStrokeLength())
    }
}

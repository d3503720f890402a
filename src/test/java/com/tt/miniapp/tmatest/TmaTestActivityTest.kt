/*
 * Starts TmaTestActivity through its static start() and rebuilds it from the recorded intent. It
 * then checks the toast text and the delayed finish by moving the main looper's clock forward.
 */
package com.tt.miniapp.tmatest

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The test screen opened by start(): it shows its message through the host's toast and closes
 * itself three seconds later; without a message it closes at once.
 */
@RunWith(RobolectricTestRunner::class)
class TmaTestActivityTest {

    /**
     * Walks the view tree depth first and collects every TextView's text. A null view yields an
     * empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheMessageThenCloses() {
        val app = RuntimeEnvironment.getApplication()
        TmaTestActivity.start(app, "case 3 passed")
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(TmaTestActivity::class.java, intent).setup().get()

        assertTrue(texts(ShadowToast.getLatestToast().view).contains("case 3 passed"))
        // Before the clock moves on, the activity must still be open.
        assertFalse(activity.isFinishing)
        // Advancing the paused main looper by 3000 ms runs the finish that was posted with a
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertTrue(activity.isFinishing)

        // Built without start()'s intent, the activity has no message and finishes during setup.
        val empty = Robolectric.buildActivity(TmaTestActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }
}

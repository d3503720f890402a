/*
 * Checks that a failed font list arriving after the font page was detached does not crash the main
 * thread. The page is added to a plain FragmentActivity and then detached. A FAIL state is pushed
 * through the activity-scoped TextViewModel, and any uncaught throwable is collected instead of
 * killing the run.
 */
package com.welsato.parent.plugin.publish.imageedit.text.font

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.welsato.parent.plugin.publish.imageedit.text.TextContract
import com.welsato.parent.plugin.publish.imageedit.text.TextViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The font page of the text panel follows the font list's loading state. */
@RunWith(RobolectricTestRunner::class)
class TextFontFragmentTest {

    @Test
    fun aFontListFailingWhileThePageIsPutAwayLeavesThePanelRunning() {
        // A bare FragmentActivity is enough as host; the page is placed into its content frame by
        // hand.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TextFontFragment()
        // commitNow applies the add at once, so the page has a view before it is detached.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val crashes = mutableListOf<Throwable>()
        // Exceptions thrown while the looper runs are recorded here, so a crash becomes a failed
        // assertion rather than a lost test run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // Detaching destroys the page's view while the fragment itself stays with the manager.
            host.supportFragmentManager.beginTransaction().detach(page).commitNow()
            // ViewModelProvider(host) returns the activity-scoped instance. The new state sets the
            // font page to FAIL and also changes selectedSticker, so the state is a new value and
            // is emitted.
            ViewModelProvider(host).get(TextViewModel::class.java)
                .dispatchState { it.copy(fontPageState = TextContract.LoadingStatus.FAIL, selectedSticker = 1) }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Clearing the handler in finally leaves later tests with default crash handling even
            // if an assertion or dispatch throws.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        // Comparing with an empty list prints any collected throwable in the failure message.
        assertEquals(emptyList<Throwable>(), crashes)
    }
}

/*
 * Checks that HToast.show with a title and a message makes a toast whose view is a
 * ToastLayoutView, with the message in android.R.id.message.
 */
package com.welsato.uikit.module.toast

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HToastTest {
    @Test
    fun toastShowsItsTitleAndMessage() {
        HToast.show("Saved", "Your answers are kept")
        // Runs 100 ms of fake main-looper time so the toast posted by show exists before
        // ShadowToast reads it.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)

        val view = ShadowToast.getLatestToast().view as ToastLayoutView
        assertEquals("Your answers are kept", view.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Only the visible direct TextView children count, in child order, so the title has to
        // come before the message.
        val texts = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<TextView>()
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        assertEquals(listOf("Saved", "Your answers are kept"), texts)
    }
}

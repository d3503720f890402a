package com.welsato.android.h.parent.bdopen

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvBdEntryActivityTest {

    private fun open(extras: Intent.() -> Unit): Pair<List<QingBeiAuthResult>, Boolean> {
        val results = ArrayList<QingBeiAuthResult>()
        val subscription = QingBeiAuthBus.getAuthResultSubject().subscribe { results.add(it) }
        try {
            val intent = Intent().apply(extras)
            val activity = Robolectric.buildActivity(EvBdEntryActivity::class.java, intent).create().get()
            return results to activity.isFinishing
        } finally {
            subscription.dispose()
        }
    }

    /** The sign-in app's answer reaches the auth bus as one result (code on success, cancel for -2), and the screen closes. */
    @Test
    fun postsTheAnswerAndCloses() {
        val (granted, closed) = open { putExtra("_bytedance_params_authcode", "abc") }
        assertEquals(listOf(QingBeiAuthResult(true, false, 0, "", "abc")), granted)
        assertTrue(closed)

        val (cancelled, _) = open { putExtra("_bytedance_params_error_code", -2) }
        assertEquals(listOf(QingBeiAuthResult(false, true, -2, "cancel", "")), cancelled)

        val (failed, _) = open { putExtra("_bytedance_params_error_code", -5) }
        assertEquals(listOf(QingBeiAuthResult(false, false, -5, "error_code = -5", "")), failed)
    }
}

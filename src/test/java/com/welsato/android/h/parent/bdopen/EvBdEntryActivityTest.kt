package com.welsato.android.h.parent.bdopen

import android.content.Intent
import com.welsato.android.h.parent.R
import com.welsato.parent.module.login.gogokid.GoGoKidAuthActivity
import com.welsato.parent.module.login.gogokid.GoGoKidAuthBus
import com.welsato.parent.module.login.gogokid.GoGoKidAuthResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The entry screens that the sign-in apps answer: each posts the answer on its auth bus and closes;
 * the open SDK's entry then opens the GoGoKid bind screen.
 */
@RunWith(RobolectricTestRunner::class)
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

    /**
     * The open SDK reads the authorization answer for its entry screen, which hands the code to the
     * bind screen's bus, opens the bind screen and closes; an intent with no answer is a failure.
     */
    @Test
    fun theOpenSdkEntryHandsTheAuthorizationToTheBindScreen() {
        val results = ArrayList<GoGoKidAuthResult>()
        val subscription = GoGoKidAuthBus.getResultSubject().subscribe { results.add(it) }
        try {
            val answer = Intent().putExtra("_bytedance_params_authcode", "code-9").putExtra("_bytedance_params_error_code", 0)
            val entry = Robolectric.buildActivity(BdEntryActivity::class.java, answer).create().get()
            assertEquals(listOf(GoGoKidAuthResult(true, false, 0, "", "code-9")), results)
            assertEquals(GoGoKidAuthActivity::class.java.name, shadowOf(entry).nextStartedActivity.component!!.className)
            assertTrue(entry.isFinishing)

            Robolectric.buildActivity(BdEntryActivity::class.java, Intent()).create()
            assertEquals(GoGoKidAuthResult(false, false, -101, entry.getString(R.string.login_auth_fail), ""), results.last())
        } finally {
            subscription.dispose()
        }
    }
}

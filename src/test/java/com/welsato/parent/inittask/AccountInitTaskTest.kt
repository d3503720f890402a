/*
 * Checks that the account start-up task has run and that a code request sent through
 * AccountManager's API reaches the object installed with SignInEntry.set. The test installs a
 * SignIn, sends one request, drains the main looper, then checks the recorded number and that
 * onSuccess ran; tearDown removes it again.
 */
package com.welsato.parent.inittask

import android.os.Looper
import com.bytedance.sdk.account.g.a.e
import com.bytedance.sdk.account.g.b.a.b_2
import com.bytedance.lego.init.f
import com.h.edu.account.AccountManager
import com.h.edu.account.api.model.SmsCodeInfo
import com.h.edu.account.api.result.SendSmsCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.bytedance.sdk.account.a.a.d_2 as SdkResponse
import com.bytedance.sdk.account.e.d_2 as SignInEntry

/** The account start-up task, as the application's start runs it, initialises the account manager: a code request then reaches the sign-in service. */
@RunWith(RobolectricTestRunner::class)
class AccountInitTaskTest {

    /**
     * Overrides a to record the number and answer at once through the callback's d with a newly
     * built response; the test expects that answer to end in onSuccess.
     */
    private class SignIn : SignInEntry() {
        val codeRequests = mutableListOf<String>()

        override fun a(mobile: String, callback: b_2) {
            codeRequests.add(mobile)
            callback.d(SdkResponse<e>())
        }
    }

    @After
    fun tearDown() {
        SignInEntry.set(null)
    }

    @Test
    fun theTaskInitialisesTheAccountManagerForCodeRequests() {
        // the application's start ran the task
        assertTrue(f.runOrder().contains("account_task"))

        val signIn = SignIn()
        SignInEntry.set(signIn)
        var sent = false
        AccountManager.getApi().sendSmsCode("13800000000", object : SendSmsCallback {
            override fun onSuccess(result: SmsCodeInfo) {
                sent = true
            }

            override fun onError(error: SendSmsCallback.Failure) {}
        })
        // Drained before the checks so that a callback posted to the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("13800000000"), signIn.codeRequests)
        assertEquals(true, sent)
    }
}

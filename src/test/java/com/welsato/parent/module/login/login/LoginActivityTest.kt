/*
 * Runs the login screen against a backend rule that answers requests by path. Each test first
 * registers its JSON replies, then drives the phone-code page and checks both the recorded
 * requests and the login service's state. The first test walks from the one-key page to the code
 * page and shows that a login with no registered answer shows the server's Not Found message. A
 * registered answer then signs the user in. The second test starts through the login service's
 * login call and builds the login screen from the intent that call started. Both tests poll with
 * waitUntil, which also advances the looper clock.
 */
package com.welsato.parent.module.login.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.login.normal.MobileCodeLoginFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The login screen's phone-code page asks the sign-in service for a code and logs in with it; the
 * sign-in service answers from the stand-in server's folder: a login it has no answer for fails
 * with its error, one it answers signs in the user that the answer names. With no carrier number
 * cached, the login that the service opens falls back to that page at once.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * JUnit builds the rule anew for each test instance, so answers are registered per test.
     */
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun aPhoneCodeLoginSignsInTheUserThatTheSignInServiceNames() {
        // Only send_code and check_in are answered here. code_login is left out so the first login
        // attempt fails.
        backend.answer("passport/send_code", "{}")
        backend.answer("h_cloud/user/check_in", "{\"result\":true,\"BaseResp\":{\"error\":{\"code\":0}}}")

        // A carrier number cached a moment ago: the one-key page shows it, and the user picks
        // the code login instead.
        LoginSp.oneKeyLoginPhoneNumber = "138****0000"
        // A mobile net type and a fresh save time make the screen open on the one-key page, which
        // holds the other-login link clicked below.
        LoginSp.oneKeyLoginNetType = "mobile"
        LoginSp.oneKeyLoginPhoneNumberSaveTime = System.currentTimeMillis()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tv_other_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The newest fragment after the click must be the code page.
        val page = activity.supportFragmentManager.fragments.last()
        assertTrue(page is MobileCodeLoginFragment)
        val screen = page.requireView()

        screen.findViewById<EditText>(R.id.et_phone_number).setText("13800000000")
        screen.findViewById<View>(R.id.tv_send_verification_code).performClick()
        // The send button turning disabled is the test's sign that the code request went out. The
        // request log is checked next.
        waitUntil { !screen.findViewById<View>(R.id.tv_send_verification_code).isEnabled }
        // Requests are logged as method, path and form body, so the prefix pins both the path and
        // the number.
        assertTrue(backend.requests().any { it.startsWith("POST /passport/send_code mobile=13800000000") })

        // no answer for the login yet: the sign-in service's error
        screen.findViewById<EditText>(R.id.et_verification_code).setText("1234")
        screen.findViewById<UICheckBox>(R.id.checkbox_agree).performClick()
        screen.findViewById<View>(R.id.fb_login).performClick()
        // waitUntil advances the clock so that queued toasts can appear before the failure message
        // is looked for.
        waitUntil { toasts().contains("Not Found") }
        assertTrue(toasts().contains("Not Found"))
        // The failed login must leave the user signed out.
        assertFalse(load(ILoginService::class.java).isLogin(activity))

        // Registering the answer after the failure lets the same page retry with the same number
        // and code.
        backend.answer("passport/code_login", "{\"user_id\":42,\"session_key\":\"sk-42\",\"new_user\":false}")
        screen.findViewById<View>(R.id.fb_login).performClick()
        // A successful login is expected to finish the screen.
        waitUntil { activity.isFinishing }
        assertTrue(backend.requests().any { it.startsWith("POST /passport/code_login mobile=13800000000&code=1234") })
        assertTrue(activity.isFinishing)
        assertTrue(load(ILoginService::class.java).isLogin(activity))
        // The user id and session come from the code_login answer: 42 and sk-42.
        assertEquals(42L, load(ILoginService::class.java).getUserId(activity))
        assertEquals("sk-42", load(ILoginService::class.java).getSessionId(activity))
    }

    @Test
    fun theLoginServicesPageFallsBackToThePhoneCodePageAndSignsIn() {
        backend.answer("passport/send_code", "{}")
        // Registered before anything starts, so the first login attempt succeeds.
        backend.answer("passport/code_login", "{\"user_id\":7,\"session_key\":\"sk-7\",\"new_user\":false}")
        backend.answer("h_cloud/user/check_in", "{\"result\":true,\"BaseResp\":{\"error\":{\"code\":0}}}")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // login starts the login screen from host. Robolectric records the intent instead of
        // launching it, and the next line builds the screen from that intent.
        load(ILoginService::class.java).login(host)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Nothing in this test caches a carrier number, so the screen is expected to reach the
        // code page with no click.
        waitUntil { activity.supportFragmentManager.fragments.lastOrNull() is MobileCodeLoginFragment }
        val screen = activity.supportFragmentManager.fragments.last().requireView()
        val getCode = screen.findViewById<View>(R.id.tv_send_verification_code)
        // isShown requires the send button and every parent to be visible, not merely present.
        assertTrue(getCode.isShown)

        screen.findViewById<EditText>(R.id.et_phone_number).setText("13900000000")
        getCode.performClick()
        waitUntil { !getCode.isEnabled }
        screen.findViewById<EditText>(R.id.et_verification_code).setText("5678")
        screen.findViewById<UICheckBox>(R.id.checkbox_agree).performClick()
        screen.findViewById<View>(R.id.fb_login).performClick()
        waitUntil { activity.isFinishing }
        assertTrue(backend.requests().any { it.startsWith("POST /passport/code_login mobile=13900000000&code=5678") })
        assertTrue(load(ILoginService::class.java).isLogin(activity))
        // 7 is the user id in this test's code_login answer.
        assertEquals(7L, load(ILoginService::class.java).getUserId(activity))
    }

    /** Runs the main looper, its clock included (toasts queue), until [done] or about 20 s. */
    private fun waitUntil(done: () -> Boolean) {
        // Runs 200 rounds of 100 ms of looper time plus a 10 ms sleep. It returns quietly on
        // timeout, leaving the next assertion to fail.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * The texts of the latest toast's view, or an empty list when no toast has been shown.
     */
    private fun toasts(): List<String> = ShadowToast.getLatestToast()?.let { texts(it.view) } ?: emptyList()

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

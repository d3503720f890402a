package com.welsato.parent.module.login.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bytedance.sdk.account.g.a.e
import com.bytedance.sdk.account.g.b.a.a_2
import com.bytedance.sdk.account.g.b.a.b_2
import com.h.edu.account.AccountManager
import com.h.edu.account.api.ClientConfig
import com.h.edu.account.api.common.JsonCallback
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.login.normal.MobileCodeLoginFragment
import org.json.JSONObject
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.bytedance.sdk.account.a.a.d_2 as SdkResponse
import com.bytedance.sdk.account.e.d_2 as SignInEntry

/**
 * The login screen's phone-code page asks the account layer for a code and then logs in with it;
 * a failed login shows the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /** The sign-in service this test answers for: it sends codes and refuses every code. */
    private class SignIn : SignInEntry() {
        val codeRequests = mutableListOf<String>()
        val logins = mutableListOf<Pair<String, String>>()

        override fun a(mobile: String, callback: b_2) {
            codeRequests.add(mobile)
            callback.d(SdkResponse<e>())
        }

        override fun a(mobile: String, code: String, captcha: String, callback: a_2) {
            logins.add(mobile to code)
            val response = SdkResponse<com.bytedance.sdk.account.g.a.d_2>()
            response.g = "Wrong code"
            callback.a(response, 1202)
        }
    }

    @After
    fun tearDown() {
        SignInEntry.set(null)
    }

    @Test
    fun phoneCodeLoginSendsTheCodeRequestAndLoginAndShowsTheFailure() {
        val app = RuntimeEnvironment.getApplication()
        HToast.init(app)
        AccountManager.init(
            ClientConfig.Builder().setContext(app).setHosts(emptyList()).setMonitor(object : JsonCallback {
                override fun onCallback(name: String, data: JSONObject) {}
            }).build()
        )
        val signIn = SignIn()
        SignInEntry.set(signIn)

        // A carrier number cached a moment ago: the one-key page shows it, and the user picks
        // the code login instead.
        LoginSp.oneKeyLoginPhoneNumber = "138****0000"
        LoginSp.oneKeyLoginNetType = "mobile"
        LoginSp.oneKeyLoginPhoneNumberSaveTime = System.currentTimeMillis()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tv_other_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.last()
        assertTrue(page is MobileCodeLoginFragment)
        val screen = page.requireView()

        screen.findViewById<EditText>(R.id.et_phone_number).setText("13800000000")
        screen.findViewById<View>(R.id.tv_send_verification_code).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("13800000000"), signIn.codeRequests)

        screen.findViewById<EditText>(R.id.et_verification_code).setText("1234")
        screen.findViewById<UICheckBox>(R.id.checkbox_agree).performClick()
        screen.findViewById<View>(R.id.fb_login).performClick()
        // The toasts queue: the failure shows once the "code sent" one has had its time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf("13800000000" to "1234"), signIn.logins)
        assertTrue(texts(ShadowToast.getLatestToast().view).contains("Wrong code"))
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Drives three login flows on Robolectric's main looper against one fake sign-in entry, which
 * setUp installs and tearDown removes: the lamp screen, the login sheet opened through the login
 * service, and the GoGoKid bind screen. The single test method runs the flows in a fixed order
 * because they share the fake's lists. The sheet flow clears the logins left by the lamp flow, but
 * never clears the code requests, so it expects no earlier flow to have asked for a code. Pages
 * are found by polling the looper, since they appear after queued work. A separate test opens the
 * one-key page alone with an unknown net type.
 */
package com.welsato.parent.module.login.lamp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.account.g.a.e
import com.bytedance.sdk.account.g.b.a.a_2
import com.bytedance.sdk.account.g.b.a.b_2
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.login.gogokid.GoGoKidAuthActivity
import com.welsato.parent.module.login.gogokid.GoGoKidAuthBus
import com.welsato.parent.module.login.gogokid.GoGoKidAuthResult
import com.welsato.parent.module.login.login.LoginDialogFragment
import com.welsato.parent.module.login.login.LoginListener
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.normal.NormalLoginDialogCodeInputFragment
import com.welsato.parent.module.login.normal.NormalLoginDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.bytedance.sdk.account.a.a.d_2 as SdkResponse
import com.bytedance.sdk.account.e.d_2 as SignInEntry

/**
 * The login pages of the other version: the lamp login screen's one-key page hands over to its
 * phone-code page, which holds the login back until the agreement is checked and then reports
 * the refused code; the login sheet's phone page sends a code and its code page sends the login;
 * the GoGoKid screen keeps a failed bind.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPagesTest {

    /** The sign-in service this test answers for: it sends codes and refuses every code. */
    private class SignIn : SignInEntry() {
        /**
         * Each mobile number passed to the code request, in call order. The sheet flow expects
         * exactly one entry here.
         */
        val codeRequests = mutableListOf<String>()
        /**
         * Each mobile and code pair passed to the login override. JUnit builds a new instance per
         * test, so this list starts empty for each test.
         */
        val logins = mutableListOf<Pair<String, String>>()

        /**
         * Records the number and answers the callback at once, on the caller's thread, with a
         * response that has nothing set. The sheet flow then expects the code page.
         */
        override fun a(mobile: String, callback: b_2) {
            codeRequests.add(mobile)
            callback.d(SdkResponse<e>())
        }

        /**
         * Records the pair, then answers synchronously with the message set and 1202. The pages
         * are expected to clear the typed code after this answer.
         */
        override fun a(mobile: String, code: String, captcha: String, callback: a_2) {
            logins.add(mobile to code)
            val response = SdkResponse<com.bytedance.sdk.account.g.a.d_2>()
            response.g = "Wrong code"
            callback.a(response, 1202)
        }
    }

    /**
     * Kept as a field so each flow can read what the pages sent through the entry.
     */
    private val signIn = SignIn()

    @Before
    fun setUp() {
        // Installed before any page is built, so requests the pages send through the entry reach
        // this fake.
        SignInEntry.set(signIn)
        // A masked number, a mobile net type and a save time of now make the lamp screen open on
        // the one-key page showing this number. The unknown-carrier test overrides the net type
        // afterwards.
        LoginSp.oneKeyLoginPhoneNumber = "138****0000"
        LoginSp.oneKeyLoginNetType = "mobile"
        LoginSp.oneKeyLoginPhoneNumberSaveTime = System.currentTimeMillis()
    }

    @After
    fun tearDown() {
        // The entry and the guide flag are static, so both are reset after every test, even one
        // that failed.
        SignInEntry.set(null)
        LoginDialogFragment.setShowGuideShown(false)
    }

    @Test
    fun loginPages() {
        // The three flows run in this order because the later ones rely on what the earlier ones
        // left in the fake's lists.
        lampScreenFromOneKeyToPhoneCode()
        sheetPagesSendTheCodeAndTheLogin()
        goGoKidBindFailureIsShown()
    }

    /** A login screen that notes what its page reports. */
    class Host : FragmentActivity(), LoginListener {
        /**
         * The listener callbacks the page fired, in order. Loading is stored as "code login", the
         * name the fallback assertion expects.
         */
        val calls = mutableListOf<String>()
        override fun onLoginStart() { calls.add("start") }
        override fun onLoginLoading(needRemove: Boolean) { calls.add("code login") }
        /**
         * Phone login and errors are not recorded, because the assertions look only at start and
         * loading.
         */
        override fun onPhoneLoginRequested(phoneNumber: String, userInfo: UserEntity, loginType: String, isAutoLogin: Boolean) {}
        override fun onLoginError(msg: String) {}
    }

    @Test
    fun aNumberOfAnUnknownCarrierOnlyFallsBackToTheCodeLogin() {
        // Overrides the mobile net type from setUp. The page is then expected to report loading
        // alone, without start.
        LoginSp.oneKeyLoginNetType = "other"
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // commitNow attaches the page synchronously, so its view exists before polling begins.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, OneKeyLampLoginFragment()).commitNow()
        // Runs up to 300 rounds of looper idle plus a 10 ms sleep, about 3 s. It stops as soon as
        // any callback was recorded.
        for (i in 0 until 300) {
            if (host.calls.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("code login"), host.calls)
    }

    private fun lampScreenFromOneKeyToPhoneCode() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginLampActivity::class.java).putExtra("extra_from_action", "onboarding")
        val screen = Robolectric.buildActivity(LoginLampActivity::class.java, intent).setup().get()
        // The phone text check below relies on the number cached in setUp.
        val oneKey = waitFor(screen) { it is OneKeyLampLoginFragment }
        assertEquals("138****0000", oneKey.requireView().findViewById<TextView>(R.id.tv_phone_number).text.toString())

        // The other-login link swaps the container to the phone-code page.
        oneKey.requireView().findViewById<View>(R.id.tv_other_login).performClick()
        val page = waitFor(screen) { it is NormalLampLoginFragment }.requireView()
        page.findViewById<EditText>(R.id.et_phone_number).setText("13800000000")
        page.findViewById<EditText>(R.id.et_verification_code).setText("1234")
        val login = page.findViewById<View>(R.id.fb_login)
        // With both fields filled, the button is enabled while the agreement is still unchecked,
        // so the check can only happen on click.
        assertTrue(login.isEnabled)
        // the agreement is not checked yet: no login, the hint once the shake ends
        login.performClick()
        // Advancing the looper clock by 2 s runs the delayed tasks, so the hint toast is the
        // latest one when read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(signIn.logins.isEmpty())
        // texts flattens the toast's view into its text views' strings, so the hint must be the
        // only text in it.
        assertEquals(listOf(screen.getString(R.string.login_page_agreement_unchecked_hint)), texts(ShadowToast.getLatestToast().view))

        // Checking the agreement and clicking again sends exactly one login with the typed number
        // and code.
        page.findViewById<UICheckBox>(R.id.checkbox_agree).performClick()
        login.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("13800000000" to "1234"), signIn.logins)
    }

    private fun sheetPagesSendTheCodeAndTheLogin() {
        // The lamp flow left one login recorded. Clearing it lets the assertion below expect a
        // single entry.
        signIn.logins.clear()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The login service adds the sheet to the activity. The sheet is looked up only after the
        // looper idles.
        load(ILoginService::class.java).showLoginDialog("homeworkDetail", activity)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single()
        // The phone page is swapped in directly, with from_action in its arguments, instead of
        // being reached through the sheet's first page.
        val phonePage = NormalLoginDialogFragment.newInstance().apply { arguments = android.os.Bundle().apply { putString("from_action", "homeworkDetail") } }
        sheet.childFragmentManager.beginTransaction().replace(R.id.fl_container, phonePage).commitNow()
        val phoneView = phonePage.requireView()
        // Typed with spaces. The code request below expects the bare digits 13800000000.
        phoneView.findViewById<EditText>(R.id.et_dialog_phone_number).setText("138 0000 0000")
        phoneView.findViewById<UICheckBox>(R.id.checkbox_agree).performClick()
        val getCode = phoneView.findViewById<View>(R.id.login_dialog_get_code)
        assertTrue(getCode.isEnabled)
        // Zeroing the shared last-click time keeps the anti-shake listener from dropping this
        // click because of an earlier one.
        AntiShakeClickListener.globalLastClickTime = 0
        getCode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("13800000000"), signIn.codeRequests)

        // After the code request, the sheet's newest child fragment must be the code page.
        val codePage = sheet.childFragmentManager.fragments.last()
        assertTrue(codePage is NormalLoginDialogCodeInputFragment)
        // Typing the four digits alone sends the login, with no button press.
        codePage.requireView().findViewById<EditText>(R.id.vciv_code).setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("13800000000" to "1234"), signIn.logins)
        assertEquals("", codePage.requireView().findViewById<EditText>(R.id.vciv_code).text.toString())
    }

    private fun goGoKidBindFailureIsShown() {
        val screen = Robolectric.buildActivity(GoGoKidAuthActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GoGoKidAuthActivity::class.java)).setup().get()
        assertEquals(screen.getString(R.string.login_gogokid_auth_title), screen.findViewById<TextView>(R.id.tv_auth_title).text.toString())
        // Publishes a result on the auth bus. The screen's presenter picks it up once the looper
        // idles.
        GoGoKidAuthBus.publish(GoGoKidAuthResult(true, false, 0, "", "code-7"))
        shadowOf(Looper.getMainLooper()).idle()
        // the sign-in service refuses the bind as with no network: the failure is kept for the report
        val status = screen.presenter.getBindStatus()
        assertTrue(status.isClickAuth && !status.isSuccess)
        assertEquals(SignInEntry.ERROR_NO_NETWORK, status.errorCode)
        // The confirm button is expected to stay visible after the failed bind.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fb_confirm).visibility)
    }

    /** Runs the main looper until the login screen's page is the one wanted. */
    private fun waitFor(screen: FragmentActivity, wanted: (Fragment) -> Boolean): Fragment {
        // Runs up to 300 rounds of idle plus a 10 ms sleep, returning as soon as the container's
        // fragment satisfies wanted.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            screen.supportFragmentManager.findFragmentById(R.id.fl_container)?.takeIf(wanted)?.let { return it }
            Thread.sleep(10)
        }
        // Once the rounds run out, it returns whatever fragment is there, so the caller's later
        // check fails on the wrong page. It throws if the container is empty.
        return screen.supportFragmentManager.findFragmentById(R.id.fl_container)!!
    }

    /**
     * Collects the text of every TextView in the tree, depth first. A null or other view yields
     * nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Tests the login sheet that the login service adds to a plain activity. A fake sign-in entry is
 * installed for the first test, and it is removed after each test together with the sheet's static
 * guide flag. The first test steps through the sheet's child fragments in order, from the one-key
 * page to the phone page to the code page. After each click it reads the newest child, and it
 * checks the numbers and codes the fake recorded. The second test swaps the phone page in directly
 * and checks how the phone field filters its input.
 */
package com.welsato.parent.module.login.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import com.welsato.parent.module.login.normal.LoginCodeInputFragment
import com.welsato.parent.module.login.normal.PhoneLoginFragment
import com.welsato.parent.module.login.onekey.OneKeyLoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.bytedance.sdk.account.a.a.d_2 as SdkResponse
import com.bytedance.sdk.account.e.d_2 as SignInEntry

/**
 * The login sheet that other screens open through the login service: from the one-key page the
 * user picks another number, asks for a code and types it; the code page sends the login.
 */
@RunWith(RobolectricTestRunner::class)
class LoginDialogFragmentTest {

    /** The sign-in service this test answers for: it sends codes and refuses every code. */
    private class SignIn : SignInEntry() {
        /**
         * Numbers passed to the code request, in call order.
         */
        val codeRequests = mutableListOf<String>()
        /**
         * Number and code pairs passed to the login override, in call order.
         */
        val logins = mutableListOf<Pair<String, String>>()

        /**
         * Answers at once with a response that has nothing set. The test then expects the code
         * page.
         */
        override fun a(mobile: String, callback: b_2) {
            codeRequests.add(mobile)
            callback.d(SdkResponse<e>())
        }

        /**
         * Records the pair and answers with the message set and 1202. The code page is expected to
         * clear the typed code afterwards.
         */
        override fun a(mobile: String, code: String, captcha: String, callback: a_2) {
            logins.add(mobile to code)
            val response = SdkResponse<com.bytedance.sdk.account.g.a.d_2>()
            response.g = "Wrong code"
            callback.a(response, 1202)
        }
    }

    @After
    fun tearDown() {
        // @After runs even when a test fails, so the static entry and guide flag never carry into
        // the next test.
        SignInEntry.set(null)
        LoginDialogFragment.setShowGuideShown(false)
    }

    @Test
    fun theSheetSwitchesToPhoneLoginSendsTheCodeAndLogsInWithTheTypedCode() {
        val signIn = SignIn()
        // Installed before the sheet opens, so its pages reach this instance.
        SignInEntry.set(signIn)
        LoginSp.oneKeyLoginPhoneNumber = "138****0000"
        LoginSp.oneKeyLoginNetType = "mobile"
        LoginSp.oneKeyLoginPhoneNumberSaveTime = System.currentTimeMillis()
        // The flag is reset before opening as well as after, so this test does not depend on test
        // order.
        LoginDialogFragment.setShowGuideShown(false)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        load(ILoginService::class.java).showLoginDialog("homeworkDetail", activity)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single()
        // The from-action passed to the service is kept on the sheet.
        assertEquals("homeworkDetail", sheet.fromAction)
        // With the carrier number cached above, the sheet's newest child is the one-key page.
        val oneKey = sheet.childFragmentManager.fragments.last()
        assertTrue(oneKey is OneKeyLoginFragment)

        // Zeroing the shared last-click time before each click keeps the anti-shake listener from
        // treating consecutive clicks as one.
        AntiShakeClickListener.globalLastClickTime = 0
        oneKey.requireView().findViewById<View>(R.id.login_dialog_other_phone_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val phonePage = sheet.childFragmentManager.fragments.last()
        assertTrue(phonePage is PhoneLoginFragment)
        val phoneView = phonePage.requireView()
        // Typed with spaces. The recorded request is expected to hold the bare digits.
        phoneView.findViewById<EditText>(R.id.et_dialog_phone_number).setText("138 0000 0000")
        phoneView.findViewById<UICheckBox>(R.id.checkbox_agree).performClick()
        AntiShakeClickListener.globalLastClickTime = 0
        phoneView.findViewById<View>(R.id.login_dialog_get_code).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("13800000000"), signIn.codeRequests)

        val codePage = sheet.childFragmentManager.fragments.last()
        assertTrue(codePage is LoginCodeInputFragment)
        val codeView = codePage.requireView()
        // The code page shows the number without spaces, as it was sent.
        assertEquals("13800000000", codeView.findViewById<TextView>(R.id.login_dialog_phone_number).text.toString())
        // Typing the full code sends the login with no button press.
        codeView.findViewById<EditText>(R.id.vciv_code).setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("13800000000" to "1234"), signIn.logins)
        // The refused code is cleared for another try.
        assertEquals("", codeView.findViewById<EditText>(R.id.vciv_code).text.toString())
    }

    @Test
    fun aSpaceTypedAfterTwoDigitsIsDropped() {
        // No fake entry is installed here, since only the phone field's filtering is exercised.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        load(ILoginService::class.java).showLoginDialog("homeworkDetail", activity)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single()
        val phonePage = PhoneLoginFragment.newInstance()
        // commitNow makes the page's view exist when it is read on the next line.
        sheet.childFragmentManager.beginTransaction().replace(R.id.fl_container, phonePage).commitNow()
        val phoneNumber = phonePage.requireView().findViewById<EditText>(R.id.et_dialog_phone_number)

        phoneNumber.setText("13")
        // A space appended after two digits is expected to be rejected, leaving the text 13 with
        // the cursor at position 2.
        phoneNumber.text.append(" ")
        assertEquals("13", phoneNumber.text.toString())
        assertEquals(2, phoneNumber.selectionStart)
    }
}

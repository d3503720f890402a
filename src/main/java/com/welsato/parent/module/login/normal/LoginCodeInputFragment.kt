/*
 * Drives the verification-code step of a phone login. It reads the phone number and source action
 * from its arguments, shows the number, and starts the presenter's resend countdown on entry and
 * again after each successful send. The presenter reports back through the view methods:
 * showCountDown switches the resend button on or off, onLoginSuccess hands the result to
 * loginHandler, and onLoginError clears the code field and logs a failed attempt. The lateinit
 * loginHandler and tracker must be assigned before any code is entered or a login result arrives,
 * or reading them throws. Tapping the number or the re-enter link pops back to the previous
 * fragment.
 */
package com.welsato.parent.module.login.normal

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.login.LoginTracker
import com.welsato.parent.module.login.login.LoginListener
import com.welsato.parent.module.login.login.LoginView
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.ui.VerificationCodeInputView
import com.welsato.uikit.widget.view.FlatButton

class LoginCodeInputFragment : BaseMVPParentFragment<NormalLoginView, NormalLoginPresenter>(), View.OnClickListener,
    NormalLoginView,
    VerificationCodeInputView.OnInputListener {
    /**
     * Assigned from outside after construction, since newInstance sets none of these fields.
     */
    lateinit var loginHandler: LoginListener
    lateinit var codePresenter: LoginView
    lateinit var tracker: LoginTracker
    /**
     * Stays null when no "phone_number" argument was given. In that case code entry and resend do
     * nothing.
     */
    private var phoneNumber: String? = null
    private var fromAction: String = ""

    companion object {
        fun newInstance(): LoginCodeInputFragment {
            return LoginCodeInputFragment()
        }
    }

    fun onViewReset() {
    }

    override fun getLayoutId(): Int = R.layout.login_dialog_normal_login_code_input

    override fun initData() {
        super.initData()
        arguments?.apply {
            phoneNumber = getString("phone_number")
            // A missing argument becomes an empty string, so tracker calls always get a non-null
            // value.
            fromAction = getString("from_action") ?: ""
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        presenter.apply {
            // resend code count down
            beginCountDown()
        }
        clickListeners(this, *intArrayOf(R.id.login_dialog_resend_btn, R.id.login_dialog_reinput_number, R.id.login_dialog_phone_number))
        requireView().findViewById<VerificationCodeInputView>(R.id.vciv_code).setOnInputListener(this)
        phoneNumber?.let {
            requireView().findViewById<TextView>(R.id.login_dialog_phone_number).text = it
        }
    }

    override fun onCreatePresenter(): NormalLoginPresenter = createPresenter()

    override fun onVerificationCodeSent() {
        HToast.show(R.string.login_send_code_success)
        presenter.apply {
            // resend code count down
            beginCountDown()
        }
    }

    override fun showErrorToast(msg: String) {
        showToast(msg)
    }

    override fun showCountDown(seconds: Long) {
        // Example: with seconds = 30 the hint shows the timer text formatted with 30, and the
        // resend button is disabled and dimmed to 0.4 alpha. At 0 or below the no-code tip appears
        // and the button is enabled at full opacity.
        if (seconds > 0) {
            requireView().findViewById<TextView>(R.id.login_dialog_timer_hint).text =
                getString(R.string.login_dialog_timer_hint, seconds)
            requireView().findViewById<FlatButton>(R.id.login_dialog_resend_btn).isEnabled = false
            requireView().findViewById<FlatButton>(R.id.login_dialog_resend_btn).alpha = 0.4f

        } else {
            requireView().findViewById<TextView>(R.id.login_dialog_timer_hint).text =
                getString(R.string.login_dialog_no_code_tip)
            requireView().findViewById<FlatButton>(R.id.login_dialog_resend_btn).isEnabled = true
            requireView().findViewById<FlatButton>(R.id.login_dialog_resend_btn).alpha = 1.0f
        }
    }

    override fun onLoginSuccess(phoneNumber: String, userEntity: UserEntity) {
        loginHandler.onPhoneLoginRequested(phoneNumber, userEntity, "mobile_code_login", false)
    }

    override fun onLoginError(msg: String) {
        // A login result can arrive after the view is gone. Returning early keeps the requireView
        // calls below from throwing IllegalStateException.
        if (view?.findViewById<VerificationCodeInputView>(R.id.vciv_code) == null) {
            return
        }
        requireView().findViewById<VerificationCodeInputView>(R.id.vciv_code).reset()
        showToast(msg)
        // The failure is logged through logLoginSuccessEvent with status "fail" and the error
        // message.
        tracker.logLoginSuccessEvent(
            "mobile_code_login", "mobile_code_login",
            fromAction, "fail", msg, "popup"
        )
    }

    override fun isViewDestroyed(): Boolean {
        // A fragment with no attached activity also counts as destroyed.
        return activity?.isFinishing ?: true
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<VerificationCodeInputView>(R.id.vciv_code)?.let {
            // Reopens the keyboard on the code field every time the fragment resumes.
            it.openIME()
        }
    }

    override fun onCodeInput(code: String?) {
        // Login starts only when both the entered code and the stored number are non-empty, which
        // is what makes the !! below hold.
        if (!code.isNullOrEmpty() && !TextUtils.isEmpty(phoneNumber)) {
            presenter.login(phoneNumber!!, code)
            tracker.logLoginClick("mobile_code_login", fromAction, "popup")
        }
    }

    fun createPresenter(): NormalLoginPresenter {
        return NormalLoginPresenter()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_dialog_resend_btn -> {
                phoneNumber?.let {
                    tracker.logSendVerificationCode(fromAction, "popup")
                    presenter.sendVerificationCode(it)
                    // The countdown restarts at once on resend, and onVerificationCodeSent
                    // restarts it again if the send succeeds.
                    presenter.beginCountDown()
                }
            }
            R.id.login_dialog_reinput_number -> {
                // Both links pop back to the prior back-stack entry. With no fragment manager,
                // nothing happens.
                fragmentManager?.popBackStackImmediate()
            }
            R.id.login_dialog_phone_number -> {
                fragmentManager?.popBackStackImmediate()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

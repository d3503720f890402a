/*
 * Second step of a phone login dialog: it shows the phone number from the arguments, starts a
 * resend countdown and submits the entered code for login. The presenter reports back through the
 * NormalLoginView callbacks. Countdown ticks enable or disable the resend button, a successful
 * send restarts the countdown, a successful login is passed to loginHandler, and a failed one
 * clears the code input. loginHandler and tracker are lateinit, so they must be assigned before a
 * code is entered or a button is clicked, or access throws.
 */
package com.welsato.parent.module.login.normal

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.login.LoginTracker
import com.welsato.parent.module.login.login.LoginListener
import com.welsato.parent.module.login.login.LoginView
import com.welsato.parent.module.login.ui.VerificationCodeInputView
import com.welsato.parent.module.login.model.UserEntity

class NormalLoginDialogCodeInputFragment : BaseMVPParentFragment<NormalLoginView, NormalLoginPresenter>(), View.OnClickListener, NormalLoginView, VerificationCodeInputView.OnInputListener {

    private var mPhoneNumber: String? = null

    /**
     * Defaults to empty so tracker calls still get a non-null source when the argument is missing.
     */
    private var fromAction: String = ""

    lateinit var loginView: LoginView
    lateinit var loginHandler: LoginListener
    lateinit var tracker: LoginTracker

    override fun onCreatePresenter(): NormalLoginPresenter {
        return NormalLoginPresenter()
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            mPhoneNumber = it.getString("phone_number")
            fromAction = it.getString("from_action") ?: ""
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)

        // The countdown starts as soon as the view is built, so the resend button stays disabled
        // until showCountDown reports a count of zero or less.
        presenter.beginCountDown()

        ViewClickBinder.bind(this, this)

        view.findViewById<VerificationCodeInputView>(R.id.vciv_code).setOnInputListener(this)

        mPhoneNumber?.let {
            view.findViewById<TextView>(R.id.login_dialog_phone_number).text = it
        }
    }

    override fun getLayoutId() = R.layout.login_dialog_normal_login_code_input

    fun onInput() {
    }

    override fun onCodeInput(code: String?) {
        // Stops when the code or phone number is null or empty; the !! on the next line relies on
        // this check.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(mPhoneNumber)) {
            return
        }
        presenter.login(mPhoneNumber!!, code!!)

        tracker.logLoginClick("mobile_code_login", fromAction, "popup")
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<VerificationCodeInputView>(R.id.vciv_code)?.openIME()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_dialog_resend_btn -> {
                mPhoneNumber?.let {
                    tracker.logSendVerificationCode(fromAction, "popup")
                    presenter.sendVerificationCode(it)
                    // Resend restarts the countdown at once, and onVerificationCodeSent starts it
                    // again when the send succeeds.
                    presenter.beginCountDown()
                }
            }
            // The re-enter link and the phone number text both pop back to the previous fragment
            // on the back stack.
            R.id.login_dialog_reinput_number -> {
                fragmentManager?.popBackStackImmediate()
            }
            R.id.login_dialog_phone_number -> {
                fragmentManager?.popBackStackImmediate()
            }
        }
    }

    override fun onVerificationCodeSent() {
        HToast.show(R.string.login_send_code_success)
        presenter.beginCountDown()
    }

    override fun showErrorToast(msg: String) {
        showToast(msg)
    }

    override fun showCountDown(count: Long) {
        // A count above zero shows the remaining time and disables the resend button at alpha 0.4.
        // Zero or below shows the no-code tip and re-enables it at full opacity.
        if (count > 0) {
            requireView().findViewById<TextView>(R.id.login_dialog_timer_hint).text = getString(R.string.login_dialog_timer_hint, count)
            requireView().findViewById<TextView>(R.id.login_dialog_resend_btn).isEnabled = false
            requireView().findViewById<TextView>(R.id.login_dialog_resend_btn).setTextColor(ColorResolver.resolve(R.color.button_color_disable))
            requireView().findViewById<TextView>(R.id.login_dialog_resend_btn).alpha = 0.4f
        } else {
            requireView().findViewById<TextView>(R.id.login_dialog_timer_hint).text = getString(R.string.login_dialog_no_code_tip)
            requireView().findViewById<TextView>(R.id.login_dialog_resend_btn).isEnabled = true
            requireView().findViewById<TextView>(R.id.login_dialog_resend_btn).setTextColor(ColorResolver.resolve(R.color.button_color_normal))
            requireView().findViewById<TextView>(R.id.login_dialog_resend_btn).alpha = 1f
        }

    }

    override fun onLoginSuccess(phoneNumber: String, userEntity: UserEntity) {
        loginHandler.onPhoneLoginRequested(phoneNumber, userEntity, "mobile_code_login", false)
    }

    override fun onLoginError(msg: String) {
        // Returns if the view is already gone, so the requireView call below cannot throw after
        // the view is destroyed.
        if (view?.findViewById<VerificationCodeInputView>(R.id.vciv_code) == null) return
        requireView().findViewById<VerificationCodeInputView>(R.id.vciv_code).reset()
        showToast(msg)

        // Failures go through logLoginSuccessEvent with the status "fail" and the error message.
        tracker.logLoginSuccessEvent("mobile_code_login", "mobile_code_login", fromAction, "fail", msg, "popup")
    }

    override fun isViewDestroyed(): Boolean {
        // A fragment with no activity (null) counts as destroyed, and so does one whose activity
        // is finishing.
        return activity?.isFinishing ?: true
    }

    companion object {
        fun newInstance(): NormalLoginDialogCodeInputFragment {
            return NormalLoginDialogCodeInputFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Runs a phone-number and verification-code login screen. Text watchers on the two inputs keep the
 * validity flags that enable or disable the send-code and login buttons. Clicks are validated here
 * and then passed to the presenter. View callbacks (code sent, countdown ticks, errors, login
 * result) update the send button and hand the result to the host activity. The
 * onVerificationSending flag lasts from a successful send until the countdown reaches zero, and it
 * stops phone edits from re-enabling the send button in that window.
 */
package com.welsato.parent.module.login.normal

import android.graphics.Typeface
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.UIUtils
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.login.LoginTracker
import com.welsato.parent.module.login.login.LoginListener
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import kotlinx.android.synthetic.main.login_fragment_normal_login.*

class NormalLoginFragment : BaseMVPParentFragment<NormalLoginView, NormalLoginPresenter>(), View.OnClickListener, NormalLoginView {

    // Tracks whether the current phone text matches TEL_REGEX. Together with
    // verificationCodeValid, it decides whether fb_login is enabled.
    private var numberValid: Boolean = false
    private var verificationCodeValid: Boolean = false
    // Set by updateVerificationSend and cleared when showCountDown reaches zero. While it is true,
    // the phone watcher leaves the send button disabled.
    private var onVerificationSending: Boolean = false
    private val tracker = LoginTracker(this)
    private var fromAction: String = ""

    // matches() needs the whole string to match: a 1 followed by ten digits, 11 characters in all.
    // For example "10000000000" passes, while "1000000000" (10 digits) fails.
    private val TEL_REGEX = "[1]\\d{10}"
    // Exactly four digits, so "123" and "12345" both fail.
    private val VERIFICATION_CODE_REGEX = "\\d{4}"

    companion object {}

    override fun onCreatePresenter(): NormalLoginPresenter = NormalLoginPresenter()

    override fun getLayoutId(): Int = R.layout.login_fragment_normal_login

    override fun initViews(view: View) {
        super.initViews(view)
        // Defaults to empty and is passed to every tracker call on this page.
        fromAction = arguments?.getString("extra_from_action", "") ?: ""
        // Both flags are still false here, so both buttons start disabled.
        tv_send_verification_code.isEnabled = numberValid
        fb_login.isEnabled = (numberValid && verificationCodeValid)
        setAgreementPolicyClick()
        initListeners()
        requirePhoneNumberInputFocus()
        // The watchers are already registered, so these setText calls update the flags and buttons
        // as if the user had typed. loginMobile is the number that login() last saved.
        if (NCAppContext.getInstance().isDebug) {
            et_phone_number.setText(DebugPanelSharedPs.loginMobile)
            if (et_phone_number.text.toString().startsWith("1234")) {
                et_verification_code.setText("1234")
            }
        }
    }

    override fun onLogin() {
    }

    override fun onLogout() {
    }

    private fun initListeners() {
        // Both views report to this fragment's onClick, which tells them apart by id.
        ViewClickBinder.setOnClickListeners(this, this, tv_send_verification_code, fb_login)
        et_phone_number.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimming before the match means surrounding spaces are ignored. The tracker logs
                // again on every edit that leaves the number valid.
                numberValid = s.toString().trim().matches(TEL_REGEX.toRegex())
                if (numberValid) {
                    tracker.logEnterNumberClick(fromAction, "page")
                }
                if (!onVerificationSending) {
                    tv_send_verification_code.isEnabled = numberValid
                }
                fb_login.isEnabled = (numberValid && verificationCodeValid)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        et_phone_number.setOnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                tracker.logEnterNumberFocus(fromAction, "page")
            }
        }
        et_verification_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only the login button depends on the code. The send button is driven by the
                // phone field alone.
                verificationCodeValid = s.toString().trim().matches(VERIFICATION_CODE_REGEX.toRegex())
                fb_login.isEnabled = numberValid && verificationCodeValid
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Rebuilds the agreement text in the default color once checked. This undoes the warning
        // color applied after the shake in agreementChecked.
        checkbox_agree.setOnCheckedChangedListener(object : UICheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(checkbox: UICheckBox, isChecked: Boolean) {
                if (isChecked) {
                    setAgreementPolicyClick()
                }
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_send_verification_code -> {
                tracker.logSendVerificationCode(fromAction, "page")
                sendVerificationCode()
            }
            R.id.fb_login -> {
                tracker.logLoginClick("mobile_code_login", fromAction, "page")
                // The keyboard is hidden before validation, so any failure toast is not covered by
                // it.
                UIUtils.hideSoftInput(requireContext(), et_verification_code)
                login()
            }
        }
    }

    // Marks the sending state first, then starts the countdown, then moves focus to the code field
    // so the user can type the code straight away.
    override fun onVerificationCodeSent() {
        showToast(resources.getString(R.string.login_send_code_success))
        updateVerificationSend()
        presenter.beginCountDown()
        requireVerificationCodeInputFocus()
    }

    // Restores the send button to its default bold, enabled label after a failed request.
    override fun showErrorToast(msg: String) {
        showToast(msg)
        tv_send_verification_code.text = getString(R.string.login_get_code)
        tv_send_verification_code.setTextColor(resources.getColor(R.color.brandThemeColor))
        tv_send_verification_code.isEnabled = true
        tv_send_verification_code.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    // A positive count shows the remaining seconds. At zero or below, the sending state ends and
    // the button is re-enabled only if the current number is valid.
    override fun showCountDown(countTime: Long) {
        if (countTime > 0) {
            tv_send_verification_code.text = getString(R.string.login_resend_captcha, countTime)
        } else {
            tv_send_verification_code.text = getString(R.string.login_resend_captcha_complete)
            tv_send_verification_code.isEnabled = numberValid
            tv_send_verification_code.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            onVerificationSending = false
        }
    }

    // If the host activity does not implement LoginListener, the result is dropped.
    override fun onLoginSuccess(phoneNumber: String, entity: UserEntity) {
        (activity as? LoginListener)?.onPhoneLoginRequested(phoneNumber, entity, "mobile_code_login", false)
    }

    override fun onLoginError(msg: String) {
        (activity as? LoginListener)?.onLoginError(msg)
    }

    // A missing activity counts as destroyed.
    override fun isViewDestroyed(): Boolean {
        return activity?.isFinishing ?: true
    }

    // On an invalid number, validatorPhoneNumber has already shown a toast, so this simply
    // returns.
    private fun sendVerificationCode() {
        if (!validatorPhoneNumber()) {
            return
        }
        val phoneNumber = et_phone_number.text.toString().trim()
        presenter.sendVerificationCode(phoneNumber)
    }

    // The view is made focusable before requestFocus, which has no effect on a non-focusable view.
    private fun requirePhoneNumberInputFocus() {
        et_phone_number.isFocusable = true
        et_phone_number.isFocusableInTouchMode = true
        et_phone_number.requestFocus()
    }

    private fun requireVerificationCodeInputFocus() {
        et_verification_code.isFocusable = true
        et_verification_code.isFocusableInTouchMode = true
        et_verification_code.requestFocus()
    }

    private fun updateVerificationSend() {
        tv_send_verification_code.isEnabled = false
        tv_send_verification_code.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        onVerificationSending = true
    }

    // Checks run in order: phone format, then a non-empty code, then the agreement. The code is
    // only tested for emptiness here, but the button is enabled only while it matches the
    // four-digit pattern. The number is saved before the request, for the debug prefill in
    // initViews.
    private fun login() {
        if (!validatorPhoneNumber()) {
            return
        }
        val code = et_verification_code.text.toString().trim()
        if (code.isEmpty()) {
            showToast(resources.getString(R.string.login_input_code_text))
            return
        }
        if (!agreementChecked()) {
            return
        }
        val phoneNumber = et_phone_number.text.toString().trim()
        DebugPanelSharedPs.loginMobile = phoneNumber
        presenter.login(phoneNumber, code)
    }

    // Returns false when the fragment has no activity, as well as for an empty or malformed
    // number. A toast is shown in either case.
    private fun validatorPhoneNumber(): Boolean {
        var valid = false
        if (activity != null) {
            val phoneNumber = et_phone_number.text.toString().trim()
            if (phoneNumber.isNotEmpty()) {
                valid = phoneNumber.matches(TEL_REGEX.toRegex())
            }
        }
        if (!valid) {
            showToast(getString(R.string.login_error_mobile_number_msg))
        }
        return valid
    }


    // Returns the checkbox state at once. When unchecked, the recolor and hint come later, when
    // the shake animation ends.
    private fun agreementChecked(): Boolean {
        val isChecked = checkbox_agree.isChecked
        if (!isChecked) {
            val shakeAnim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.login_uncheck_shake)
            shakeAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    setAgreementPolicyClick(R.color.login_checkbox_uncheck_text_color)
                    HToast.show(R.string.login_page_agreement_unchecked_hint)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            checkbox_container.startAnimation(shakeAnim)
        }
        return isChecked
    }

    // Builds the agreement line with the two bracketed titles in the given color and clickable.
    // The same color is passed to each span, so updateDrawState repaints with it. The activity!!
    // calls throw if the fragment is detached.
    private fun setAgreementPolicyClick(color: Int = R.color.brandThemeColor) {
        SpanUtils.with(tv_agreement_policy)
                .append("已阅读并同意我们的")
                .append("《用户协议》")
                .setForegroundColor(activity!!.resources.getColor(color))
                .setClickSpan(UserAgreementSpan(color))
                .append("和")
                .append("《隐私政策》")
                .setForegroundColor(activity!!.resources.getColor(color))
                .setClickSpan(PrivacyPolicySpan(color))
                .create()
    }

    // Creates the page info once and reuses the cached instance after that.
    override fun getPageInfo(): PageInfo? {
        if(curPageInfo == null){
            curPageInfo = PageInfo.create("login")
        }
        return curPageInfo
    }

    // updateDrawState returns early when the fragment is not added, because resources need an
    // attached fragment. Otherwise it applies the color without an underline. A click opens the
    // agreement page through WebViewService only when a host activity exists.
    private inner class UserAgreementSpan(private val color: Int) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            if (!isAdded) {
                return
            }
            ds.color = this@NormalLoginFragment.resources.getColor(color)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val hostActivity = activity
            if (hostActivity != null) {
                load(WebViewService::class.java)
                        .startWebActivity2(hostActivity, "https://cdn.example/agreement.html", null)
            }
        }
    }

    // Mirrors UserAgreementSpan, opening the privacy page instead and following the same isAdded
    // and activity checks.
    private inner class PrivacyPolicySpan(private val color: Int) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            if (!isAdded) {
                return
            }
            ds.color = this@NormalLoginFragment.resources.getColor(color)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val activity = activity
            if (activity != null) {
                load(WebViewService::class.java)
                        .startWebActivity2(activity, "https://cdn.example/privacy.html", null)
            }

        }
    }

}

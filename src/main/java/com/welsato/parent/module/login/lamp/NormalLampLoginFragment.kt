/*
 * Drives a phone-number and code login screen, with a presenter doing the sending, the countdown
 * and the login call. Two text watchers keep numberValid and verificationCodeValid current, and
 * these flags decide whether the send and login buttons are enabled. A send click checks the
 * number and the agreement checkbox, then asks the presenter for a code; the presenter calls back
 * onVerificationCodeSent, then showCountDown on each tick. A login click runs the same checks and
 * calls presenter.login. Its result goes to the host activity when that activity is a
 * LoginListener.
 */
package com.welsato.parent.module.login.lamp

import android.graphics.Typeface
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.annotation.ColorRes

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.login.LoginTracker
import com.welsato.parent.module.login.login.LoginListener
import com.welsato.parent.module.login.normal.NormalLoginPresenter
import com.welsato.parent.module.login.normal.NormalLoginView
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.module.web.api.WebViewService
import kotlinx.android.synthetic.main.login_fragment_normal_lamp_login.*

class NormalLampLoginFragment : BaseMVPParentFragment<NormalLoginView, NormalLoginPresenter>(), View.OnClickListener,
    NormalLoginView {

    companion object

    // Every event logged through this tracker carries fromAction and the "page" label.
    private val tracker = LoginTracker(this)
    // Filled from the "extra_from_action" argument in initViews, and stays empty when that
    // argument is missing.
    private var fromAction: String = ""

    // Updated on each phone edit, and also read by showCountDown when the countdown ends.
    private var numberValid = false
    private var verificationCodeValid = false
    // True from a successful send until showCountDown reaches zero. While it is true, phone edits
    // do not change the send button.
    private var onVerificationSending = false

    // matches() must cover the whole string, so this takes "1" followed by exactly ten digits: 11
    // digits pass, 10 or 12 digits fail.
    private val TEL_REGEX = "[1]\\d{10}"
    // Exactly four digits, so "123" and "12345" both fail.
    private val VERIFICATION_CODE_REGEX = "\\d{4}"

    override fun onCreatePresenter(): NormalLoginPresenter {
        return NormalLoginPresenter()
    }


    // Both flags start false, so both buttons start disabled. Listeners are attached before the
    // debug prefill so that the watchers work out the flags from the prefilled text.
    override fun initViews(view: View) {
        super.initViews(view)
        fromAction = arguments?.getString("extra_from_action", "") ?: ""
        tv_send_verification_code.isEnabled = numberValid
        fb_login.isEnabled = numberValid && verificationCodeValid
        setAgreementPolicyClick()
        initListeners()
        requirePhoneNumberInputFocus()
        // Debug builds only: the last stored login number is restored, and a fixed code is filled
        // in when that number has the fixed prefix.
        if (NCAppContext.getInstance().isDebug) {
            et_phone_number.setText(DebugPanelSharedPs.loginMobile)
            if (et_phone_number.text.toString().startsWith("1234")) {
                et_verification_code.setText("1234")
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.login_fragment_normal_lamp_login
    }


    override fun onLogin() {

    }

    override fun onLogout() {

    }

    private fun initListeners() {
        ViewClickBinder.setOnClickListeners(this, this, tv_send_verification_code, fb_login)
        et_phone_number.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed before matching, so spaces at either end do not make the
                // number invalid.
                numberValid = s.toString().trim().matches(TEL_REGEX.toRegex())
                if (numberValid) {
                    // Logged on every edit that leaves a valid number, so one visit can log this
                    // more than once.
                    tracker.logEnterNumberClick(fromAction, "page")
                }
                if (!onVerificationSending) {
                    tv_send_verification_code.isEnabled = numberValid
                }
                // Login needs both flags, so editing the number to something invalid disables
                // login even when the code is valid.
                fb_login.isEnabled = numberValid && verificationCodeValid
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        et_phone_number.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                tracker.logEnterNumberFocus(fromAction, "page")
            }
        }

        et_verification_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                verificationCodeValid = s.toString().trim().matches(VERIFICATION_CODE_REGEX.toRegex())
                fb_login.isEnabled = numberValid && verificationCodeValid
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Only checking the box rebuilds the agreement text; unchecking it does nothing here.
        checkbox_agree.setOnCheckedChangedListener(object : UICheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(checkbox: UICheckBox, isChecked: Boolean) {
                if (isChecked) {
                    setAgreementPolicyClick()
                }
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_send_verification_code -> {
                tracker.logSendVerificationCode(fromAction, "page")
                sendVerificationCode()
            }
            R.id.fb_login -> {
                tracker.logLoginClick("mobile_code_login", fromAction, "page")
                // The keyboard is hidden before the input checks run, so it is also hidden when a
                // check fails.
                UIUtils.hideSoftInput(requireContext(), et_verification_code)
                login()
            }
        }
    }

    // updateVerificationSend sets onVerificationSending before the countdown starts, so no phone
    // edit made during the countdown can re-enable the send button.
    override fun onVerificationCodeSent() {
        showToast(resources.getString(R.string.login_send_code_success))
        updateVerificationSend()
        presenter.beginCountDown() // 开启倒计时
        requireVerificationCodeInputFocus()
    }

    // Puts the send button back to its enabled, bold, white "get code" state whatever numberValid
    // currently is.
    override fun showErrorToast(msg: String) {
        showToast(msg)
        tv_send_verification_code.text = getString(R.string.login_get_code)
        tv_send_verification_code.setTextColor(resources.getColor(R.color.white))
        tv_send_verification_code.isEnabled = true
        tv_send_verification_code.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    // A positive value, for example 42, is formatted into the resend label. Zero or less shows the
    // completion label, enables the button only if the current number is valid, and ends the
    // sending state.
    override fun showCountDown(leftTimeSecond: Long) {
        if (leftTimeSecond > 0) {
            tv_send_verification_code.text = getString(R.string.login_resend_captcha, leftTimeSecond)
        } else {
            tv_send_verification_code.text = getString(R.string.login_resend_captcha_complete)
            tv_send_verification_code.isEnabled = numberValid
            tv_send_verification_code.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            onVerificationSending = false
        }

    }

    // Sent to the host with the "mobile_code_login" type and false. If the host is not a
    // LoginListener, nothing happens.
    override fun onLoginSuccess(phoneNumber: String, entity: UserEntity) {
        (activity as? LoginListener)?.onPhoneLoginRequested(phoneNumber, entity, "mobile_code_login", false)
    }

    override fun onLoginError(msg: String) {
        (activity as? LoginListener)?.onLoginError(msg)
    }

    // Counts as destroyed when there is no activity or when the activity is finishing.
    override fun isViewDestroyed(): Boolean {
        return if (activity != null) requireActivity().isFinishing else true
    }

    // Created on first call and reused after that.
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("login")
        }
        return curPageInfo
    }

    // The number is checked before the agreement, so an invalid number gives only its own toast
    // and no shake animation.
    private fun sendVerificationCode() {
        if (!validatorPhoneNumber()) {
            return
        }

        if (!agreementChecked()) {
            return
        }
        presenter.sendVerificationCode(et_phone_number.text.toString().trim())
    }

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

    // Disabled and switched to normal weight until showCountDown reaches zero or showErrorToast
    // restores the button.
    private fun updateVerificationSend() {
        tv_send_verification_code.isEnabled = false
        tv_send_verification_code.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        onVerificationSending = true
    }

    // The code is only checked for being empty here. The four-digit rule applies only through the
    // login button's enabled state.
    private fun login() {
        if (!validatorPhoneNumber()) {
            return
        }

        val verificationCode = et_verification_code.text.toString().trim()
        if (verificationCode.isEmpty()) {
            showToast(resources.getString(R.string.login_input_code_text))
            return
        }

        if (!agreementChecked()) {
            return
        }

        val phoneNumber = et_phone_number.text.toString().trim()
        // The number is stored before the request, so the debug prefill restores it even when
        // login fails.
        DebugPanelSharedPs.loginMobile = phoneNumber
        presenter.login(phoneNumber, verificationCode)
    }

    // Returns false and shows the toast both for a bad number and when the fragment has no
    // activity.
    private fun validatorPhoneNumber(): Boolean {
        var isMatchPhone = false
        if (activity != null) {
            val phone = et_phone_number.text.toString().trim()
            if (phone.isNotEmpty()) {
                isMatchPhone = phone.matches(TEL_REGEX.toRegex())
            }
        }

        if (!isMatchPhone) {
            showToast(getString(R.string.login_error_mobile_number_msg))
        }

        return isMatchPhone
    }

    // The same color resource is given to each span, which reads it again each time it draws.
    private fun setAgreementPolicyClick(@ColorRes color: Int = R.color.login_9bdbff) {
        SpanUtils.a(tv_agreement_policy)
            .a("已阅读并同意我们的")
            .a("《用户协议》")
            .a(activity!!.resources.getColor(color))
            .a(AgreementSpan(color))
            .a("和")
            .a("《隐私政策》")
            .a(activity!!.resources.getColor(color))
            .a(PrivacySpan(color))
            .a()
    }

    // Returns at once. The hint toast and the rebuilt agreement text come only when the shake
    // animation ends, after the caller has already stopped.
    private fun agreementChecked(): Boolean {
        val agreementChecked = checkbox_agree.isChecked
        if (!agreementChecked) {
            val checkboxUncheckedShakeAnim = AnimationUtils.loadAnimation(
                activity,
                R.anim.login_uncheck_shake
            )
            checkboxUncheckedShakeAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    setAgreementPolicyClick()
                    HToast.show(R.string.login_page_agreement_unchecked_hint)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            checkbox_container.startAnimation(checkboxUncheckedShakeAnim)
        }
        return agreementChecked
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // A click opens the privacy page through WebViewService, and only while an activity is
    // attached.
    private inner class PrivacySpan constructor(@ColorRes private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            val activity = activity
            if (activity != null) {
                load(WebViewService::class.java).startWebActivity2(
                    activity,
                    "https://legal.example/privacy.html",
                    null
                )
            }
        }

        /**
         * Skipped when the fragment is not added, because resources needs an attached fragment.
         * Otherwise it sets the link color and removes the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            if (!isAdded) {
                return
            }
            ds.color = resources.getColor(color)
            ds.isUnderlineText = false
        }

    }

    // Works like PrivacySpan, but a click opens the user agreement page.
    private inner class AgreementSpan constructor(@ColorRes private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            val activity = activity
            if (activity != null) {
                load(WebViewService::class.java).startWebActivity2(
                    activity,
                    "https://legal.example/agreement.html",
                    null
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (!isAdded) {
                return
            }
            ds.color = resources.getColor(color)
            ds.isUnderlineText = false
        }

    }
}

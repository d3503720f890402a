/*
 * Runs a login screen where the user signs in with a phone number and a verification code. Two
 * text watchers keep the isPhoneValid and isCodeValid flags, and those flags switch the send-code
 * and login buttons on and off. Button clicks go through onClick to the presenter, and the
 * presenter answers through the NormalLoginView callbacks. During a countdown, isCountingDown
 * stops the phone watcher from turning the send-code button back on. A login goes ahead only when
 * the phone is valid, the code is not empty and the agreement box is checked, and the result is
 * handed to the host activity.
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
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.UIUtils
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.login.LoginTracker
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.login.LoginListener
import com.welsato.uikit.module.toast.HToast
import com.welsato.uikit.widget.view.FlatButton

/**
 * 手机号验证码登录 Fragment
 */
class MobileCodeLoginFragment : BaseMVPParentFragment<NormalLoginView, NormalLoginPresenter>(), View.OnClickListener, NormalLoginView {

    private val loginTracker = LoginTracker(this)
    /**
     * Read from the arguments in initViews and left empty when the argument is absent; every
     * tracker call passes it along.
     */
    private var fromAction: String = ""
    /**
     * Both flags change only in the text watchers, and the login button is enabled only while both
     * are true.
     */
    private var isPhoneValid: Boolean = false
    private var isCodeValid: Boolean = false
    /**
     * Set to true by startCountdown and back to false only when showCountDown gets zero or less.
     */
    private var isCountingDown: Boolean = false
    /**
     * matches needs the whole string to fit: a 1 followed by ten digits, so "13812345678" passes,
     * while "1381234567" or "+8613812345678" fail.
     */
    private val phoneRegex = "[1]\\d{10}"
    /**
     * Exactly four digits, so "123" and "12345" both fail.
     */
    private val codeRegex = "\\d{4}"

    /**
     * Delegates to createPresenter, which builds a new NormalLoginPresenter on each call.
     */
    override fun onCreatePresenter(): NormalLoginPresenter {
        return createPresenter()
    }

    fun createPresenter(): NormalLoginPresenter {
        return NormalLoginPresenter()
    }

    /**
     * The order matters: both flags start false, so both buttons begin disabled, and the listeners
     * are attached before the debug prefill so its setText runs the watchers and updates the flags
     * and buttons.
     */
    override fun initViews(view: View) {
        super.initViews(view)

        fromAction = arguments?.getString("extra_from_action", "") ?: ""

        // 初始化按钮状态
        (requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton).isEnabled = isPhoneValid
        (requireView().findViewById<View>(R.id.fb_login) as com.welsato.parent.module.commonui.button.FlatButton).isEnabled = isPhoneValid && isCodeValid

        // 构建协议链接
        buildAgreementSpans(R.color.brandThemeColor)

        // 设置监听器
        setupListeners()

        // 获取焦点
        focusPhoneInput()

        // 测试包自动填充
        if (NCAppContext.getInstance().isDebug()) {
            (requireView().findViewById<View>(R.id.et_phone_number) as EditText).setText(DebugPanelSharedPs.loginMobile)
            // Reads back the number that was just set; when it starts with the prefix, the code
            // field gets four digits that pass codeRegex, so the login button is enabled if the
            // phone is also valid.
            val phoneNumber = (requireView().findViewById<View>(R.id.et_phone_number) as EditText).text.toString()
            if (phoneNumber.startsWith("1234")) {
                (requireView().findViewById<View>(R.id.et_verification_code) as EditText).setText("1234")
            }
        }
    }

    /**
     * Uses requireView, so it must run only after the view exists, as initViews ensures.
     */
    private fun setupListeners() {
        // 点击监听器
        clickListeners(this,
            requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton,
            requireView().findViewById<View>(R.id.fb_login) as com.welsato.parent.module.commonui.button.FlatButton
        )

        // 手机号输入监听
        (requireView().findViewById<View>(R.id.et_phone_number) as EditText).addTextChangedListener(object : TextWatcher {
            // Runs after every edit and trims first, so " 13812345678 " still counts as valid.
            override fun afterTextChanged(s: Editable?) {
                val phoneStr = s.toString().trim()
                isPhoneValid = phoneStr.matches(phoneRegex.toRegex())
                if (isPhoneValid) {
                    // Logged on every edit that leaves a valid number, not just the first one.
                    loginTracker.logEnterNumberClick(fromAction, "page")
                }
                // While a countdown runs, the send-code button stays disabled whatever the number
                // is; the login button is still recomputed on each edit.
                if (!isCountingDown) {
                    (requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton).isEnabled = isPhoneValid
                }
                (requireView().findViewById<View>(R.id.fb_login) as com.welsato.parent.module.commonui.button.FlatButton).isEnabled = isPhoneValid && isCodeValid
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        (requireView().findViewById<View>(R.id.et_phone_number) as EditText).onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Logged each time the phone field gains focus, not only the first time.
                loginTracker.logEnterNumberFocus(fromAction, "page")
            }
        }

        // 验证码输入监听
        (requireView().findViewById<View>(R.id.et_verification_code) as EditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val codeStr = s.toString().trim()
                // Any text other than exactly four digits after trimming clears isCodeValid and
                // disables the login button.
                isCodeValid = codeStr.matches(codeRegex.toRegex())
                (requireView().findViewById<View>(R.id.fb_login) as com.welsato.parent.module.commonui.button.FlatButton).isEnabled = isPhoneValid && isCodeValid
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 协议勾选监听
        (requireView().findViewById<View>(R.id.checkbox_agree) as UICheckBox).setOnCheckedChangedListener(object : UICheckBox.OnCheckedChangeListener {
            // Only checking the box matters: it restores the brand color after checkAgreement has
            // switched the text to the unchecked color, and unchecking does nothing.
            override fun onCheckedChanged(checkbox: UICheckBox, isChecked: Boolean) {
                if (isChecked) {
                    buildAgreementSpans(R.color.brandThemeColor)
                }
            }
        })
    }

    /**
     * ClickAgent records the click before dispatch by view id, and clicks on any other id are
     * ignored. For login, the keyboard is hidden before the checks in submitLogin run.
     */
    override fun onClick(view: View) {
        ClickAgent.onClick(view)
        val id = view.id
        if (id == R.id.tv_send_verification_code) {
            loginTracker.logSendVerificationCode(fromAction, "page")
            sendVerificationCode()
        } else if (id == R.id.fb_login) {
            loginTracker.logLoginClick("mobile_code_login", fromAction, "page")
            UIUtils.hideSoftInput(requireContext(), requireView().findViewById<EditText>(R.id.et_verification_code))
            submitLogin()
        }
    }

    // =================== Presenter 回调实现 ===================

    override fun onLogin() {}

    override fun onLogout() {}

    /**
     * startCountdown runs before presenter.beginCountDown, so the button is disabled and
     * isCountingDown is set before any tick arrives; then focus moves to the code field.
     */
    override fun onVerificationCodeSent() {
        showToast(resources.getString(R.string.login_send_code_success))
        startCountdown()
        presenter.beginCountDown()
        focusCodeInput()
    }

    /**
     * Puts the send-code button back to its original label, brand color and bold style, and
     * enables it whether or not the phone is currently valid.
     */
    override fun showErrorToast(msg: String) {
        showToast(msg)
        (requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton).text = getString(R.string.login_get_code)
        (requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton).setTextColor(resources.getColor(R.color.brandThemeColor))
        (requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton).isEnabled = true
        (requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
    }

    /**
     * For example, ticks of 3, 2 and 1 show the resend label with that number. At 0 the completion
     * label shows, the button is enabled only if the phone is valid, and the watcher takes over
     * enabling it again.
     */
    override fun showCountDown(emitCount: Long) {
        if (emitCount > 0) {
            (requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton).text = getString(R.string.login_resend_captcha, emitCount)
        } else {
            (requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton).text = getString(R.string.login_resend_captcha_complete)
            (requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton).isEnabled = isPhoneValid
            (requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            isCountingDown = false
        }
    }

    /**
     * Passes the phone number, the entity, the "mobile_code_login" tag and false to the host, but
     * only if the activity implements LoginListener; otherwise the result is dropped.
     */
    override fun onLoginSuccess(phoneNumber: String, entity: UserEntity) {
        (activity as? LoginListener)?.onPhoneLoginRequested(phoneNumber, entity, "mobile_code_login", false)
    }

    override fun onLoginError(msg: String) {
        (activity as? LoginListener)?.onLoginError(msg)
    }

    /**
     * Reports the view as destroyed when there is no activity or the activity is finishing.
     */
    override fun isViewDestroyed(): Boolean {
        return activity?.isFinishing ?: true
    }

    // =================== 私有方法 ===================

    private fun sendVerificationCode() {
        // validatePhone has already shown the error toast, so an invalid number just returns
        // without sending a request.
        if (!validatePhone()) return
        val phoneNumber = (requireView().findViewById<View>(R.id.et_phone_number) as EditText).text.toString().trim()
        presenter.sendVerificationCode(phoneNumber)
    }

    private fun focusPhoneInput() {
        (requireView().findViewById<View>(R.id.et_phone_number) as EditText).isFocusable = true
        (requireView().findViewById<View>(R.id.et_phone_number) as EditText).isFocusableInTouchMode = true
        (requireView().findViewById<View>(R.id.et_phone_number) as EditText).requestFocus()
    }

    private fun focusCodeInput() {
        (requireView().findViewById<View>(R.id.et_verification_code) as EditText).isFocusable = true
        (requireView().findViewById<View>(R.id.et_verification_code) as EditText).isFocusableInTouchMode = true
        (requireView().findViewById<View>(R.id.et_verification_code) as EditText).requestFocus()
    }

    private fun startCountdown() {
        (requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton).isEnabled = false
        (requireView().findViewById<View>(R.id.tv_send_verification_code) as FlatButton).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        isCountingDown = true
    }

    /**
     * The checks run in order: phone, non-empty code, then agreement. Each failure gives its own
     * feedback and stops. Here the code is checked only for being non-empty, not against
     * codeRegex.
     */
    private fun submitLogin() {
        if (!validatePhone()) return

        val code = (requireView().findViewById<View>(R.id.et_verification_code) as EditText).text.toString().trim()
        if (code.isEmpty()) {
            showToast(resources.getString(R.string.login_input_code_text))
            return
        }

        if (!checkAgreement()) return

        // Saved trimmed before the login call; in debug builds initViews prefills it on the next
        // visit.
        val phoneNumber = (requireView().findViewById<View>(R.id.et_phone_number) as EditText).text.toString().trim()
        DebugPanelSharedPs.loginMobile = phoneNumber
        presenter.login(phoneNumber, code)
    }

    /**
     * Returns false, and shows the mobile-number error toast, when there is no activity, the
     * trimmed number is empty or it does not match phoneRegex.
     */
    private fun validatePhone(): Boolean {
        var validate = false
        if (activity != null) {
            val phone = (requireView().findViewById<View>(R.id.et_phone_number) as EditText).text.toString().trim()
            if (phone.isNotEmpty()) {
                validate = phone.matches(phoneRegex.toRegex())
            }
        }
        if (!validate) {
            showToast(getString(R.string.login_error_mobile_number_msg))
        }
        return validate
    }

    /**
     * Takes a color resource id and uses it both for the two link colors and inside the click
     * spans. Each call rebuilds the whole agreement text, replacing what was there before.
     */
    private fun buildAgreementSpans(color: Int) {
        SpanUtils.with(view?.findViewById<TextView>(R.id.tv_agreement_policy))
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

    /**
     * Returns the checked state right away. When unchecked, it starts the shake on the container,
     * and only when the animation ends does it recolor the links and show the hint, so false is
     * returned before the hint appears.
     */
    private fun checkAgreement(): Boolean {
        val containerCheckbox = requireView().findViewById<View>(R.id.checkbox_agree) as UICheckBox
        val isChecked = containerCheckbox.isChecked
        if (!isChecked) {
            val shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.login_uncheck_shake)
            shakeAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    buildAgreementSpans(R.color.login_checkbox_uncheck_text_color)
                    HToast.show(R.string.login_page_agreement_unchecked_hint)
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {}
            })
            (requireView().findViewById<View>(R.id.checkbox_container) as LinearLayout).startAnimation(shakeAnimation)
        }
        return isChecked
    }

    companion object

    /**
     * 隐私政策点击事件
     */
    private inner class PrivacyPolicySpan(private val mTextColor: Int) : ClickableSpan() {

        /**
         * Opens the fixed privacy page through the loaded WebViewService, and does nothing when
         * the fragment has no activity.
         */
        override fun onClick(widget: View) {
            activity?.let {
                load(WebViewService::class.java).startWebActivity2(it, "https://static.example/docs/privacy.html", null)
            }
        }

        /**
         * Skipped when the fragment is not added, because Fragment.getResources throws when it is
         * detached. Otherwise the color comes from the resource id and the underline is removed.
         */
        override fun updateDrawState(ds: TextPaint) {
            if (!isAdded) {
                return
            }
            ds.color = resources.getColor(mTextColor)
            ds.isUnderlineText = false
        }
    }

    /**
     * 用户协议点击事件
     */
    private inner class UserAgreementSpan(private val mTextColor: Int) : ClickableSpan() {

        /**
         * Works the same as PrivacyPolicySpan.onClick, but opens the user agreement page.
         */
        override fun onClick(widget: View) {
            activity?.let {
                load(WebViewService::class.java).startWebActivity2(it, "https://static.example/docs/agreement.html", null)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (!isAdded) {
                return
            }
            // This local resolved color shadows the resource-id property of the same name.
            val mTextColor = resources.getColor(mTextColor)
            ds.color = mTextColor
            ds.isUnderlineText = false
        }
    }

    /**
     * The "login" PageInfo is created on first request and cached in curPageInfo, so later calls
     * return the same object.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("login")
        }
        return curPageInfo
    }

    override fun getLayoutId(): Int {
        return R.layout.login_fragment_normal_login
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Runs a one-tap phone login screen. fetchData asks the presenter for the device's number, and the
 * presenter answers through showSecurityPhone or showLoginFallback, then through showLoginSuccess
 * or showLoginError after a login attempt. The fields securityPhone and netType keep the last
 * number result so that the checkbox listener and the shake animation can repaint the number line
 * in another color. A login click passes through checkAgreementChecked before presenter.login
 * runs, while failures and the other-login link go through switchToNormalLogin to the hosting
 * activity's LoginListener. Three inner ClickableSpan classes color the agreement links and open
 * their pages through WebViewService.
 */
package com.welsato.parent.module.login.onekey

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.android.quality.biz.LoginEventReporter
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.PageInfo
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.login.LoginTracker
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.login.LoginListener
import com.welsato.uikit.module.toast.HToast
import com.welsato.uikit.widget.layout.RoundTextView

/**
 * 一键登录Fragment
 */
class OneKeyLoginFragment2 : BaseMVPParentFragment<OneKeyLoginView, OneKeyLoginPresenter>(), OneKeyLoginView, View.OnClickListener {

    /**
     * Bound to this fragment and used only in onClick to record the login and switch clicks.
     */
    private val tracker = LoginTracker(this)

    /**
     * Set in initViews and passed to every tracker call. It stays empty when no argument is given.
     */
    private var fromAction: String = ""
    /**
     * Both stay empty until showSecurityPhone runs. Before that, showPhoneNumber puts empty text
     * in the number view, and an empty netType matches no prefix, so no label or protocol is set.
     */
    private var securityPhone: String = ""
    private var netType: String = ""

    override fun onCreatePresenter(): OneKeyLoginPresenter {
        return OneKeyLoginPresenter()
    }


    override fun initViews(view: View) {
        super.initViews(view)
        // A missing arguments bundle and a missing key both give "".
        fromAction = arguments?.getString("extra_from_action", "") ?: ""
        // Starts in the brand color. checkAgreementChecked may later repaint this text in the
        // unchecked color.
        setAgreementSpans(R.color.brandThemeColor)
        setupClickListeners()
        // Only checking the box restores the brand color. Unchecking changes nothing, so the
        // warning color shows only after a blocked login attempt and lasts until the box is
        // checked again.
        requireView().findViewById<UICheckBox>(R.id.checkbox_agree)
            .setOnCheckedChangedListener(object : UICheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(checkbox: UICheckBox, isChecked: Boolean) {
                    if (isChecked) {
                        setAgreementSpans(R.color.brandThemeColor)
                        // Uses the cached values, so checking the box before the phone info
                        // arrives clears the number view.
                        showPhoneNumber(securityPhone, netType, R.color.brandThemeColor)
                    }
                }
            })
    }

    override fun obtainLoadTargetView(): View {
        return requireView().findViewById(R.id.cl_container)
    }

    override fun onLogout() {

    }

    override fun onLogin() {

    }

    /**
     * The result comes back through showSecurityPhone on success or through showLoginFallback on
     * failure.
     */
    override fun fetchData() {
        presenter.fetchPhoneInfo()
    }

    private fun setupClickListeners() {
        // Both views share this fragment as their listener, and onClick tells them apart by id.
        clickListeners(this,
            requireView().findViewById<FlatButton>(R.id.fb_login),
            requireView().findViewById<TextView>(R.id.tv_other_login)
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fb_login -> {
                // The click is logged before the agreement check, so it is recorded even when the
                // login is then blocked.
                tracker.logLoginClick("one_click_login", fromAction, "page")
                startOneKeyLogin()
            }

            R.id.tv_other_login -> {
                // needRemove is false for a switch the user asks for and true on both failure
                // paths.
                switchToNormalLogin(false, "user_switching")
                tracker.logSwitchToCodeLogin(fromAction, "page")
            }
        }
    }

    override fun showSecurityPhone(securityPhone: String, netType: String) {
        LoginEventReporter.reportOneClickLoginTypeConfirm()
        HLogger.tag("module-login").i { "OneKeyLoginFragment onPhoneInfoSuccess securityPhone:$securityPhone netType:$netType" }
        // Cached for later repaints in a different color.
        this.securityPhone = securityPhone
        this.netType = netType;
        showPhoneNumber(securityPhone, netType, R.color.brandThemeColor)
        (activity as? LoginListener)?.onLoginStart()
    }

    /**
     * Called when the phone info lookup fails. It falls back to the normal login with needRemove
     * true.
     */
    override fun showLoginFallback() {
        HLogger.tag("module-login").e { "OneKeyLoginFragment onPhoneInfoFail this:$this" }
        switchToNormalLogin(true, "phone_info_get_failed")
    }

    override fun showLoginSuccess(userEntity: UserEntity) {
        // The number sent to the listener is read back from the view, so it is whatever
        // showPhoneNumber last wrote there.
        val phone = requireView().findViewById<TextView>(R.id.tv_phone_number).text.toString()
        (activity as? LoginListener)?.onPhoneLoginRequested(phone, userEntity, "one_click_login", false)
    }

    override fun showLoginError(msg: String) {
        (activity as? LoginListener)?.onLoginError(msg)
        // The error goes to the listener first, then the normal login switch is requested.
        switchToNormalLogin(true, "one_click_failed")
    }

    private fun startOneKeyLogin() {
        // When the box is unchecked this returns at once, and checkAgreementChecked has already
        // started the warning animation.
        if (!checkAgreementChecked()) return
        // Without an attached activity no login is started.
        activity?.let { presenter.login(it) }
    }

    /**
     * Picks the label and protocol link by the prefix of netType. For example, a netType of
     * "unicom" followed by more text takes the second branch. A value with none of the three
     * prefixes leaves the label and hint as they were.
     */
    private fun showPhoneNumber(phoneNumber: String, netType: String, colorRes: Int) {
        requireView().findViewById<TextView>(R.id.tv_phone_number).text = phoneNumber
        if (netType.startsWith("mobile")) {
            requireView().findViewById<RoundTextView>(R.id.rtv_authentication_type).text =
                getString(R.string.login_cm_authentication)
            val cmProtocol = resources.getString(R.string.login_cm_authentication_protocol)
            setProtocolSpan(cmProtocol, "https://wap.cmpassport.com/resources/html/contract.html", colorRes)
        } else if (netType.startsWith("unicom")) {
            requireView().findViewById<RoundTextView>(R.id.rtv_authentication_type).text =
                getString(R.string.login_cu_authentication)
            val cuProtocol = resources.getString(R.string.login_cu_authentication_protocol)
            setProtocolSpan(cuProtocol, "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", colorRes)
        } else if (netType.startsWith("telecom")) {
            requireView().findViewById<RoundTextView>(R.id.rtv_authentication_type).text =
                getString(R.string.login_ct_authentication)
            val ctProtocol = resources.getString(R.string.login_ct_authentication_protocol)
            setProtocolSpan(ctProtocol, "https://e.189.cn/sdk/agreement/detail.do?hidetop=true", colorRes)
        }
    }

    /**
     * Reports the reason and logs it, then passes needRemove to the activity's onLoginLoading.
     * Nothing happens there if the activity is not a LoginListener.
     */
    private fun switchToNormalLogin(needRemove: Boolean, reason: String) {
        LoginEventReporter.reportNormalLoginSwitch(reason)
        HLogger.tag("module-login").i { "OneKeyLoginFragment switchToNormalLogin needRemove:$needRemove" }
        (activity as? LoginListener)?.onLoginLoading(needRemove)
    }

    /**
     * Rebuilds the hint from a fixed prefix and the protocol name. The color and the
     * AuthenticationSpan are set after the protocol name is appended.
     */
    private fun setProtocolSpan(text: String, authenticationUrl: String, colorRes: Int) {
        SpanUtils.with(requireView().findViewById<TextView>(R.id.tv_authentication_hint))
            .append("已阅读并同意")
            .append(text)
            .setForegroundColor(resources.getColor(colorRes))
            .setClickSpan(AuthenticationSpan(authenticationUrl, colorRes))
            .build()
    }

    /**
     * Each of the two links gets its own span, built with the same colorRes, so updateDrawState
     * paints it in the color chosen here.
     */
    private fun setAgreementSpans(colorRes: Int) {
        SpanUtils.with(requireView().findViewById<TextView>(R.id.tv_agreement_policy))
            .append("以及")
            .append("《用户协议》")
            .setForegroundColor(resources.getColor(colorRes))
            .setClickSpan(UserAgreementSpan(colorRes))
            .append("和")
            .append("《隐私政策》")
            .setForegroundColor(resources.getColor(colorRes))
            .setClickSpan(PrivacyPolicySpan(colorRes))
            .build()
    }


    override fun getPageInfo(): PageInfo? {
        // Created once on first request and then reused.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("login")
        }
        return curPageInfo
    }

    /**
     * Returns the current state right away. When the box is unchecked it also shakes the checkbox
     * container, and only when the animation ends does it repaint both texts in the unchecked
     * color and show the hint toast.
     */
    private fun checkAgreementChecked(): Boolean {
        val isChecked = requireView().findViewById<UICheckBox>(R.id.checkbox_agree).isChecked
        if (!isChecked) {
            val animation = AnimationUtils.loadAnimation(
                activity,
                R.anim.login_uncheck_shake
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    setAgreementSpans(R.color.login_checkbox_uncheck_text_color)
                    showPhoneNumber(
                        securityPhone,
                        netType,
                        R.color.login_checkbox_uncheck_text_color
                    )
                    HToast.show(getString(R.string.login_page_agreement_unchecked_hint))
                }
            })
            requireView().findViewById<LinearLayout>(R.id.checkbox_container).startAnimation(animation)
        }
        return isChecked
    }

    override fun getLayoutId(): Int {
        return R.layout.login_fragment_one_key_login
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens the carrier protocol page passed in by setProtocolSpan and colors the link with
     * colorRes.
     */
    private inner class AuthenticationSpan(
        private val authenticationUrl: String,
        private val colorRes: Int
    ) : ClickableSpan() {

        /**
         * Does nothing once the fragment is detached from its activity.
         */
        override fun onClick(widget: View) {
            activity?.let {
                load(WebViewService::class.java)
                    .startWebActivity2(it, authenticationUrl, null)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Reading resources needs an attached fragment, so drawing while detached keeps the
            // paint's default style.
            if (!isAdded) {
                return
            }
            ds.color = resources.getColor(colorRes)//设置字体颜色
            ds.isUnderlineText = false//去除下划线
        }
    }

    /**
     * Opens the fixed user agreement page and draws like AuthenticationSpan.
     */
    private inner class UserAgreementSpan(private val colorRes: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.let {
                load(WebViewService::class.java)
                    .startWebActivity2(it, "https://static.example/agreement.html", null)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (!isAdded) {
                return
            }
            ds.color = resources.getColor(colorRes)//设置字体颜色
            ds.isUnderlineText = false//去除下划线
        }
    }

    /**
     * Opens the fixed privacy policy page and draws like AuthenticationSpan.
     */
    private inner class PrivacyPolicySpan(private val colorRes: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.let {
                load(WebViewService::class.java)
                    .startWebActivity2(it, "https://static.example/privacy.html", null)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (!isAdded) {
                return
            }
            ds.color = resources.getColor(colorRes)//设置字体颜色
            ds.isUnderlineText = false//去除下划线
        }
    }
}

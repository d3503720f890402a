/*
 * One-tap phone login screen: fetchData asks the presenter for the carrier's masked number, and
 * the presenter answers through showSecurityPhone or showLoginFallback. A valid answer is stored
 * in securityPhone and netType and rendered with the carrier's protocol link. Tapping login needs
 * the agreement checkbox ticked before presenter.login runs, and the result comes back through
 * showLoginSuccess or showLoginError. Every failure path ends in switchToNormalLogin, which hands
 * control to the host activity through LoginListener.
 */
package com.welsato.parent.module.login.lamp

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.PageInfo
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.uikit.widget.layout.RoundTextView
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.login.LoginTracker
import com.welsato.parent.module.login.login.LoginListener
import com.welsato.parent.module.login.onekey.OneKeyLoginPresenter
import com.welsato.parent.module.login.onekey.OneKeyLoginView
import com.welsato.parent.module.login.model.UserEntity

/**
 * Acts as its own click listener and as the presenter's view, so presenter callbacks and button
 * clicks all land in this one class.
 */
class OneKeyLampLoginFragment : BaseMVPParentFragment<OneKeyLoginView, OneKeyLoginPresenter>(),
    View.OnClickListener, OneKeyLoginView {
    override fun getLayoutId(): Int = R.layout.login_fragment_one_key_lamp_login
    private val tracker = LoginTracker(this)
    /**
     * Read once in initViews from the "extra_from_action" argument and passed to every tracker
     * call; it stays empty when no argument is given.
     */
    private var fromAction: String = ""
    /**
     * Written by showSecurityPhone and read again by renderUI when the checkbox is ticked or the
     * shake ends. Before phone info arrives both are empty, so a re-render clears the phone text
     * and matches no carrier branch.
     */
    @JvmField
    var securityPhone: String = ""
    @JvmField
    var netType: String = ""


    /**
     * Created on first request and cached in curPageInfo, so later calls return the same instance.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("login")
        }
        return curPageInfo
    }

    override fun onCreatePresenter(): OneKeyLoginPresenter = OneKeyLoginPresenter()

    /**
     * fromAction must be read before any click can reach the tracker.
     */
    override fun initViews(view: View) {
        super.initViews(view)
        fromAction = arguments?.getString("extra_from_action", "") ?: ""
        setAgreementPolicyClick()
        initListeners()
        // Only a change to checked re-renders; unticking leaves the current spans in place.
        requireView().findViewById<UICheckBox>(R.id.checkbox_agree)
            .setOnCheckedChangedListener(object : UICheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(checkbox: UICheckBox, isChecked: Boolean) {
                    if (isChecked) {
                        setAgreementPolicyClick()
                        renderUI(securityPhone, netType)
                    }
                }
            })
    }


    override fun obtainLoadTargetView(): View {
        return requireView().findViewById<LinearLayout>(R.id.cl_container)
    }

    /**
     * Starts the flow. Nothing is rendered until the presenter calls back.
     */
    override fun fetchData() {
        presenter.fetchPhoneInfo()
    }

    private fun initListeners() {
        // Both buttons route to onClick below, which dispatches on view id.
        ViewClickBinder.setClickListeners(
            this,
            this,
            requireView().findViewById<FlatButton>(R.id.fb_login),
            requireView().findViewById<TextView>(R.id.tv_other_login)
        )
    }

    override fun onLogin() {}

    override fun onLogout() {}

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fb_login -> {
                // Logged before the agreement check, so a click that the unticked checkbox blocks
                // is still tracked.
                tracker.logLoginClick("one_click_login",fromAction,"page");
                login()
            }
            R.id.tv_other_login -> {
                // The user-chosen switch is the only caller that passes false; every automatic
                // fallback passes true.
                switchToNormalLogin(false)
                tracker.logSwitchToCodeLogin(fromAction,"page")
            }
        }
    }

    override fun showSecurityPhone(securityPhone: String, netType: String) {
        HLogger.tag("module-login").i { "OneKeyLampLoginFragment onPhoneInfoSuccess securityPhone:$securityPhone netType:$netType" }
        this.securityPhone = securityPhone
        this.netType = netType
        // Prefix check must stay in step with the branches in renderUI. An unknown carrier only
        // requests the normal login: nothing is rendered and onLoginStart is not signalled.
        if (!isValidNetType(netType)) {
            //拉起普通登录
            switchToNormalLogin(true)
            return
        }
        // Rendering happens before onLoginStart, so the number is already shown when the activity
        // is notified.
        renderUI(securityPhone, netType)

        (activity as? LoginListener)?.onLoginStart()
    }

    override fun showLoginFallback() {
        HLogger.tag("module-login").e { "OneKeyLampLoginFragment onPhoneInfoFail this:${this@OneKeyLampLoginFragment}" }

        switchToNormalLogin(true)
    }

    override fun showLoginSuccess(userEntity: UserEntity) {
        // Reads the number back from the text that renderUI set, so the activity receives
        // securityPhone as it was displayed.
        val phoneNumber = requireView().findViewById<TextView>(R.id.tv_phone_number).text.toString()
        (activity as? LoginListener)?.onPhoneLoginRequested(phoneNumber, userEntity, "one_click_login", false)
    }

    /**
     * The error reaches the activity before the fallback switch is requested.
     */
    override fun showLoginError(msg: String) {
        (activity as? LoginListener)?.onLoginError(msg)
        switchToNormalLogin(true)
    }

    fun isActivityFinishing(): Boolean {
        // A fragment with no activity counts as finishing.
        return activity?.isFinishing ?: true
    }

    /**
     * Returns silently when the agreement is unticked (the shake gives the feedback) or when the
     * fragment has no activity.
     */
    private fun login() {
        if (!agreementChecked()) {
            return
        }
        activity?.let {
            presenter.login(it)
        }
    }

    /**
     * Matches by prefix. For example, "unicom_4g" is accepted, while "" or "wifi" is rejected.
     */
    private fun isValidNetType(netType: String): Boolean {
        if (netType.startsWith("mobile")) {
            return true;
        } else if (netType.startsWith("unicom")) {
            return true;
        } else if (netType.startsWith("telecom")) {
            return true;
        }
        return false;
    }

    /**
     * Every caller uses the default colour. An unmatched netType only sets the phone text and
     * leaves the badge and protocol hint as they were.
     */
    private fun renderUI(securityPhone: String, netType: String, @ColorRes color: Int = R.color.login_9bdbff) {
        requireView().findViewById<TextView>(R.id.tv_phone_number).text = securityPhone
        if (netType.startsWith("mobile")) {
            requireView().findViewById<RoundTextView>(R.id.rtv_authentication_type).text = getString(R.string.login_cm_authentication)
            val authentication = resources.getString(R.string.login_cm_authentication_protocol)
            setAuthenticationClick(authentication, "https://wap.cmpassport.com/resources/html/contract.html", color)
        } else if (netType.startsWith("unicom")) {
            requireView().findViewById<RoundTextView>(R.id.rtv_authentication_type).text = getString(R.string.login_cu_authentication)
            val authentication = resources.getString(R.string.login_cu_authentication_protocol)
            setAuthenticationClick(authentication, "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", color)
        } else if (netType.startsWith("telecom")) {
            requireView().findViewById<RoundTextView>(R.id.rtv_authentication_type).text = getString(R.string.login_ct_authentication)
            val authentication = resources.getString(R.string.login_ct_authentication_protocol)
            setAuthenticationClick(authentication, "https://e.189.cn/sdk/agreement/detail.do?hidetop=true", color)
        }
    }

    /**
     * needRemove is passed through untouched; what it means is decided by the activity's
     * onLoginLoading.
     */
    private fun switchToNormalLogin(needRemove: Boolean) {
        HLogger.tag("module-login").i { "OneKeyLampLoginFragment switchToNormalLogin needRemove:$needRemove" }

        (activity as? LoginListener)?.onLoginLoading(needRemove)
    }

    /**
     * The colour and click span are chained right after the protocol name, so only that piece is
     * styled, not the lead-in phrase. This is rebuilt on every render.
     */
    private fun setAuthenticationClick(authentication: String, authenticationUrl: String, @ColorRes color: Int) {
        SpanUtils.with(requireView().findViewById<TextView>(R.id.tv_authentication_hint))
            .append("已阅读并同意")
            .append(authentication)
            .setForegroundColor(resources.getColor(color))
            .setClickSpan(AuthenticationClickSpan(authenticationUrl, color))
            .create()
    }

    /**
     * Builds both document links in one chain. It runs at init and again after each check and each
     * shake.
     */
    private fun setAgreementPolicyClick(@ColorRes color: Int = R.color.login_9bdbff) {
        SpanUtils.with(requireView().findViewById<TextView>(R.id.tv_agreement_policy)).append("以及")
            .append("《用户协议》")
            .setForegroundColor(resources.getColor(color))
            .setClickSpan(UserAgreementSpan(color))
            .append("和")
            .append("《隐私政策》")
            .setForegroundColor(resources.getColor(color))
            .setClickSpan(PrivacyPolicySpan(color))
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the state at once. For an unticked box, the shake plays asynchronously, and the
     * re-render and toast come only when it ends, after login has already returned.
     */
    private fun agreementChecked(): Boolean {
        val checkBox = requireView().findViewById<UICheckBox>(R.id.checkbox_agree)
        val checked = checkBox.isChecked
        if (!checked) {
            var loginUncheckShake: Animation =
                AnimationUtils.loadAnimation(activity, R.anim.login_uncheck_shake)
            loginUncheckShake.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // The fragment may have left the screen by now, and requireView would then throw.
                override fun onAnimationEnd(animation: Animation) {
                    setAgreementPolicyClick()
                    renderUI(securityPhone, netType)
                    HToast.show(getString(R.string.login_page_agreement_unchecked_hint))
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            requireView().findViewById<LinearLayout>(R.id.checkbox_container).startAnimation(loginUncheckShake)
        }
        return checked
    }

    /**
     * Opens the carrier's protocol page in the web activity when the fragment still has an
     * activity.
     */
    private inner class AuthenticationClickSpan(private val authenticationUrl: String, @ColorRes private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.let {
                load(WebViewService::class.java).startWebActivity2(it, authenticationUrl, null)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // resources throws when the fragment is detached, so drawing keeps the default paint
            // in that case.
            if (!isAdded) return
            ds.color = resources.getColor(color)
            ds.isUnderlineText = false
        }
    }

    /**
     * Same drawing rules as AuthenticationClickSpan, but it opens the fixed user agreement page.
     */
    private inner class UserAgreementSpan(@ColorRes private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.let {
                load(WebViewService::class.java).startWebActivity2(it, "https://docs.example/agreement.html", null)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (!isAdded) return
            ds.color = resources.getColor(color)
            ds.isUnderlineText = false
        }
    }

    /**
     * Same as UserAgreementSpan, but it opens the fixed privacy policy page.
     */
    private inner class PrivacyPolicySpan(@ColorRes private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.let {
                load(WebViewService::class.java).startWebActivity2(it, "https://docs.example/privacy.html", null)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (!isAdded) return
            ds.color = resources.getColor(color)
            ds.isUnderlineText = false
        }
    }

    companion object

}

/*
 * Runs the one-key login screen. When the view is created, the presenter is asked for the masked
 * phone number and network type. Its answer comes back through showSecurityPhone, which stores
 * both values. If the type starts with none of the three known prefixes, it hands off to normal
 * login; otherwise renderUI fills in the phone, the operator label and the agreement texts, and
 * loginHandler is told login has started. The login button runs only once the agreement checkbox
 * is checked. Presenter success, error and fallback callbacks forward to loginHandler and tracker.
 */
package com.welsato.parent.module.login.onekey

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.uikit.widget.layout.RoundTextView
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.login.login.LoginListener
import com.welsato.parent.module.login.login.LoginView
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.LoginTracker

class OneKeyLoginDialogFragment : BaseMVPParentFragment<OneKeyLoginView, OneKeyLoginPresenter>(),
    View.OnClickListener, OneKeyLoginView {
    /**
     * The host must assign this before the presenter reports back or a button is clicked, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var loginHandler: LoginListener
    lateinit var loginView: LoginView
    /**
     * Same rule as loginHandler: every click path and the error callback log through it, so it
     * must be set first.
     */
    lateinit var tracker: LoginTracker
    private var fromAction: String = ""
    /**
     * Kept from showSecurityPhone so renderUI can be rerun later, from the checkbox listener and
     * after the shake animation. It stays empty until the presenter reports.
     */
    @JvmField
    var securityPhone: String = ""
    @JvmField
    var netType: String = ""
    /**
     * Used only as the type label in the login-click event.
     */
    private var loginType = "one_click_login"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the flow. The result comes back through showSecurityPhone, or through
        // showLoginFallback.
        presenter.fetchPhoneInfo()
    }

    override fun obtainLoadTargetView(): View? {
        return view?.findViewById<LinearLayout>(R.id.fl_container)
    }

    override fun initData() {
        super.initData()
        // A missing key gives an empty string, which is then passed to every tracker call.
        arguments?.let { bundle ->
            fromAction = bundle.getString("from_action", "")
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        ViewClickBinder.bind(this, this)
        val checkBox = view.findViewById<UICheckBox>(R.id.checkbox_agree)
        checkBox.setOnCheckedChangedListener(object:UICheckBox.OnCheckedChangeListener{
            override fun onCheckedChanged(check: UICheckBox, isChecked: Boolean) {
                // Checking the box redraws the texts in the default theme color, undoing the
                // uncheck color applied after a refused attempt. Unchecking draws nothing.
                if(isChecked){
                    renderUI(securityPhone, netType)
                }
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_dialog_other_phone_btn -> {
                switchToNormalLogin()
            }
            R.id.fb_login_btn -> {
                // With the agreement unchecked, no login starts and no click is logged.
                if (!agreementChecked())
                    return
                activity?.let {
                    presenter.login(it)
                }
                // Logged even when activity is null and no login was started.
                tracker.logLoginClick(loginType, fromAction, "popup")
            }
            else -> {
            }
        }
    }

    private fun isValidOperator(netType: String): Boolean {
        // Prefix match, so a value like "mobile_4g" passes. Any other value, including an empty
        // string, falls through to false.
        if (netType.startsWith("mobile"))
            return true
        if (netType.startsWith("telecom"))
            return true
        if (netType.startsWith("unicom"))
            return true
        return false
    }

    //用户协议和隐私政策文案渲染
    private fun renderUI(
        phone: String,
        netType: String,
        color: Int = R.color.brandThemeColor, //默认主题色，未勾选隐私协议时使用uncheck颜色
    ) {
        //手机号
        requireView().findViewById<TextView>(R.id.tv_phone_number).text = phone
        //运营商
        if (netType.startsWith("mobile")) { //移动
            // Only the first matching prefix is applied. An unknown type leaves the operator label
            // and the authentication hint as they were.
            requireView().findViewById<RoundTextView>(R.id.rtv_authentication_type).text =
                getString(R.string.login_cm_authentication)
            // The operator's protocol name and URL go into the hint text together with the current
            // color.
            setAuthClick(resources.getString(R.string.login_cm_authentication_protocol), "https://wap.cmpassport.com/resources/html/contract.html", color)
        } else if (netType.startsWith("unicom")) { //联通
            requireView().findViewById<RoundTextView>(R.id.rtv_authentication_type).text =
                getString(R.string.login_cu_authentication)
            setAuthClick(resources.getString(R.string.login_cu_authentication_protocol), "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", color)
        } else if (netType.startsWith("telecom")) { //电信
            requireView().findViewById<RoundTextView>(R.id.rtv_authentication_type).text =
                getString(R.string.login_ct_authentication)
            setAuthClick(resources.getString(R.string.login_ct_authentication_protocol), "https://e.189.cn/sdk/agreement/detail.do?hidetop=true", color)
        }
        //用户协议和隐私政策文案
        SpanUtils.a(requireView().findViewById<TextView>(R.id.tv_agreement_policy))
            .a(getString(R.string.login_dialog_word_and_))
            .a(getString(R.string.login_dialog_agreement))
            .a(resources.getColor(color))
            .a(UserAgreementSpan(color))
            .a(getString(R.string.login_dialog_word_and))
            .a(getString(R.string.login_dialog_policy))
            .a(resources.getColor(color))
            .a(PrivacyPolicySpan(color))
            .a()
    }

    private fun setAuthClick(authentication: String, authenticationUrl: String, color: Int) {
        // The hint reads as the fixed lead-in followed by the protocol name, colored and wrapped
        // in a UrlSpan that opens the given URL.
        SpanUtils.a(requireView().findViewById<TextView>(R.id.tv_authentication_hint))
            .a(getString(R.string.login_dialog_tip_read_agree))
            .a(authentication)
            .a(resources.getColor(color))
            .a(UrlSpan(authenticationUrl, color))
            .a()
    }

    override fun getLayoutId(): Int = R.layout.login_dialog_one_key_login

    override fun onCreatePresenter(): OneKeyLoginPresenter {
        return OneKeyLoginPresenter()
    }

    /**
     * Both values are stored before validation, so a later redraw uses whatever the presenter last
     * sent.
     */
    override fun showSecurityPhone(securityPhone: String, netType: String) {
        this.securityPhone = securityPhone
        this.netType = netType
        if (!isValidOperator(netType)) {
            switchToNormalLogin()
            return
        }
        renderUI(securityPhone, netType)
        // Only reached for a known operator. An invalid operator calls switchToNormalLogin instead
        // and never signals onLoginStart.
        loginHandler.onLoginStart()
    }

    override fun showLoginFallback() {
        switchToNormalLogin()
    }

    override fun showLoginSuccess(userEntity: UserEntity) {
        // The phone is read back from the label that renderUI filled with securityPhone, not from
        // the stored field.
        val phone = requireView().findViewById<TextView>(R.id.tv_phone_number).text.toString()
        // The trailing true is passed through unchanged to the host's handler.
        loginHandler.onPhoneLoginRequested(phone, userEntity, "one_click_login", true)
    }

    override fun showLoginError(msg: String) {
        showToast(msg)
        switchToNormalLogin()
        // The failure goes through logLoginSuccessEvent with status "fail" and the error message.
        tracker.logLoginSuccessEvent("one_click_login", "one_click_login", fromAction, "fail", msg, "popup")
    }

    fun isActivityFinishing(): Boolean {
        // A detached fragment with no activity counts as finishing.
        return activity?.isFinishing ?: true
    }

    private fun switchToNormalLogin() {
        // Both the fallback and the error paths hand control back to the host here, with true, and
        // log the switch.
        loginHandler.onLoginLoading(true)
        tracker.logSwitchToCodeLogin(fromAction, "page")
    }

    //返回校验结果
    private fun agreementChecked(): Boolean {
        val check = requireView().findViewById<UICheckBox>(R.id.checkbox_agree)
        val checked = check.isChecked()
        if (!checked) { //未勾选协议
            // Starting the animation does not block. The method returns false at once, and the
            // redraw and toast follow later when the animation ends.
            requireView().findViewById<LinearLayout>(R.id.checkbox_container).startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.login_uncheck_shake).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationRepeat(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            // Redraw the agreement texts in the unchecked color and show a hint
                            renderUI(securityPhone, netType, R.color.login_checkbox_uncheck_text_color)
                            HToast.show(getString(R.string.login_page_agreement_unchecked_hint))
                        }
                    })
                }
            )
        }
        return checked
    }

    //跳转协议
    private inner class UserAgreementSpan(private val textColor: Int) : ClickableSpan() {
        /**
         * Does nothing while the fragment has no activity.
         */
        override fun onClick(widget: View) {
            activity?.let {
                load(WebViewService::class.java).startWebActivity2(
                    it,
                    "https://docs.example/agreement.html",
                    null
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Resources are only available while the fragment is attached
            if (!isAdded) {
                return
            }
            // textColor is a resource id, resolved again on every draw. The underline is turned
            // off so the link matches the surrounding colored text.
            ds.color = resources.getColor(textColor)
            ds.isUnderlineText = false
        }
    }

    private inner class PrivacyPolicySpan(private val textColor: Int) : ClickableSpan() {
        /**
         * Same behavior as UserAgreementSpan, but it opens the privacy policy page.
         */
        override fun onClick(widget: View) {
            activity?.let {
                load(WebViewService::class.java).startWebActivity2(
                    it,
                    "https://docs.example/privacy.html",
                    null
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Resources are only available while the fragment is attached
            if (!isAdded) {
                return
            }
            ds.color = resources.getColor(textColor)
            ds.isUnderlineText = false
        }
    }

    /**
     * Generic form of the two spans above, opening whatever URL it is given; setAuthClick uses it
     * for each operator's protocol.
     */
    private inner class UrlSpan(private val url: String, private val textColor: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.let {
                load(WebViewService::class.java).startWebActivity2(
                    it, url, null
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Resources are only available while the fragment is attached
            if (!isAdded) {
                return
            }
            // Same coloring rule as the other spans, so a redraw with a new color id changes all
            // three links together.
            ds.color = resources.getColor(textColor)
            ds.isUnderlineText = false
        }
    }

    companion object {
        /**
         * No arguments are set here, so fromAction stays empty unless the caller sets arguments
         * before initData runs.
         */
        fun create(): OneKeyLoginDialogFragment {
            return OneKeyLoginDialogFragment()
        }
    }
}

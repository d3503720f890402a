/*
 * Runs a one-tap phone login screen. Once the view exists the presenter fetches the device's phone
 * number, then calls back showSecurityPhone on success or showLoginFallback on failure. The login
 * button checks the agreement box and then calls presenter.login, which reports back through
 * showLoginSuccess or showLoginError. Every failure path and the "other phone" button go through
 * handleLoginError, which tells loginHandler to move to code login. The three lateinit
 * collaborators must be assigned before the view is created, because these callbacks read them.
 */
package com.welsato.parent.module.login.onekey

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.annotation.ColorRes

import com.welsato.android.h.parent.R
import com.welsato.android.quality.biz.LoginEventReporter
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.login.LoginTracker
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.login.LoginListener
import com.welsato.parent.module.login.login.LoginView
import com.welsato.uikit.module.toast.HToast

import kotlinx.android.synthetic.main.login_dialog_one_key_login.*

class OneKeyLoginFragment : BaseMVPParentFragment<OneKeyLoginView, OneKeyLoginPresenter>(), OneKeyLoginView, View.OnClickListener {

    lateinit var loginCallback: LoginView

    // Used in onClick, showLoginError and handleLoginError; reading it before assignment throws
    // UninitializedPropertyAccessException.
    lateinit var tracker: LoginTracker

    // Receives the outcome of every flow: onLoginStart once a number is shown,
    // onPhoneLoginRequested on success, and onLoginLoading(true) on any switch away.
    lateinit var loginHandler: LoginListener

    // Stays "" unless the arguments carry "from_action"; newInstance sets no arguments, so the
    // caller has to supply them.
    private var fromAction: String = ""
    // Kept after showSecurityPhone so the agreement text can be rebuilt later with a different
    // colour without fetching the number again.
    var securityPhone: String = ""
    var netType: String = ""
    private var loginPage = "one_click_login"

    companion object {
        fun newInstance(): OneKeyLoginFragment {
            return OneKeyLoginFragment()
        }
    }

    override fun onCreatePresenter(): OneKeyLoginPresenter {
        return createPresenter()
    }

    fun createPresenter(): OneKeyLoginPresenter {
        return OneKeyLoginPresenter()
    }

    override fun getLayoutId() = R.layout.login_dialog_one_key_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the whole flow; the UI stays without a number until the presenter answers.
        presenter.fetchPhoneInfo()
    }

    override fun obtainLoadTargetView(): View? {
        return fl_container
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            fromAction = it.getString("from_action").orEmpty()
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        clickListeners(this, R.id.login_dialog_other_phone_btn, R.id.fb_login_btn)
        checkbox_agree.setOnCheckedChangedListener(object : UICheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(checkbox: UICheckBox, isChecked: Boolean) {
                if (isChecked) {
                    // Rebinding in the brand colour undoes the unchecked colour that
                    // checkAgreementChecked applies; unchecking the box changes nothing.
                    bindPhoneAndAgreement(securityPhone, netType, R.color.brandThemeColor)
                }
            }
        })
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.login_dialog_other_phone_btn) {
            handleLoginError("user_switching")
        } else if (id == R.id.fb_login_btn) {
            // An unchecked agreement blocks both the login and the click tracking event.
            if (!checkAgreementChecked()) {
                return
            }
            activity?.let {
                presenter.login(it)
            }
            // Logged even if activity is null and no login was started.
            tracker.logLoginClick(loginPage, fromAction, "popup")
        }
    }

    private fun bindPhoneAndAgreement(phone: String, netType: String, @ColorRes color: Int) {
        tv_phone_number.text = phone
        // Matching is by case-sensitive prefix. If netType matches none of the three prefixes (for
        // example ""), the authentication label and hint keep their previous content, but the
        // agreement line below is still rebuilt.
        if (netType.startsWith("mobile")) {
            rtv_authentication_type.setText(getString(R.string.login_cm_authentication))
            val hint = resources.getString(R.string.login_cm_authentication_protocol)
            showAgreementHint(hint, "https://wap.cmpassport.com/resources/html/contract.html", color)
        } else if (netType.startsWith("unicom")) {
            rtv_authentication_type.setText(getString(R.string.login_cu_authentication))
            val hint = resources.getString(R.string.login_cu_authentication_protocol)
            showAgreementHint(hint, "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", color)
        } else if (netType.startsWith("telecom")) {
            rtv_authentication_type.setText(getString(R.string.login_ct_authentication))
            val hint = resources.getString(R.string.login_ct_authentication_protocol)
            showAgreementHint(hint, "https://e.189.cn/sdk/agreement/detail.do?hidetop=true", color)
        }
        // Each colour and click span is chained after the agreement or policy segment, so only
        // those two phrases are coloured and tappable.
        SpanUtils.with(tv_agreement_policy)
                .append(this.getString(R.string.login_dialog_word_and_))
                .append(this.getString(R.string.login_dialog_agreement)).setForegroundColor(this.resources.getColor(color))
                .setClickSpan(UserAgreementSpan(color))
                .append(this.getString(R.string.login_dialog_word_and))
                .append(this.getString(R.string.login_dialog_policy)).setForegroundColor(this.resources.getColor(color))
                .setClickSpan(PrivacyPolicySpan(color))
                .create()
    }

    // Builds the tip text followed by the provider protocol name. Only the protocol name takes the
    // colour and opens authenticationUrl.
    private fun showAgreementHint(authenticationProtocol: String, authenticationUrl: String, @ColorRes color: Int) {
        SpanUtils.with(tv_authentication_hint)
                .append(this.getString(R.string.login_dialog_tip_read_agree))
                .append(authenticationProtocol)
                .setForegroundColor(resources.getColor(color))
                .setClickSpan(AuthenticationSpan(authenticationUrl, color))
                .create()
    }

    // Saves the values before binding so that later rebinds from the checkbox or the shake
    // animation use the same number and network.
    override fun showSecurityPhone(securityPhone: String, netType: String) {
        LoginEventReporter.reportOneClickLoginTypeConfirm()
        this.securityPhone = securityPhone
        this.netType = netType
        bindPhoneAndAgreement(securityPhone, netType, R.color.brandThemeColor)
        loginHandler.onLoginStart()
    }

    override fun showLoginFallback() {
        handleLoginError("phone_info_get_failed")
    }

    override fun showLoginSuccess(userEntity: UserEntity) {
        // Reads the number back from the view, which bindPhoneAndAgreement set to securityPhone.
        val phone = tv_phone_number.text.toString()
        loginHandler.onPhoneLoginRequested(phone, userEntity, "one_click_login", true)
    }

    override fun showLoginError(msg: String) {
        showToast(msg)
        // Switches to code login before logging the failure, and passes the presenter's message to
        // the tracker as the reason.
        handleLoginError("one_click_failed")
        tracker.logLoginSuccessEvent("one_click_login", "one_click_login", fromAction, "fail", msg, "popup")
    }

    // Shared by three paths; the error string ("user_switching", "phone_info_get_failed" or
    // "one_click_failed") is only passed to the reporter, and the handler and tracker calls are
    // the same for all of them.
    private fun handleLoginError(error: String) {
        LoginEventReporter.reportNormalLoginSwitch(error)
        loginHandler.onLoginLoading(true)
        tracker.logSwitchToCodeLogin(fromAction, "page")
    }

    private fun checkAgreementChecked(): Boolean {
        // Shakes the agreement row and shows a hint while the agreement is unchecked
        val checkAgreement = checkbox_agree
        // The animation runs asynchronously, so false is returned at once. The unchecked colour
        // and the toast appear only when the shake ends.
        if (!checkAgreement.isChecked) {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.login_uncheck_shake)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    bindPhoneAndAgreement(securityPhone, netType, R.color.login_checkbox_uncheck_text_color)
                    HToast.show(getString(R.string.login_page_agreement_unchecked_hint))
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            val checkboxLayout = checkbox_container
            checkboxLayout.startAnimation(animation)
        }
        // Read again rather than cached. Because the animation has not finished, a true result
        // here only means the box was already checked.
        return checkAgreement.isChecked
    }

    // Opens the fixed user agreement page in the web module's activity; nothing happens when the
    // fragment has no activity.
    private inner class UserAgreementSpan internal constructor(@field:ColorRes private val mColorRes: Int) : ClickableSpan() {

        override fun onClick(widget: View) {
            activity?.let {
                val uri = "https://docs.example/agreement.html"
                load(WebViewService::class.java).startWebActivity2(it, uri, null)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Fragment.resources needs an attached context and throws otherwise, so a detached
            // fragment leaves the paint as it is.
            if (!this@OneKeyLoginFragment.isAdded) {
                return
            }
            ds.color = this@OneKeyLoginFragment.resources.getColor(mColorRes)
            // Removes the underline that ClickableSpan draws by default, so only the colour marks
            // the link.
            ds.isUnderlineText = false
        }

    }

    // Behaves the same as UserAgreementSpan, but opens the privacy policy page.
    private inner class PrivacyPolicySpan internal constructor(@field:ColorRes private val mColorRes: Int) : ClickableSpan() {

        override fun onClick(widget: View) {
            activity?.let {
                val uri = "https://docs.example/privacy.html"
                load(WebViewService::class.java).startWebActivity2(it, uri, null)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (!this@OneKeyLoginFragment.isAdded) {
                return
            }
            ds.color = this@OneKeyLoginFragment.resources.getColor(mColorRes)
            ds.isUnderlineText = false
        }
    }

    // Unlike the other spans, the URL is passed in, so one class serves all three network-specific
    // protocols.
    private inner class AuthenticationSpan internal constructor(private val url: String, @field:ColorRes private val mColorRes: Int) : ClickableSpan() {

        override fun onClick(widget: View) {
            activity?.let {
                load(WebViewService::class.java).startWebActivity2(it, url, null)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (!this@OneKeyLoginFragment.isAdded) {
                return
            }
            ds.color = this@OneKeyLoginFragment.resources.getColor(mColorRes)
            ds.isUnderlineText = false
        }
    }
}

/*
 * Runs a two-step link flow: the confirm button sends an authorization request through the
 * authorizer, the auth result comes into showAuthResult and is passed to the presenter, and bind
 * outcomes are reported through showBindSuccess, showBindFailure or showBindCancel. Three layout
 * methods switch the same views between the initial, success and failed states. Each tracking
 * method reads the presenter's BindStatus to build an analytics event. Every method first offers
 * its arguments to PatchProxy.proxy under its own number and returns early, or returns the proxied
 * value, when the result reports isSupported.
 */
package com.welsato.parent.module.login.gogokid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.account.open.gogokid.api.GoGoKidAuthorizer
import com.bytedance.sdk.account.open.gogokid.impl.GoGoKidAuthorizerFactory
import com.welsato.android.h.parent.R
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import kotlinx.android.synthetic.main.login_activity_go_go_kid_auth.*
import bdopen.sdk.open.auth.core.api.request.GgkAuth
import com.bytedance.mira.helper.RtlCheck

class GoGoKidAuthActivity : BaseMVPParentActivity<GoGoKidAuthView, GoGoKidAuthPresenter>(), View.OnClickListener, GoGoKidAuthView {

    /**
     * Assigned in initViews. Reading it earlier throws UninitializedPropertyAccessException, so
     * requestAuth depends on initViews having run.
     */
    private lateinit var ggkOpenApi: GoGoKidAuthorizer

    /**
     * Because the companion is named Launcher, start can be called as
     * GoGoKidAuthActivity.start(context).
     */
    companion object Launcher {

        // hotfix dispatch hook, set by the patch loader
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The anim flag picks the bottom slide-in transition, or no transition when it is false.
         */
        fun start(context: Context, anim: Boolean = true) {
            // This is the opening every method uses: when the proxy reports isSupported, the body
            // is skipped. The trailing number is different in each method.
            if (PatchProxy.proxy(arrayOf(context, anim), this, changeQuickRedirect, false, 22473).isSupported) {
                return
            }
            val intent = Intent(context, GoGoKidAuthActivity::class.java)
            val fromActivity = context is Activity

            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context.
            if (!fromActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // The as? cast makes the transition a no-op for non-Activity contexts. Passing 0, 0
            // turns the animation off.
            if (anim) {
                (context as? Activity)?.overridePendingTransition(R.anim.core_activity_bottom_in, R.anim.core_activity_bottom_alpha_out)
            } else {
                (context as? Activity)?.overridePendingTransition(0, 0)
            }
        }
    }

    override fun onCreatePresenter(): GoGoKidAuthPresenter {
        // When the call is proxied, the presenter comes from the proxy's result instead of a new
        // instance.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22497)
        if (result.isSupported) {
            return result.result as GoGoKidAuthPresenter
        }
        return GoGoKidAuthPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.login_activity_go_go_kid_auth
    }

    override fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22480).isSupported) {
            return
        }
        super.initViews()
        // The GoGoKidAuthActivity@ prefix only labels the expression and is the same as plain
        // this.
        GoGoKidAuthActivity@ this.setSlideable(false)
        GoGoKidAuthActivity@ this.toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {

            override fun onClick(v: View) {
                // Inside the listener object, this is the listener, so the proxy receives the
                // listener rather than the activity. changeQuickRedirect still resolves to the
                // companion's field.
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 22474).isSupported) {
                    return
                }
                // this@GoGoKidAuthActivity reaches the enclosing activity. The toolbar back arrow
                // therefore takes the same path as the system back key, including the presenter
                // report and exit tracking.
                GoGoKidAuthActivity@ this@GoGoKidAuthActivity.onBackPressed()
            }
        })

        // The authorizer is created before the click listeners are bound, so the confirm button
        // cannot reach requestAuth while the authorizer is unassigned.
        ggkOpenApi = GoGoKidAuthorizerFactory.createAuthorizer(this)
        GoGoKidAuthActivity@ this.showInitialState()
        GoGoKidAuthActivity@ this.bindClickListeners()
        GoGoKidAuthActivity@ this.trackBindShow()
    }

    private fun bindClickListeners() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22484).isSupported) {
            return
        }
        // Registers this activity as the listener for both buttons, so taps arrive in onClick.
        GoGoKidAuthActivity@ this.clickListeners(this, fb_confirm, fb_complete)
    }

    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 22481).isSupported) {
            return
        }
        // Every click is reported to ClickAgent before dispatch, including ids that are not
        // handled below.
        ClickAgent.onClick(view)
        when (view.id) {
            // fb_confirm is visible in both the initial and the failed layout, so a retry goes
            // through the same requestAuth call.
            R.id.fb_confirm -> {
                GoGoKidAuthActivity@ this.requestAuth()
            }
            // fb_complete is shown only by showAuthSuccess and closes the screen through
            // onBackPressed.
            R.id.fb_complete -> {
                GoGoKidAuthActivity@ this.onBackPressed()
            }
        }
    }

    override fun showAuthResult(result: GoGoKidAuthResult) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 22491).isSupported) {
            return
        }
        // On success only the auth code goes on to the presenter. On failure the presenter records
        // a failed bind along with the cancel flag. Example: success=false and isCancel=true lead
        // to updateBindState(false, true).
        if (result.success) {
            val authCode = result.authCode
            presenter.bindAuthCode(authCode)
        } else {
            presenter.updateBindState(isSuccess = false, isCancel = result.isCancel)
        }
        // The auth event is logged in both branches, after the presenter call.
        GoGoKidAuthActivity@ this.trackAuthResult(result)
    }

    override fun showBindCancel() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22486).isSupported) {
            return
        }
        // A cancelled bind uses the failed layout, which offers the confirm button again.
        this.showBindFailed()
        this.trackBindResult()
    }

    override fun showBindFailure() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22476).isSupported) {
            return
        }
        // A failure leaves the current layout unchanged and only shows a toast.
        this.showToast(getString(R.string.login_bind_fail))
        this.trackBindResult()
    }

    override fun showBindSuccess() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22494).isSupported) {
            return
        }
        this.showAuthSuccess()
        this.trackBindResult()
    }

    /**
     * Each layout method sets the visibility of the status image, the hint and both buttons, plus
     * the title text. Calling any of them therefore fully replaces the previous state.
     */
    private fun showInitialState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22495).isSupported) {
            return
        }
        iv_auth_bind_status.visibility = View.GONE
        tv_auth_title.text = resources.getString(R.string.login_gogokid_auth_title)
        tv_hint.visibility = View.VISIBLE
        tv_hint.text = resources.getString(R.string.login_gogokid_hint)
        fb_confirm.visibility = View.VISIBLE
        fb_confirm.text = resources.getString(R.string.login_confirm)
        fb_complete.visibility = View.GONE
    }

    private fun showAuthSuccess() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22492).isSupported) {
            return
        }
        iv_auth_bind_status.visibility = View.VISIBLE
        iv_auth_bind_status.setImageResource(R.drawable.login_gogokid_auth_success)
        tv_auth_title.text = resources.getString(R.string.login_gogokid_auth_success_title)
        // The hint text is not reset here because the hint is hidden.
        tv_hint.visibility = View.GONE
        fb_confirm.visibility = View.GONE
        fb_complete.visibility = View.VISIBLE
    }

    private fun showBindFailed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22482).isSupported) {
            return
        }
        iv_auth_bind_status.visibility = View.VISIBLE
        iv_auth_bind_status.setImageResource(R.drawable.login_gogokid_auth_bind_fail)
        tv_auth_title.text = resources.getString(R.string.login_gogokid_bind_fail)
        tv_hint.visibility = View.VISIBLE
        tv_hint.text = resources.getString(R.string.login_gogokid_bind_fail_hint)
        fb_confirm.visibility = View.VISIBLE
        // The confirm button is relabelled but still runs requestAuth when tapped.
        fb_confirm.text = resources.getString(R.string.login_gogokid_bind_other_account)
        fb_complete.visibility = View.GONE
    }

    private fun requestAuth() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22485).isSupported) {
            return
        }
        RtlCheck.check(GoGoKidAuthActivity@ this)
        // The request is built fresh on every tap from fixed literal values.
        val authRequest = GgkAuth.GgkAuthRequest()
        authRequest.scope = "user_info"
        authRequest.state = "state"
        authRequest.type = 1
        ggkOpenApi.authorize(authRequest)
        // The click event is logged only after authorize returns.
        GoGoKidAuthActivity@ this.trackBindClick()
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22490).isSupported) {
            return
        }
        // super.onBackPressed runs first. overridePendingTransition then swaps in the bottom
        // slide-out animation for the close.
        super.onBackPressed()
        GoGoKidAuthActivity@ this.overridePendingTransition(R.anim.core_activity_bottom_alpha_in, R.anim.core_activity_bottom_out)
        presenter.reportBindStatusIfNeeded()
        // The exit event reads BindStatus after reportBindStatusIfNeeded has run.
        GoGoKidAuthActivity@ this.trackBindExit()
    }

    private fun trackBindShow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22493).isSupported) {
            return
        }
        EventLogger.log(GoGoKidAuthActivity@ this, Event.create("gogokid_bind_show"))
    }

    private fun trackBindClick() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22487).isSupported) {
            return
        }
        EventLogger.log(GoGoKidAuthActivity@ this, Event.create("gogokid_bind_click"))
    }

    private fun trackAuthResult(result: GoGoKidAuthResult) {
        // Both locals are declared before the proxy check but assigned only after it.
        val answerResult: String
        val failReason: String
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 22498).isSupported) {
            return
        }
        // Example: success=false and isCancel=true give auth_result fail and fail_reason cancel.
        // success=true sends no fail_reason, even if isCancel is set.
        answerResult = if (result.success) "success" else "fail"
        failReason = if (result.isCancel) "cancel" else "fail"
        val event = Event.create("gogokid_auth_result")
        event.addParams("auth_result", answerResult)
        if (!result.success) {
            event.addParams("fail_reason", failReason)
        }
        // error_code is sent for every result, successes included.
        event.addParams("error_code", result.errorCode)
        EventLogger.log(GoGoKidAuthActivity@ this, event)
    }

    private fun trackBindResult() {
        val isBindSuccess: Boolean
        val result: String
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22496).isSupported) {
            return
        }

        val bindStatus = presenter.getBindStatus()
        isBindSuccess = bindStatus.isSuccess
        result = if (isBindSuccess) "success" else "fail"
        val failReason: String
        // Failure reasons are checked in order, and an existing binding takes precedence over
        // isClickAuth. Example: isSuccess=false, isBindExist=false and isClickAuth=true give
        // user_exit. The same values with isClickAuth=false give bind_net_error.
        if (!isBindSuccess) {
            val isBindExist = bindStatus.isBindExist
            failReason = if (isBindExist) {
                "bind_exist"
            } else {
                val clickAuth = bindStatus.isClickAuth
                if (clickAuth) {
                    "user_exit"
                } else {
                    "bind_net_error"
                }
            }
        } else {
            // This empty reason is never sent. It only gives failReason a value on the success
            // path.
            failReason = ""
        }
        val event = Event.create("gogokid_bind_result")
        event.addParams("bind_result", result)
        // error_code is read again from presenter.getBindStatus(), not from the local bindStatus.
        event.addParams("error_code", presenter.getBindStatus().errorCode)
        if (!isBindSuccess) {
            event.addParams("fail_reason", failReason)
        }
        EventLogger.log(GoGoKidAuthActivity@ this, event)
    }

    private fun trackBindExit() {
        // Starts as no and becomes yes when isClickAuth is false.
        var directQuit = "no"
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22477).isSupported) {
            return
        }
        val bindStatus = presenter.getBindStatus()
        val clickAuth = bindStatus.isClickAuth
        if (!clickAuth) {
            directQuit = "yes"
        }
        val event = Event.create("gogokid_bind_exit")
        event.addParams("is_direct_exit", directQuit)
        EventLogger.log(GoGoKidAuthActivity@ this, event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 22478).isSupported) {
            return
        }
        // The start and end trace markers bracket super.onCreate. If the proxy handles the call,
        // super.onCreate is skipped along with both markers.
        ActivityAgent.onTrace("com.welsato.parent.module.login.gogokid.GoGoKidAuthActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.login.gogokid.GoGoKidAuthActivity", "onCreate", false)
    }

    public override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22488).isSupported) {
            return
        }
        // The same bracketing is applied to onResume and onStart.
        ActivityAgent.onTrace("com.welsato.parent.module.login.gogokid.GoGoKidAuthActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.login.gogokid.GoGoKidAuthActivity", "onResume", false)
    }

    public override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 22479).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.login.gogokid.GoGoKidAuthActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.login.gogokid.GoGoKidAuthActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(hasFocus), this, changeQuickRedirect, false, 22483).isSupported) {
            return
        }
        // Only the start marker is sent here, before the call to super.
        ActivityAgent.onTrace("com.welsato.parent.module.login.gogokid.GoGoKidAuthActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}

/*
 * Shows the About screen: app icon, version label, rows for user agreement, privacy policy and
 * update check, and an account-cancellation row for logged-in users. initViews fills the views and
 * calls bindListeners, which wires row clicks to onClick and starts the tap-counting subscription
 * on the icon. onClick sends each row to the web, privacy or update service. Five or more icon
 * taps within one 2.5-second window reveal a debug text block and copy it to the clipboard. The
 * subscription lives in disposable until the reveal or onDestroy ends it. Most methods first check
 * for a Robust patch and hand off to it when one applies.
 */
package com.welsato.parent.module.usercenter.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.retroapplog.RetroAppLog
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.lynx.webview.TTWebSdk
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.BuildInfoHelper
import com.welsato.common.ui.utils.UIUtils
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.applog.LightSetLogger
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.AppSpStore
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.update.api.UpdateService
import com.welsato.parent.module.usercenter.util.ShapeUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.applog.AppLog
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * One instance handles both the row clicks and the long press on the debug text.
 */
class AboutActivity : BaseParentActivity(), View.OnClickListener, View.OnLongClickListener {
    companion object {
        /**
         * Robust patch hook for this class's checks; Launcher has its own. While it is null, the
         * normal bodies run.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Shared Launcher used to open this screen.
         */
        @JvmField
        val launcher = Launcher()

        private fun getDebugInfo(activity: AboutActivity): String {
            // When PatchProxy.isSupport reports a patch for this method, accessDispatch runs it
            // and the body is skipped. The same holds wherever this pattern appears below,
            // including any super calls that follow.
            if (PatchProxy.isSupport(arrayOf(activity), null, changeQuickRedirect, true, 14193, arrayOf(AboutActivity::class.java), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(activity), null, changeQuickRedirect, true, 14193, arrayOf(AboutActivity::class.java), String::class.java) as String
            }
            // Static forwarder used from the reveal Observer; it goes through its own patch check
            // before calling buildDebugInfo.
            return activity.buildDebugInfo()
        }

        private fun copyText(activity: AboutActivity, text: CharSequence) {
            if (PatchProxy.isSupport(arrayOf(activity, text), null, changeQuickRedirect, true, 14194, arrayOf(AboutActivity::class.java, CharSequence::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(activity, text), null, changeQuickRedirect, true, 14194, arrayOf(AboutActivity::class.java, CharSequence::class.java), Void.TYPE)
                return
            }
            // Static forwarder used by the reveal handler to reach copyToClipboard, including its
            // toast.
            activity.copyToClipboard(text)
        }
    }

    /**
     * Holds the tap-reveal subscription from onSubscribe until the reveal fires, after which it is
     * set to null, or until onDestroy disposes it.
     */
    private var disposable: Disposable? = null

    override fun getToolbarTitle(): String {
        val d = PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 14180, arrayOf(), String::class.java)
        if (d) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 14180, arrayOf(), String::class.java) as String
        }
        return getString(R.string.usercenter_item_about)
    }

    override fun initViews() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 14181, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 14181, arrayOf(), Void.TYPE)
            return
        }
        super.initViews()
        toolbar?.activateNavigationBack(this)
        ShapeUtils.setRoundedBackground(findViewById<FrameLayout>(R.id.fl_app_icon), ContextCompat.getColor(this, R.color.app_icon_bg), UIUtils.dp2px(this, 40f), 0, 0)
        val versionTv = this.findViewById<TextView>(R.id.tv_version)
        val versionName = NCAppContext.getInstance().manifestVersion
        // The label is the manifest version with a V prefix, e.g. "2.5.0" becomes "V2.5.0".
        versionTv.text = "V$versionName"
        // bindListeners also starts the icon tap subscription, so taps are counted only after
        // initViews has run.
        bindListeners()
        //仅登录状态下才显示账号注销
        if (ClaymoreServiceLoader.loadFirst(ILoginService::class.java).isLogin(this)) {
            // The row is only ever switched to VISIBLE here; for logged-out users it keeps
            // whatever visibility the layout gives it.
            findViewById<FrameLayout>(R.id.fl_cancel_an_account).visibility = View.VISIBLE
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 14182, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 14182, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.AboutActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        // The check reruns on every focus gain, so the update row is refreshed each time the
        // window regains focus, e.g. after another screen or dialog closes.
        if (hasFocus) {
            val newVersionRL = this.findViewById<FrameLayout>(R.id.fl_version_update)
            if (!ClaymoreServiceLoader.loadFirst(UpdateService::class.java).hasNewVersion()) {
                newVersionRL.visibility = View.GONE
            } else {
                newVersionRL.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 14183, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 14183, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroy()
        // Disposes only a still-live subscription; after a reveal the field is already null, so
        // nothing happens.
        disposable?.run {
            if (this.isDisposed) {
                null
            } else {
                this
            }
        }?.dispose()
    }

    override fun onClick(v: View) {
        if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 14184, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 14184, arrayOf(View::class.java), Void.TYPE)
            return
        }
        ClickAgent.onClick(v)
        // Only the three ids passed to clickListeners in bindListeners are handled; any other view
        // is ignored.
        when (v.id) {
            R.id.fl_user_agreement -> {
                openUserAgreement()
            }
            R.id.fl_privacy_policy -> {
                openPrivacyPolicy()
            }
            R.id.fl_version_update -> {
                checkForUpdate()
            }
            else -> {
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 14185, arrayOf(View::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 14185, arrayOf(View::class.java), Boolean::class.java) as Boolean
        }
        // Only tv_debug_info gets this listener, in bindListeners.
        if (v.id == R.id.tv_debug_info) {
            val textView = findViewById<TextView>(R.id.tv_debug_info)
            copyToClipboard(textView.text)
        }
        // Returning true consumes every long press, whatever the view.
        return true
    }

    private fun copyToClipboard(text: CharSequence) {
        if (PatchProxy.isSupport(arrayOf(text), this, changeQuickRedirect, false, 14186, arrayOf(CharSequence::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(text), this, changeQuickRedirect, false, 14186, arrayOf(CharSequence::class.java), Void.TYPE)
            return
        }
        val clipboard: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The plain-text clip has no label and replaces the current clipboard content.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        showToast(getString(R.string.copied_to_clipboard))
    }

    private fun buildDebugInfo(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 14187, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 14187, arrayOf(), String::class.java) as String
        }
        val buildTime = BuildInfoHelper.getBuildTime(this)
        val buildType = BuildInfoHelper.getBuildType(this)
        val appVersionName = NCAppContext.getInstance().version
        val appVersionCode = NCAppContext.getInstance().updateVersionCode
        val userId = AppLog.getUserId()
        val deviceId = AppLog.getServerDeviceId()
        val webViewVersion = "TTWebView: ${TTWebSdk.getVersionInfo()}"
        // Produces five lines: build time and build type joined by an underscore, version name and
        // update version code joined the same way, user id, server device id, and the TTWebView
        // version line.
        return """BuildInfo: ${buildTime}_$buildType
AppVersion: ${appVersionName}_$appVersionCode
UserId: $userId
DeviceId: $deviceId
$webViewVersion""".trimIndent()
    }

    private fun bindListeners() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 14188, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 14188, arrayOf(), Void.TYPE)
            return
        }
        // These are the three ids that onClick routes.
        clickListeners(this, R.id.fl_version_update, R.id.fl_user_agreement, R.id.fl_privacy_policy)
        findViewById<TextView>(R.id.tv_debug_info).setOnLongClickListener(this)
        setupDebugInfoReveal()
    }

    private fun setupDebugInfoReveal() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 14189, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 14189, arrayOf(), Void.TYPE)
            return
        }
        // Observable.create runs this lambda at subscribe time, so the icon's click listener is
        // installed then and each tap emits true.
        Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            findViewById<FrameLayout>(R.id.fl_app_icon).setOnClickListener { v ->
                ClickAgent.onClick(v)
                emitter.onNext(true)
            }
        })
                .buffer(2500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Boolean>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        // This Disposable controls the whole chain, so disposing it stops both the
                        // buffer timer and the emitter.
                        disposable = d
                    }

                    override fun onNext(t: List<Boolean>) {
                        // More than 4 means at least 5 taps in one window: 5 taps give a list of
                        // size 5 and reveal the info, while 4 taps give size 4 and do nothing.
                        if (t.size > 4) {
                            //显示一系列debug信息并复制到剪切板
                            val debugInfo = getDebugInfo(this@AboutActivity)
                            findViewById<TextView>(R.id.tv_debug_info).text = debugInfo
                            findViewById<TextView>(R.id.tv_debug_info).visibility = View.VISIBLE
                            copyText(this@AboutActivity, debugInfo)
                            // After disposal the icon keeps its click listener, but the disposed
                            // emitter drops later onNext calls, so the reveal happens at most once
                            // per subscription.
                            disposable?.dispose()
                            disposable = null
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    private fun openUserAgreement() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 14190, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 14190, arrayOf(), Void.TYPE)
            return
        }
        // The agreement URL comes from the protocol settings and opens in the web activity.
        val userUrl = HSettings.protocolSettings().userAgreement
        ClaymoreServiceLoader.loadFirst(WebViewService::class.java).startWebActivity2(
            this,
            userUrl
        )
    }

    private fun openPrivacyPolicy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 14191, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 14191, arrayOf(), Void.TYPE)
            return
        }
        // AppSpStore decides between the local privacy screen and the remote privacy URL from the
        // protocol settings.
        if (AppSpStore.shouldShowLocalPrivacy()) {
            PrivacyActivity.start(this)
        } else {
            val url = HSettings.protocolSettings().userPrivacy
            ClaymoreServiceLoader.loadFirst(WebViewService::class.java).startWebActivity2(
                this,
                url
            )
        }
    }

    private fun checkForUpdate() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 14192, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 14192, arrayOf(), Void.TYPE)
            return
        }
        // The update-click event is logged before the update check starts.
        RetroAppLog.create(LightSetLogger::class.java).logAboutUpdate()
        ClaymoreServiceLoader.loadFirst(UpdateService::class.java).checkUpdate(this, true)
    }

    class Launcher {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        fun start(context: Context) {
            if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 14199, arrayOf(Context::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 14199, arrayOf(Context::class.java), Void.TYPE)
                return
            }
            // Uses an explicit intent for this activity with no extras or flags.
            val intent = Intent(context, AboutActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 14197, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 14197, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        // The two trace calls bracket super.onCreate, so the traced span covers the base class's
        // creation work.
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.AboutActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.AboutActivity", "onCreate", false)
    }

    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 14198, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 14198, arrayOf(), Void.TYPE)
            return
        }
        // The same start/end tracing wraps super.onResume.
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.AboutActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.AboutActivity", "onResume", false)
    }
}

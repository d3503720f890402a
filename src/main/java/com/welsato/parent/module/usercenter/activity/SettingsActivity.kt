/*
 * Shows the parent app's settings screen, fills its rows from the login service, app context and
 * protocol settings, and routes every row tap through onClick to a web page, a Flutter page, an
 * update check or a confirm dialog. Cache work goes to CacheCleanPresenter, which reports back
 * through showMessage and finishPage, so a cache load starts in initViews and again after each
 * clear. A hidden RxJava tap stream on the version text reveals build and device details, and its
 * subscription is kept in disposable until onDestroy. Each lifecycle override wraps its super call
 * in start and end trace calls.
 */
package com.welsato.parent.module.usercenter.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.retroapplog.RetroAppLog
import com.bytedance.lynx.webview.TTWebSdk
import com.bytedance.mira.MiraPluginListActivity
import com.welsato.android.h.parent.R
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.track.PageInfo
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.applog.LightSetLogger
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.login.api.LoginOutAction
import com.welsato.parent.module.update.api.UpdateService
import com.welsato.parent.module.usercenter.presenter.CacheCleanPresenter
import com.welsato.parent.module.usercenter.view.UserCenterView
import com.welsato.uikit.assemble.TitleValueLayout
import com.ss.android.common.applog.AppLog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.usercenter_activity_settings.*
import java.util.concurrent.TimeUnit

class SettingsActivity : BaseMVPParentActivity<UserCenterView, CacheCleanPresenter>(), View.OnClickListener,
    UserCenterView {

    companion object {
        /**
         * The intent carries no extras, because the screen reads everything it shows from services
         * and settings when it builds its views.
         */
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, SettingsActivity::class.java)
            )
        }
    }

    /**
     * Set in onSubscribe of the debug tap stream and disposed in onDestroy, so the buffer timer
     * does not outlive the screen.
     */
    @JvmField
    var disposable: Disposable? = null

    /**
     * The base class creates this presenter, and its loadCacheSize and clearCache results come
     * back through the UserCenterView methods below.
     */
    override fun onCreatePresenter(): CacheCleanPresenter {
        return CacheCleanPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.usercenter_activity_settings
    }

    override fun getNavigationBarTitle(): String {
        return getString(R.string.usercenter_item_setting)
    }

    override fun initViews() {
        super.initViews()

        val accountService = load(ILoginService::class.java)

        val mobile = accountService.getMobile(this)
        // The mobile number is written first, and the logged-out branch below overwrites it with
        // the not-logged-in text.
        layout_mobile.setValue(mobile)

        toolbar?.activateNavigationBack(this)
        // This text is also the tap target for the debug stream, and it is replaced by the full
        // debug text once that stream reveals it.
        tv_debug_info.text = "V${NCAppContext.getInstance().getManifestVersion()}"

        setClickListeners()

        // Only a logged-in user gets the cancel-account and logout rows made visible. Otherwise
        // those rows keep their layout visibility, the report row's divider loses its margin, and
        // the mobile row shows grey placeholder text.
        if (accountService.isLogin(this)) {
            fl_cancel_an_account.visibility = View.VISIBLE
            fb_logout.visibility = View.VISIBLE
        } else {
            tl_report.getBorderDivider().divider().setMargin(0)
            layout_mobile.setValue(NCAppContext.getAppContext().getString(R.string.usercenter_un_log))
            layout_mobile.setValueColor(resources.getColor(R.color.mediumGreyTextColor))
        }
        //更新第三方 sdk 列表和权限信息
        tl_sdk.setTitle(HSettings.protocolSettings().privacySdkName)
        tl_permission.setTitle(HSettings.protocolSettings().privacyPermissionName)
        fl_child_privacy.setTitle(HSettings.protocolSettings().childPrivacyName)

        // This call is asynchronous: the size string arrives later through showMessage.
        presenter.loadCacheSize()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.welsato.parent.module.usercenter.activity.SettingsActivity", "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
        // The update row is checked again each time the window regains focus, so it hides or shows
        // after the user returns from an update or another page.
        if (hasFocus) {
            fl_version_update.visibility = if (
                load(UpdateService::class.java).hasNewVersion()
            ) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // takeIf skips a subscription that is already disposed, and the safe call covers a stream
        // that never subscribed.
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        // layout_mobile and tl_report are registered for clicks but have no branch here, so
        // tapping them only produces the tracking event below.
        when (v.id) {
            R.id.fl_agreement -> openAgreement() //用户协议
            R.id.fl_child_privacy -> openChildPrivacy() //儿童隐私版
            R.id.fl_business_license -> openBusinessLicense() //营业执照
            R.id.fl_policy -> openPolicy() //隐私政策
            R.id.fl_version_update -> checkForUpdate() //检查版本更新
            R.id.fb_logout -> onLogoutClick() //用户退出登录
            R.id.layout_clear_cache -> onClearCacheClick() //清理缓存
            R.id.tl_sdk -> openSdkProtocol() //第三方 SDK 列表
            R.id.tl_permission -> openPermissionList() //权限列表
            R.id.tv_mira_info -> startActivity(Intent(this, MiraPluginListActivity::class.java))
            R.id.fl_privacy_settings -> openSettingsWeb() //打开隐私设置页
        }
        // Only a TitleValueLayout gives a title. Any other view casts to null, and trackClick then
        // logs nothing.
        trackClick((v as? TitleValueLayout)?.getTitle())
    }

    private fun copyToClipboard(text: CharSequence?) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has a null label and holds only the plain text.
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
        showToast(R.string.usercenter_content_copied_text)
    }

    /**
     * Build, user and environment details shown in the hidden debug panel.
     */
    private fun buildDebugInfo(): String {
        val channel = ChannelUtil.getChannel(this)
        val versionName = NCAppContext.getInstance().getVersion()
        val versionCode = NCAppContext.getInstance().getUpdateVersionCode()
        val cCommit = ChannelUtil.getCommitInfoNative(this)
        val fCommit = ChannelUtil.getCommitInfoFlutter(this)
        val buildTime = ChannelUtil.getBuildTime(this)
        val userId = AppLog.getUserId()
        val deviceId = AppLog.getServerDeviceId()
        val ttWeb = "TTWebView: ${TTWebSdk.isTTWebView()}"
        val boe = "isBoe: ${BoeInterceptor.hasEnv(1)}"
        val ppe = "isPpe: ${BoeInterceptor.hasEnv(2)}"
        val trafficEnv = "isEnvTraffic: ${BoeInterceptor.hasEnv(4)}"
        // The first line joins channel, version name and version code with underscores, so channel
        // "x", name "1.0" and code 10 give "BuildInfo: x_1.0_10". Each later item goes on its own
        // line.
        return "BuildInfo: $channel" +
                "_$versionName" +
                "_$versionCode" +
                "\nACommitId: $cCommit" +
                "\nFCommitId: $fCommit" +
                "\nBuildTime: $buildTime" +
                "\nUserId: $userId" +
                "\nDeviceId: $deviceId" +
                "\n$ttWeb" +
                "\n$boe" +
                "\n$ppe" +
                "\n$trafficEnv"
    }

    private fun setClickListeners() {
        // Every id listed here gets this activity as its listener. tv_debug_info is left out
        // because observeDebugTaps installs its own listener on it.
        clickListeners(
            this,
            R.id.tv_mira_info,
            R.id.fl_version_update,
            R.id.fl_agreement,
            R.id.fl_policy,
            R.id.fb_logout,
            R.id.layout_clear_cache,
            R.id.tl_sdk,
            R.id.tl_permission,
            R.id.fl_business_license,
            R.id.fl_child_privacy,
            R.id.layout_mobile,
            R.id.tl_report,
            R.id.fl_privacy_settings
        )
        observeDebugTaps()
    }

    /**
     * More than four taps on the version text within 2.5 seconds reveal the debug info.
     */
    private fun observeDebugTaps() {
        // create installs the click listener when the stream is subscribed, and each tap emits
        // true. buffer emits the taps gathered in each 2.5-second window as a list, which can be
        // empty, and observeOn moves that list to the main thread because onNext touches views.
        Observable
            .create<Boolean> { emitter ->
                tv_debug_info.setOnClickListener { v: View? ->
                    ClickAgent.onClick(v)
                    emitter.onNext(true)
                }
            }
            .buffer(2500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<Boolean>> {

                override fun onSubscribe(disposable: Disposable) {
                    // The handle is stored on the activity so that onDestroy can stop the buffer.
                    this@SettingsActivity.disposable = disposable
                }

                override fun onNext(t: List<Boolean>) {
                    // Taps are counted per window, not over a sliding span: five taps inside one
                    // window reveal the info, but three at the end of one window and three at the
                    // start of the next do not. Each later burst copies the text again.
                    if (t.size > 4) {
                        val debugInfo = buildDebugInfo()
                        tv_debug_info.text = debugInfo
                        copyToClipboard(debugInfo)

                        tv_mira_info.visibility = View.VISIBLE
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {}
            })
    }

    private fun openSettingsWeb() {
        // This URL comes from commonSetting, while the other pages read from protocolSettings.
        load(WebViewService::class.java).startWebActivity2(this, HSettings.commonSetting().privacySettingUrl)
    }

    /**
     * 用户协议
     */
    private fun openAgreement() {
        val url: String = HSettings.protocolSettings().userAgreement
        load(WebViewService::class.java).startWebActivity2(this, url)
    }

    /**
     * 儿童隐私
     */
    private fun openChildPrivacy() {
        load(WebViewService::class.java).startWebActivity2(this, HSettings.protocolSettings().childPrivacy)
    }

    /**
     * 营业执照
     */
    private fun openBusinessLicense() {
        val url: String = HSettings.protocolSettings().businessLicense
        load(WebViewService::class.java).startWebActivity2(this, url)
    }

    /**
     * 隐私政策
     */
    private fun openPolicy() {
        // When the selected child has bound devices, the Flutter privacy list route opens with an
        // empty argument. Otherwise the web privacy policy URL opens.
        if (load(IEHAccountService::class.java).isSelectedChildBindDevices()) {
            load(IFlutterService::class.java).toHFlutterPage(this, "/mine_above_privacy_list", "")
        } else {
            val url: String = HSettings.protocolSettings().userPrivacy
            load(WebViewService::class.java).startWebActivity2(this, url)
        }
    }

    /**
     * 检查版本号
     */
    private fun checkForUpdate() {
        // The event is logged before the check starts, so it records the tap whatever the check
        // finds.
        RetroAppLog.create(LightSetLogger::class.java).logAboutUpdate()

        load(UpdateService::class.java).checkUpdate(this, true)
    }

    /**
     * 打开 SDK 列表页
     */
    private fun openSdkProtocol() {
        val url = HSettings.protocolSettings().privacySdk
        load(WebViewService::class.java).startWebActivity2(this, url)
    }

    /**
     * 第三方信息收集权限列表
     */
    private fun openPermissionList() {
        val url = HSettings.protocolSettings().privacyPermission
        load(WebViewService::class.java).startWebActivity2(this, url)
    }

    private fun onLogoutClick() {
        // Logout runs only from the right button's action. The tracking call below fires as soon
        // as the dialog opens, whether or not the user confirms.
        HAlert.show(this) {
            titleId = R.string.usercenter_is_log_out
            buttonLeftId = R.string.usercenter_cancel
            buttonRightId = R.string.usercenter_confirm
            actionRight {
                performLogout()
            }
        }
        trackClick(fb_logout?.text)
    }

    private fun onClearCacheClick() {
        HAlert.show(this) {
            titleId = R.string.usercenter_is_clear_cache
            buttonLeftId = R.string.usercenter_cancel
            buttonRightId = R.string.usercenter_clear
            actionRight {
                // When clearing ends, the presenter calls finishPage, which reloads the size.
                presenter.clearCache()
            }
        }
    }

    private fun performLogout() {
        // logout only starts the request, so the logout event is logged before success or failure
        // is known.
        logout()

        RetroAppLog.create(LightSetLogger::class.java).logLogout()
    }

    /**
     * 退出账号
     */
    private fun logout() {
        // The loading dialog stays up until one of the callbacks hides it. Success closes the
        // screen, and failure leaves it open with a toast.
        showLoadingDialog("")
        val logoutAction: LoginOutAction = object : LoginOutAction {
            override fun onLoginOutSuccess() {
                hideLoadingDialog()
                showToast(R.string.usercenter_loginout_success)
                HLogger.tag("module-usercenter").i { "UserInfoActivity loginOut onLoginOutSuccess " }
                finish()
            }

            override fun onLoginOutFail() {
                hideLoadingDialog()
                showToast(R.string.usercenter_loginout_fail)
                HLogger.tag("module-usercenter").e { "UserInfoActivity loginOut onLoginOutFail " }
            }
        }
        load(ILoginService::class.java).logout(this, logoutAction)
    }

    //region: UserCenterView methods
    override fun showMessage(size: String) {
        // The presenter supplies an already formatted size string, which is shown as-is.
        layout_clear_cache.setValue(size)
    }

    override fun finishPage() {
        // The size is reloaded so the row shows the cache size left after clearing.
        presenter.loadCacheSize()
        showToast(R.string.usercenter_clear_cache_success)
    }
    //endregion

    override fun getPageInfo(): PageInfo? {
        // The PageInfo is created on the first call and cached in curPageInfo, so later calls
        // return the same object.
        var pageInfo = curPageInfo
        if (pageInfo == null) {
            curPageInfo = PageInfo.create("setting_page")
            pageInfo = curPageInfo
        }
        return pageInfo
    }

    private fun trackClick(moduleName: CharSequence?) {
        // A null name, such as a view that is not a TitleValueLayout, sends no event.
        moduleName?.let {
            log(
                "my_setting_click",
                this,
                "module" to moduleName
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The start and end traces bracket super.onCreate so they measure the base class's setup
        // time.
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.SettingsActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.SettingsActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.SettingsActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.SettingsActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.SettingsActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.SettingsActivity", "onStart", false)
    }
}

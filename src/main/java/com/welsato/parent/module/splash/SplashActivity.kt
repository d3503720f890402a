/*
 * Runs the launch screen: after a one-second wait it reads a splash ad cached as JSON in
 * DefaultSharedPs, and shows it only when a cool-down check passes, the time falls inside the ad's
 * start and end window, and the image is already in Fresco's disk cache. Otherwise it moves
 * straight on through navigateNext, which opens login or the main screen depending on the stored
 * user data and then finishes this activity. Once the ad image is set, the show time is saved, a
 * show event is logged and a countdown drives the skip button until it reaches zero. A tap on the
 * ad instead jumps to its link with tracking parameters. splashAdDataWrapper is the state the ad
 * methods share, and they are reached only through tryShowSplashAd, which first checks that it was
 * filled.
 */
package com.welsato.parent.module.splash

import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.apm.agent.tracing.AutoLaunchTraceHelper
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.apm.trace.LaunchTrace
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.f
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.services.apm.api.EnsureManager
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.android.h.parent.R
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.FrescoHelper
import com.welsato.common.rx.ioMain
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.UrlTrackParamInjector
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.utils.ResUtils
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.init.InitTaskBarrier
import com.welsato.parent.module.basebiz.init.LaunchTimer
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.splashad.SplashAdModel
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.splash.background.SplashBackgroundDrawer
import com.welsato.uikit.widget.layout.RoundTextView
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Splash screen that also serves as the click listener for the skip button registered in
 * displayAd.
 */
class SplashActivity : BaseParentActivity(), View.OnClickListener {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call below. When such a call reports isSupported, the
         * calling method returns at once, or returns the proxy's result, and its own body is
         * skipped.
         */
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Log tag shared by every HLogger call in this class.
     */
    private val tag = "module-splash"
    /**
     * Filled from the cached JSON in loadSplashAd. It stays uninitialized when nothing usable is
     * cached, so it must be checked with isInitialized before any ad method reads it.
     */
    private lateinit var splashAdDataWrapper: SplashAdModel
    private var disposable: Disposable? = null

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf(if (hasFocus) 1.toByte() else 0.toByte()), this, patchRedirect, false, 25313).isSupported) return
        ActivityAgent.onTrace("com.welsato.parent.module.splash.SplashActivity", "onWindowFocusChanged", true)
        // Measurement runs only when focus is gained and LaunchTimer reports both ready and
        // pending; markUsed(false) is called before the cost is computed.
        if (hasFocus && LaunchTimer.isReady() && LaunchTimer.isPending()) {
            LaunchTimer.markUsed(false)
            // 计算启动耗时
            val launchCost = System.currentTimeMillis() - LaunchTimer.startTime()
            // Read before isFirstLaunch is cleared below, so the first measured launch reports
            // first_launch 1 and trace type 1, and any later measurement sees false and reports 0
            // and 2.
            val firstLaunch = DefaultSharedPs.isFirstLaunch
            // LaunchTrace.endTrace is skipped when no launcher activity name was recorded, but the
            // duration is still logged.
            if (AutoLaunchTraceHelper.sLauncherActivityName != null) {
                LaunchTrace.endTrace(if (firstLaunch) 1 else 2, AutoLaunchTraceHelper.sLauncherActivityName, -1L, launchCost)
            }
            log("app_launch_performance", "duration" to launchCost.toString(), "first_launch" to if(firstLaunch) "1" else "0")
            DefaultSharedPs.isFirstLaunch = false
        }
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25289).isSupported) return
        ActivityAgent.onTrace("com.welsato.parent.module.splash.SplashActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.splash.SplashActivity", "onStart", false)
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25287).isSupported) return
        super.onAttachedToWindow()
        // Below API 23 the background is applied here once the window is attached; on API 23 and
        // later this method does nothing beyond super.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            SplashBackgroundDrawer.applyBackground(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, patchRedirect, false, 25288).isSupported) return
        ActivityAgent.onTrace("com.welsato.parent.module.splash.SplashActivity", "onCreate", true)
        f.b(this)
        // Period markers bracket super.onCreate and the rest of onCreate for InitTaskBarrier;
        // onResume adds a matching pair around its own super call.
        InitTaskBarrier.addPeriod(InitPeriod.SPLASH_ONCREATE2SUPER)
        super.onCreate(savedInstanceState)
        HLogger.tag(tag).d { "SplashActivity.onCreate: $this" }
        // 不是任务栈根部时直接结束
        if (!isTaskRoot) {
            // When this activity is not the first in its task, it finishes before any ad or
            // navigation work starts, so the task's existing activities come back instead of a new
            // splash flow.
            finish()
            HLogger.tag(tag).d { "SplashActivity.onCreate: isTaskRoot false finish $this" }
            f.b(InitPeriod.SPLASH_SUPER2ONCREATEEND)
            ActivityAgent.onTrace("com.welsato.parent.module.splash.SplashActivity", "onCreate", false)
            return
        }
        InitTaskBarrier.addPeriod(InitPeriod.SPLASH_SUPER2ONCREATEEND)
        ActivityAgent.onTrace("com.welsato.parent.module.splash.SplashActivity", "onCreate", false)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25316).isSupported) return
        ActivityAgent.onTrace("com.welsato.parent.module.splash.SplashActivity", "onResume", true)
        InitTaskBarrier.addPeriod(InitPeriod.SPLASH_ONRESUME2SUPER)
        super.onResume()
        InitTaskBarrier.addPeriod(InitPeriod.SPLASH_SUPER2ONRESUMEEND)
        ActivityAgent.onTrace("com.welsato.parent.module.splash.SplashActivity", "onResume", false)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25301).isSupported) return
        super.onDestroy()
        disposable?.dispose()
    }

    override fun getLayoutId(): Int = R.layout.splash_activity
    override fun isDensityEnabled(): Boolean = false
    /**
     * Empty override that does not call super, so the base class's immersive setup is not applied
     * to this screen.
     */
    override fun setImmerse() {}

    override fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25290).isSupported) return
        super.initViews()
        // Starts the one-second wait for the ad decision. The calls after it run immediately, so
        // the version label and the background offset are set while the timer is pending.
        loadSplashAd()
        // Shows the manifest version with a leading v, e.g. 2.3.0 becomes v2.3.0; displayAd hides
        // this label when an ad is shown.
        findViewById<TextView>(R.id.tv_version_name).text = "v${NCAppContext.getInstance().manifestVersion}"
        updateBackgroundOffset()
    }

    private fun loadSplashAd() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25309).isSupported) return
        HLogger.tag(tag).i { "SplashActivity.adObservable" }
        // The one-second timer is the minimum splash time before any decision. Its single value is
        // delivered on the main thread, and the subscription is bound to this activity's
        // lifecycle.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .bindObservableLifeCycle(this)
                .subscribe(object : HObserver<Long>() {
                    override fun onNext(t: Long) {
                        if (PatchProxy.proxy(arrayOf(t), this, patchRedirect, false, 25270).isSupported) return

                        // An empty cached string means no ad was stored, so navigation starts
                        // without parsing.
                        val hasNull = DefaultSharedPs.splashAdData.isEmpty()
                        if (hasNull) {
                            navigateNext()
                            return
                        }

                        try {
                            // TypeToken gives Gson the full SplashAdModel type for fromJson.
                            val type = object : TypeToken<SplashAdModel>() {}.type

                            val splashAdData = DefaultSharedPs.splashAdData
                            HLogger.tag(tag).i { "SplashActivity.splashAdDataWrapper $splashAdData" }
                            // fromJson can return null, e.g. for the JSON text null, which leaves
                            // splashAdDataWrapper unset. Malformed JSON throws into the catch
                            // below.
                            val data = GsonUtils.getGson().fromJson<SplashAdModel>(splashAdData, type)
                            if(data != null){
                                splashAdDataWrapper = data
                                HLogger.tag(tag).i { "SplashActivity.splashAdDataWrapper DefaultSharedPs.splashAdData不为空 是否为天工${data.isTianGong}" }
                            }else{
                                HLogger.tag(tag).i { "SplashActivity.splashAdDataWrapper DefaultSharedPs.splashAdData为空" }
                            }
                            // Checking isInitialized instead of reading the field avoids an
                            // UninitializedPropertyAccessException when the parse gave null.
                            if(!this@SplashActivity::splashAdDataWrapper.isInitialized){ // 无缓存数据
                                HLogger.tag(tag).i { "SplashActivity.splashAdDataWrapper没有初始化为null 无缓存数据" }
                                navigateNext()
                                return
                            }
                            tryShowSplashAd()
                        } catch (e: Exception) {
                            // Any parse or setup failure is reported, the ad is skipped, and
                            // navigation continues.
                            EnsureManager.ensureNotReachHere(e)
                            navigateNext()
                        }
                    }

                    override fun onError(msg: String, e: Throwable) {
                        if (PatchProxy.proxy(arrayOf(msg, e), this, patchRedirect, false, 25269).isSupported) return
                        // A timer error also falls through to navigation, so a failed timer does
                        // not leave the screen waiting.
                        navigateNext()
                    }

                    override fun onComplete() {}
                })
    }

    private fun tryShowSplashAd(){
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25306).isSupported) return
        HLogger.tag(tag).i { "SplashActivity.tryShowSplashAd 尝试展示开屏广告" }
        // The guard is needed here because isTimeValid and both cache callbacks read
        // splashAdDataWrapper.
        if(!this::splashAdDataWrapper.isInitialized){
            navigateNext()
            return
        }
        // timeInMillis is epoch milliseconds, so the locale does not change the value. The same
        // instant is later saved as the last show time.
        val nowTime = Calendar.getInstance(Locale.CHINA).timeInMillis
        if (isTimeValid(nowTime)) {
            HLogger.tag(tag).i { "SplashActivity.tryShowSplashAd 时间合法，开始展示" }
            // Only an image already in the disk cache is shown, so this launch does not wait for a
            // first download.
            FrescoHelper.isCacheInDiskAsync(splashAdDataWrapper.imgUrl, object : BaseDataSubscriber<Boolean>() {
                override fun onFailureImpl(dataSource: DataSource<Boolean?>) {
                    if (PatchProxy.proxy(arrayOf(dataSource), this, patchRedirect, false, 25285).isSupported) return
                    HLogger.tag(tag).i { "SplashActivity.onFailureImpl 读取图片缓存结果失败" }
                    // On failure or a cache miss, the image is prefetched into the disk cache so a
                    // later launch's cache check can find it, and this launch continues without
                    // the ad.
                    FrescoHelper.prefetchToDiskCache(NCAppContext.getAppContext(), splashAdDataWrapper.imgUrl)
                    navigateNext()
                }

                override fun onNewResultImpl(dataSource: DataSource<Boolean?>) {
                    if (PatchProxy.proxy(arrayOf(dataSource), this, patchRedirect, false, 25286).isSupported) return
                    HLogger.tag(tag).i { "SplashActivity.onNewResultImpl 读取图片缓存结果成功" }
                    if (dataSource != null) {
                        if (dataSource.result == true) {
                            HLogger.tag(tag).i { "SplashActivity.tryShowSplashAd 有缓存" }
                            // 有缓存
                            HExecutors.main().post {
                                if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25284).isSupported) return@post
                                initAd(nowTime)
                            }
                        } else {
                            HLogger.tag(tag).i { "SplashActivity.tryShowSplashAd 无缓存" }
                            // 无缓存
                            FrescoHelper.prefetchToDiskCache(NCAppContext.getAppContext(), splashAdDataWrapper.imgUrl)
                            navigateNext()
                        }
                    }
                }
            })
        } else {
            HLogger.tag(tag).i { "SplashActivity.tryShowSplashAd 时间不合法" }
            navigateNext()
        }
    }

    private fun isTimeValid(nowTime: Long): Boolean {
        val result = PatchProxy.proxy(arrayOf(nowTime), this, patchRedirect, false, 25303)
        if (result.isSupported) return result.result as Boolean
        HLogger.tag(tag).i { "SplashActivity.isTimeValid 判断时间是否合法 " }
        // Time is grouped into 12-hour buckets (43,200,000 ms, which fits in Int), and the
        // cool-down in days is doubled to match. With splashCoolDownDay 1 and a last show in
        // bucket 100, buckets 100 and 101 are blocked and the ad is allowed again from bucket 102.
        val twelveHoursMilliseconds = 1000 * 60 * 60 * 12
        val dayIndex = nowTime / twelveHoursMilliseconds
        val lastShowDayIndex = DefaultSharedPs.splashAdLastShowTime / twelveHoursMilliseconds
        val canShowByFrequency = dayIndex - lastShowDayIndex >= HSettings.splashAdSetting().splashCoolDownDay * 2
        if (!canShowByFrequency) {
            return false
        }
        // The window is inclusive: nowTime equal to startTime or endTime still counts as valid.
        return nowTime <= splashAdDataWrapper.endTime && nowTime >= splashAdDataWrapper.startTime
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    private fun setViewsVisible(visible: Boolean, vararg views: View) {
        if (PatchProxy.proxy(arrayOf(if (visible) 1.toByte() else 0.toByte(), views), this, patchRedirect, false, 25318).isSupported) return
        views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    /**
     * lastShowTime is the moment tryShowSplashAd checked validity, not the moment the image
     * appears.
     */
    private fun initAd(lastShowTime: Long) {
        if (PatchProxy.proxy(arrayOf(lastShowTime), this, patchRedirect, false, 25317).isSupported) return
        try {
            HLogger.tag(tag).i { "SplashActivity.initAd" }
            // The inflate listener is set before inflate() because inflate calls it synchronously,
            // so displayAd reveals the ad views during inflation. After inflation the stub is
            // removed from the hierarchy, so both stub lookups must come first.
            findViewById<ViewStub>(R.id.vs_splash_ad).setOnInflateListener { _, _ ->
                if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25275).isSupported) return@setOnInflateListener
                displayAd()
            }
            findViewById<ViewStub>(R.id.vs_splash_ad).inflate()
            val draweeView = findViewById<SimpleDraweeView>(R.id.dv_open_ad)
            val draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(splashAdDataWrapper.imgUrl)
                    .setAutoPlayAnimations(true)
                    .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                        // The show counts only once the final image is set: the show time is
                        // saved, the show event is logged and the countdown starts, so a failed
                        // load does not start the cool-down.
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            if (PatchProxy.proxy(arrayOf(id, imageInfo, animatable), this, patchRedirect, false, 25277).isSupported) return
                            HLogger.tag(tag).i { "SplashActivity.initAd BaseControllerListener onFinalImageSet" }
                            updateAdLastShowTime(lastShowTime)
                            trackAdEvent("ad_splash_show")
                            startCountDown()
                        }

                        override fun onFailure(id: String?, throwable: Throwable?) {
                            if (PatchProxy.proxy(arrayOf(id, throwable), this, patchRedirect, false, 25278).isSupported) return
                            HLogger.tag(tag).i { "SplashActivity.initAd BaseControllerListener onFailure $throwable" }
                            // A failed load skips the ad and moves on through navigateNext.
                            navigateNext()
                        }
                    })
                    .build()
            draweeView.controller = draweeController
        } catch (e: Exception) {
            EnsureManager.ensureNotReachHere(e)
            navigateNext()
        }
    }

    private fun updateAdLastShowTime(lastShowTime: Long) {
        if (PatchProxy.proxy(arrayOf(lastShowTime), this, patchRedirect, false, 25310).isSupported) return
        HLogger.tag(tag).i { "SplashActivity.updateAdLastShowTime" }
        // This value drives the frequency check in isTimeValid on later launches.
        DefaultSharedPs.splashAdLastShowTime = lastShowTime
    }

    private fun trackAdEvent(eventName: String) {
        if (PatchProxy.proxy(arrayOf(eventName), this, patchRedirect, false, 25291).isSupported) return
        // The boolean flag is sent as the strings yes or no, the same form used for the click URL
        // parameters.
        val isCommercial = if (splashAdDataWrapper.isCommercial) "yes" else "no"
        log(
                eventName,
                this,
                "banner_id" to splashAdDataWrapper.bannerId,
                "img_uri" to splashAdDataWrapper.imgUrl,
                "scheme" to splashAdDataWrapper.linkUrl,
                "advertise_topic" to splashAdDataWrapper.advertiseTopic,
                "is_commercial" to isCommercial,
                "ad_item_id" to splashAdDataWrapper.adItemId,
                "req_id" to splashAdDataWrapper.reqId,
                "log_id" to splashAdDataWrapper.logId
        )
    }

    private fun displayAd() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25294).isSupported) return
        HLogger.tag(tag).i { "SplashActivity.displayAd" }
        // showAdTag controls only the ad hint area; the ad image and skip button are shown either
        // way.
        val showAd = splashAdDataWrapper.showAdTag
        val rlAdHint = findViewById<RelativeLayout>(R.id.rl_ad_hint)
        setViewsVisible(showAd,rlAdHint)
        val ivSplashBg = findViewById<ImageView>(R.id.iv_splash_bg)
        val tvVersionName = findViewById<TextView>(R.id.tv_version_name)
        // The splash background and version label are hidden so that only the ad layout is
        // visible.
        setViewsVisible(false, ivSplashBg, tvVersionName)
        val rlSplashAd = findViewById<ConstraintLayout>(R.id.rl_splash_ad)
        val tvSkipAd = findViewById<RoundTextView>(R.id.tv_skip_ad)
        val dvOpenAd = findViewById<SimpleDraweeView>(R.id.dv_open_ad)
        setViewsVisible(true, rlSplashAd, tvSkipAd, dvOpenAd)
        // Skip taps reach onClick, which calls navigateNext just as the end of the countdown does.
        clickListeners(this, tvSkipAd)
        // A tap logs the click, opens the main home only if no main activity exists yet, then
        // follows the ad link with tracking parameters and finishes this activity.
        findViewById<LinearLayout>(R.id.click_area).setOnClickListener { view ->
            if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 25274).isSupported) return@setOnClickListener
            ClickAgent.onClick(view)
            trackAdEvent("ad_splash_click")
            val homeService = load(IHomeService::class.java)
            if (!homeService.isExistMainActivity(this@SplashActivity)) {
                homeService.toMainActivityHome(this@SplashActivity,false)
            }
            val isCommercial = if (splashAdDataWrapper.isCommercial) "yes" else "no"
            // A missing link becomes an empty string before the tracking parameters are added.
            val originUrl = splashAdDataWrapper.linkUrl ?: ""
            // The parameters mirror the fields logged by trackAdEvent, plus a source tag; bannerId
            // is converted to text here.
            val newUrl = UrlTrackParamInjector.injectTrackParams(
                    originUrl,
                    "banner_id" to splashAdDataWrapper.bannerId.toString(),
                    "img_uri" to splashAdDataWrapper.imgUrl,
                    "log_id" to splashAdDataWrapper.logId,
                    "advertise_topic" to splashAdDataWrapper.advertiseTopic,
                    "is_commercial" to isCommercial,
                    "ad_item_id" to splashAdDataWrapper.adItemId,
                    "req_id" to splashAdDataWrapper.reqId,
                    "source" to UrlTrackParamInjector.Source.AD_SPLASH.sourceText
            )
            load(IDeepLinkService::class.java).jump(this@SplashActivity, newUrl)
            finish()
        }
    }

    private fun startCountDown() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25315).isSupported) return
        // A countdown of zero or less falls back to 3 seconds.
        val countDownTime = splashAdDataWrapper.countDownTime.takeIf { it > 0 } ?: 3L
        // interval emits 0, 1, 2 and so on, starting immediately. take keeps countDownTime + 1
        // values, and map turns each into the seconds remaining. With 3, the button shows 3, 2, 1
        // and 0 over three seconds, and navigateNext runs on the 0 tick.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDownTime + 1)
                .ioMain()
                .bindObservableLifeCycle(this)
                .map {
                    val result = PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 25271)
                    if (result.isSupported) result.result as Long else countDownTime - it
                }
                .subscribe {
                    if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 25273).isSupported) return@subscribe
                    // The remaining seconds are appended directly to the localized skip text.
                    val skipAdText = ResUtils.text(R.string.splash_ad_skip).toString() + it
                    findViewById<RoundTextView>(R.id.tv_skip_ad).text = skipAdText
                    HLogger.tag(tag).i { "SplashActivity.countDownJump $it" }
                    // Only the final tick navigates; earlier ticks just update the label.
                    if (it == 0L) {
                        navigateNext()
                    }
                }
    }

    private fun navigateNext() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25307).isSupported) return
        // Users not counted as ready go to the user center's step activity, and the rest go to the
        // main screen. Both branches finish this activity afterwards.
        if (!isUserInfoReady()) {
            goToLogin()
        } else {
            goToMainActivity()
        }
    }

    private fun goToMainActivity() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25314).isSupported) return
        load(IHomeService::class.java).toMainActivityHome(this,true)
        // finish runs after the start call, so the splash leaves the back stack once the main
        // screen is launched.
        finish()
    }

    private fun goToLogin() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25295).isSupported) return
        val iUserCenterService: IUserCenterService = load(IUserCenterService::class.java)
        iUserCenterService.startStepActivity(this)
        finish()
    }

    private fun isUserInfoReady(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25302)
        if (result.isSupported) return result.result as Boolean
        val loginService = load(ILoginService::class.java)
        // 判断是否登录
        val userInfo = loginService.userData
        // A grade of 0 is treated as not logged in. Any other value counts as logged in and also
        // records the privacy dialog as shown.
        val isLogin = userInfo.grade != 0
        if (isLogin) {
            markPrivacyDialogShown()
            return true
        }

        // When the user is not logged in, the result equals needSkipUserInfoPage, so a user
        // allowed to skip the info page still counts as ready and goes to the main screen.
        val needSkipUserInfo = DefaultSharedPs.needSkipUserInfoPage
        if (!needSkipUserInfo) {
            return false
        }
        return true
    }

    private fun markPrivacyDialogShown() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25308).isSupported) return
        DefaultSharedPs.isPrivacyDialogShown = true
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 25311).isSupported) return
        ClickAgent.onClick(v)
        // Only the skip button is handled; any other id does nothing.
        when (v.id) {
            R.id.tv_skip_ad -> navigateNext()
        }
    }

    /**
     * 根据屏幕宽高计算 iv_splash_bg 的纵向偏移
     */
    private fun updateBackgroundOffset() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25298).isSupported) return
        val screenHeight = UIUtils.getAppScreenHeight(this)
        val screenWidth = UIUtils.getWindowWidth(this)
        // Integer math: with width 1080 and height 1920, 1080*350/375 = 1008 and 1920*350/812 =
        // 827, so the background moves down 181. At height 2400 the second term is 1034, the
        // difference is negative, and max clamps it to 0.
        val yOffset = kotlin.math.max(0, screenWidth * 350 / 375 - screenHeight * 350 / 812)
        findViewById<ImageView>(R.id.iv_splash_bg).translationY = yOffset.toFloat()
    }
}

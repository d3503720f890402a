/*
 * Drives the home screen's guide flow. It listens on the global event pool for Flutter guide
 * messages and turns them into values on two BehaviorSubjects. It also fetches UGC settings and
 * caches the splash banner. loadGuideTasks zips the startup data (once through an optional popup
 * image preload, once plain), the search and activity-banner guide flags and a fixed lamp flag
 * into one HomeTaskData. It then runs the guide strategy, agreement, popup and guide-queue steps
 * on that data. Toggle and flag fields on StartupActionData record which steps have already run,
 * and showHomeGuide starts the guide queue only after isHomeDataReady is set.
 */
package com.welsato.parent.module.home.home

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.FrescoHelper
import com.welsato.common.rx.ioMain
import com.welsato.common.ui.mvp.BasePresenter
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.bmw.proto.Model_Bmw
import com.welsato.h.ugc.proto.PB_Ugc
import com.welsato.h.ugc_service.proto.Pb_UGC_Service
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.splashad.SplashAdModel
import com.welsato.parent.module.basebiz.splashad.TianGongSplashAdData
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.commonui.guidetask.GuideTaskProtocol
import com.welsato.parent.module.commonui.guidetask.HGuideTaskManager
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.home.device.ChildDeviceChecker
import com.welsato.parent.module.home.HomeAbManager
import com.welsato.parent.module.home.model.PopupAdData
import com.welsato.parent.module.home.model.SplashAdData
import com.welsato.parent.module.home.startup.StartUpManager
import com.welsato.parent.module.home.startup.StartupActionData
import com.welsato.parent.module.home.model.HomeTaskData
import com.welsato.parent.module.home.model.HomeOperationDialog
import com.welsato.parent.module.home.model.OperationDialogManager
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.push.api.IPushService
import com.welsato.parent.module.rtc.api.IRtcService
import com.welsato.parent.module.update.api.UpdateService

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * The PopupLogger is used for home-show logging and is passed to operation dialogs; getTracker
 * returns this same instance.
 */
class HomeActivityPresenter(private val tracker: PopupLogger) :
    BasePresenter<HomeActivityView>() {
    /**
     * Kept so observeChildList can tell whether a subscription is still live and avoid adding a
     * second one.
     */
    private var childListDisposable: Disposable? = null
    private val logTag = "module-home"
    /**
     * Starts at zero and is raised on every onActivityVisible call.
     */
    private var resumeCount = 0

    /**
     * Set the first time loadGuideTasks runs, so its pipeline and finish block are registered only
     * once per presenter.
     */
    var hasLoadGuideTask = false
    /**
     * Becomes true once the zipped home task data has been handled; showHomeGuide checks it before
     * starting the guide queue.
     */
    var isHomeDataReady = false
    /**
     * Stays null until handleLoginGuide(HomeTaskData) queues the search guide; a Flutter
     * notify_guide_dismiss event calls notifyDismiss on it.
     */
    var searchGuideTask: GuideTaskProtocol? = null
    var activityBannerGuideTask: GuideTaskProtocol? = null
    /**
     * A BehaviorSubject replays its latest value, so an add_guide event that arrives before
     * loadGuideTasks subscribes is still seen by the zip.
     */
    var searchGuideSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Filled by add_activity_banner_guide events; unlike the search subject, loadGuideTasks reads
     * it with a 5000 ms timeout.
     */
    var activityBannerGuideSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Kept so detachView can unregister the exact listener instance added in init.
     */
    private var guideListener: HEventListener? = null

    fun getTracker(): PopupLogger {
        return tracker
    }

    init {
        // Registered at construction, before any view is attached, so Flutter events can feed the
        // subjects early.
        HEventPool.addAllEventListener(object : HEventListener() {
            override fun callback(event: HEvent): Boolean {
                // 如果 message 带有 fromFlutter，那么就是来自 Flutter 的消息
                if (event.fromFlutter) {
                    // Only events flagged fromFlutter are handled; any other name falls through
                    // with no effect.
                    when(event.name) {
                        "notify_guide_dismiss" -> {
                            searchGuideTask?.notifyDismiss()
                            HLogger.tag(logTag).i { "GuideListener》》” notify_guide_dismiss 搜索引用 Flutter 隐藏》》“" }
                        }
                        "add_guide" -> {
                            HLogger.tag(logTag).i { "GuideListener》》” add_guide 搜索引用 Flutter add 带过来的 ${event.obj}》》“" }
                            // A payload that is not a map becomes null here, and need must be
                            // exactly Boolean true to count; for example, need given as the string
                            // "true" pushes false.
                            val objData = event.obj as? Map<*, *>
                            if (objData?.get("need") == true) {
                                HLogger.tag(logTag).i { "GuideListener》》” add_guide 搜索引用 Flutter add 带过来的 true 标记" }
                                // Even when Flutter asks for the search guide, true is pushed only
                                // for a new user as StartUpManager reports it.
                                if (StartUpManager.isNewUser()) {
                                    searchGuideSubject.onNext(true)
                                } else {
                                    searchGuideSubject.onNext(false)
                                }
                            } else {
                                searchGuideSubject.onNext(false)
                                HLogger.tag(logTag).i { "GuideListener》》” add_guide 搜索引用 Flutter add 带过来的 false 标记" }
                            }
                        }
                        "notify_activity_banner_guide_dismiss" -> {
                            HLogger.tag(logTag).i { "GuideListener》》” notify_activity_banner_guide_dismiss 搜索引用 Flutter 隐藏》》“" }
                            activityBannerGuideTask?.notifyDismiss()
                        }
                        "add_activity_banner_guide" -> {
                            HLogger.tag(logTag).i { "GuideListener》》” notify_activity_banner_guide_dismiss 搜索引用 Flutter add 带过来的 ${event.obj}》》“" }
                            // Same parsing as add_guide, but with no new-user check: need equal to
                            // Boolean true pushes true.
                            val objData = event.obj as? Map<*, *>
                            if (objData?.get("need") == true) {
                                HLogger.tag(logTag).i { "GuideListener》》” add_guide 搜索引用 Flutter add 带过来的 true 标记" }
                                activityBannerGuideSubject.onNext(true)
                            } else {
                                HLogger.tag(logTag).i { "GuideListener》》” add_guide 搜索引用 Flutter add 带过来的 false 标记" }
                                activityBannerGuideSubject.onNext(false)
                            }
                        }
                    }
                }
                return false
            }
        }.also { guideListener = it })
    }

    override fun detachView() {
        super.detachView()
        // The global listener goes with the view, so a destroyed screen's presenter hears no more
        // events.
        guideListener?.let { HEventPool.removeAllEventListener(it) }
    }

    /**
     * Requests UGC settings bound to the view's lifecycle; on success HomeAbManager receives the
     * response, and on failure only an error is logged.
     */
    fun fetchUgcSetting() {
        val req = PB_Ugc.UgcSettingReq()
        bindObservableLifeCycle(Pb_UGC_Service.ugcSettingRxJava(req).ioMain())
            .subscribe(object : HObserver<PB_Ugc.UgcSettingResp>() {
                override fun onNext(ugcSettingResp: PB_Ugc.UgcSettingResp) {
                    handleUgcSetting(ugcSettingResp)
                }

                override fun onError(msg: String, e: Throwable) {
                    HLogger.tag(logTag).e(e, "HomeActivityPresenter fetchUgcSetting onError msg:$msg")
                }
            })
    }

    private fun handleUgcSetting(resp: PB_Ugc.UgcSettingResp) {
        HomeAbManager.handleUgcSetting(resp)
        HLogger.tag(logTag).d("HomeActivityPresenter fetchUgcSetting success")
    }

    /**
     * Delegates to the RTC service obtained through load() and returns its answer unchanged.
     */
    fun isCameraFree(): Boolean {
        return load(IRtcService::class.java).isRTCCameraFree()
    }

    fun onActivityVisible(activity: Activity) {
        // The counter is raised before the comparison, so the first call takes it to 1 and logs a
        // home show, and later calls log as well while it stays positive.
        resumeCount++
        if (resumeCount > 0) {
            tracker.logHomeShow()
        }
    }

    fun observeChildList() {
        // Subscribes again only when there is no subscription yet or the previous one was
        // disposed, so repeated calls do not stack subscribers.
        if (childListDisposable == null || childListDisposable?.isDisposed == true) {
            childListDisposable = bindObservableLifeCycle(
                load(IEHAccountService::class.java).getChildListObserver()
            ).ioMain().subscribe { list -> requestPushAuthForChildList(list) }
        }
    }

    /**
     * 孩子列表变化时刷新界面上的设备状态
     *
     * @param list 获取的所有孩子
     */
    private fun requestPushAuthForChildList(list: List<PB_Auth.DeviceUserInfo>) {
        // Each child-list emission triggers a fresh ChildDeviceChecker check, and its result
        // decides whether the view shows the search guide.
        view.showSearchGuide(ChildDeviceChecker.isChildDeviceSupported())
    }

    // 订阅开机数据并交给界面刷新
    fun loadStartupData() {
        HLogger.tag(logTag).i { "HomeActivityPresenter loadStartUpData" }
        // Every emission of the startup subject updates the sell-lamp tab guide from
        // isFourthToggle.
        bindObservableLifeCycle(StartUpManager.getStartupSubject().ioMain())
            .subscribe(object : HObserver<StartupActionData>() {
                override fun onNext(startupActionData: StartupActionData) {
                    showStartupActionData(startupActionData)
                }

                override fun onError(msg: String, e: Throwable) {
                    HLogger.tag(logTag).e{"HomeActivityPresenter loadStartUpData error $msg $e"}
                }
            })
    }

    private fun showStartupActionData(startUpData: StartupActionData) {
        // runGuideStrategy also sets isFourthToggle once a strategy has been applied, so the value
        // shown depends on whether that step has run.
        view.showSellLampTabGuide(startUpData.isFourthToggle)
    }

    /**
     * Emits the startup data only after Fresco has fetched and decoded the image of the
     * migration_new_popup resource. A null response, a missing or blank image URL, or a failed
     * fetch ends the stream with an error instead.
     */
    private fun handleSearchGuide(c: StartupActionData): Observable<StartupActionData> {
        return Observable.create { emitter: ObservableEmitter<StartupActionData> ->
            // 先加载弹框图片，成功之后再执行后续流程
            if (c.response == null) {
                emitter.onError(IllegalArgumentException("startUpData is null"))
                return@create
            }

            var url: String? = null
            // If several resources carry the key, the last one's image is used. For example,
            // originalData of {"image":"a.png"} gives url a.png, while null originalData parses an
            // empty string, which throws a JSONException that is logged.
            c.response!!.resourceList?.filterNotNull()?.forEach {
                if (it.meta?.key == "migration_new_popup") {
                    try {
                        url = JSONObject(
                            it.materialList?.filterNotNull()
                                ?.firstOrNull()?.originalData ?: ""
                        ).optString("image")
                    } catch (e: JSONException) {
                        HLogger.tag(logTag).e(e)
                    }
                }
            }

            // Blank covers both the case where no resource matched and optString's empty default
            // for an absent image field.
            if (url.isNullOrBlank()) {
                emitter.onError(IllegalArgumentException("url is null"))
                return@create
            }

            val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .build()
            val dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest, NCAppContext.getAppContext())
            // With CallerThreadExecutor the callbacks run on whichever thread delivers the result,
            // so the emitter is driven from that thread.
            dataSource.subscribe(object : BaseDataSubscriber<CloseableReference<CloseableImage?>?>() {
                override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage?>?>) {
                    HLogger.tag(logTag).i { "HomeActivityPresenter handleDialogImage success" }
                    // The same startup data is passed on unchanged; the decoded image is not kept
                    // by this code.
                    emitter.onNext(c)
                    emitter.onComplete()
                }

                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage?>?>) {
                    HLogger.tag(logTag).e { "HomeActivityPresenter handleDialogImage fail" }
                    // failureCause may be null, so a generic exception is emitted in that case.
                    emitter.onError(
                        dataSource.failureCause
                            ?: Exception("download operation dialog image fail")
                    )
                }
            }, CallerThreadExecutor.getInstance())
        }
    }

    fun checkAppUpdate(context: Context) {
        load(UpdateService::class.java).checkUpdate(context, false)
    }

    // 缓存开屏 banner 数据并预下载图片
    fun cacheOpenScreenBanner() {
        // observeOn(io) keeps cacheBanner, which writes shared preferences and starts a prefetch,
        // off the main thread.
        bindObservableLifeCycle(StartUpManager.getStartupSubject().observeOn(Schedulers.io()))
            .subscribe(object : HObserver<StartupActionData>() {
                override fun onNext(startupActionData: StartupActionData) {
                    cacheBanner(startupActionData)
                }

                override fun onError(msg: String, e: Throwable) {
                    HLogger.tag(logTag).i { "HomeActivityPresenter splash ad cache error: $e" }
                }
            })
    }

    /**
     * Uses the first non-null material of the last resource keyed migration_open_screen_banner. It
     * wraps that material with the response's log id, serialises it through SplashAdModel to JSON
     * and stores it in DefaultSharedPs.splashAdData. No matching resource leaves the stored value
     * untouched.
     */
    private fun cacheBanner(startupActionData: StartupActionData) {
        HLogger.tag(logTag).i { "HomeActivityPresenter splash ad cache success" }
        var splashAdData: Model_Bmw.ResourceMaterial? = null
        val resources = startupActionData.response?.resourceList?.filterNotNull()
        if (resources != null) {
            for (resource in resources) {
                if (resource.meta?.key == "migration_open_screen_banner") {
                    splashAdData = resource.materialList?.filterNotNull()?.firstOrNull()
                }
            }
        }
        if (splashAdData != null) {
            val tianGong = TianGongSplashAdData(
                splashAdData, startupActionData.response?.baseResp?.logId
            )
            val rawSplashData = GsonUtils.toJson(
                SplashAdModel(tianGong)
            )
            DefaultSharedPs.splashAdData = rawSplashData
            HLogger.tag(logTag)
                .i { "HomeActivityPresenter splash ad cache tiangong success: $rawSplashData" }
            // The prefetch runs only for a non-blank image URL; the JSON has already been stored
            // either way.
            if (tianGong.imageUrl.isNullOrBlank().not()) {
                FrescoHelper.prefetchToDiskCache(NCAppContext.getAppContext(), tianGong.imageUrl)
            }
        }
    }

    /**
     * Registers requestPushAuth to run when the guide task manager finishes, then zips five
     * sources into one HomeTaskData. Zip pairs items by index and lampObservable emits a single
     * false, so each call produces at most one HomeTaskData. The activity c is captured for the
     * strategy, deep links and the push permission request.
     */
    fun loadGuideTasks(c: Activity) {
        HLogger.tag(logTag).i { "HomeActivityPresenter loadGuideTask hasLoadGuideTask $hasLoadGuideTask" }
        if (hasLoadGuideTask) {
            return
        }
        HGuideTaskManager.addTaskFinishedBlock { requestPushAuth(c) }
        // Set before anything is subscribed, so a second call made while the zip is still waiting
        // also returns early.
        hasLoadGuideTask = true
        // 等待开机数据和 Flutter 引导标记后合并处理
        val startupObservable = StartUpManager.getStartupSubject()
            .flatMap { t: StartupActionData ->
                val userClass = t.response?.featureSwitch?.userClass
                // 满足条件的用户类型不再预加载运营弹框图片
                if (OperationDialogManager.shouldShow(userClass ?: 0)) {
                    HLogger.tag(logTag).i { "HomeActivityPresenter loadGuide skip operation dialog userClass $userClass" }
                    // Setting isSecondToggle here skips the image preload below and marks the
                    // popup as handled. For example, a userClass for which shouldShow is true
                    // skips the preload, and a null userClass is checked as 0.
                    t.isSecondToggle = true
                } else {
                    HLogger.tag(logTag).i { "HomeActivityPresenter loadGuide operation dialog userClass $userClass" }
                }
                // A set isSecondToggle, whether from the line above or from an earlier run, passes
                // the data straight on without the Fresco preload.
                if (t.isSecondToggle) {
                    // This stream emits once and never calls onComplete.
                    Observable.create<StartupActionData> { emitter -> emitter.onNext(t) }
                } else {
                    handleSearchGuide(t)
                }
            }
            .onErrorReturn {
                HLogger.tag(logTag).i { "HomeActivityPresenter loadGuide error: $it" }
                StartupActionData()
            }.doOnNext {
                HLogger.tag(logTag).i { "HomeActivityPresenter loadGuide next" }
            }
        // A second subscription to the same startup subject, without the preload, so the combined
        // data still carries plain startup data when the popup path failed.
        val pureStartupObservable = StartUpManager.getStartupSubject()
            .onErrorReturn {
                HLogger.tag(logTag).i { "HomeActivityPresenter loadStartUpData error: $it" }
                StartupActionData()
            }.doOnNext {
                HLogger.tag(logTag).i { "HomeActivityPresenter loadStartUpData complete" }
            }
        // There is no timeout here, so the zip waits until a Flutter add_guide event has pushed a
        // value.
        val searchObservable = searchGuideSubject
            .onErrorReturn {
                HLogger.tag(logTag).i { "HomeActivityPresenter search subject error: $it" }
                return@onErrorReturn false
            }
            .doOnNext { HLogger.tag(logTag).i { "HomeActivityPresenter search subject complete" } }
        // A constant false, so showSellLampTabGuide from this pipeline is always false.
        val lampObservable = Observable.just(false)
        val activityBannerObservable = activityBannerGuideSubject
            .timeout(5000, TimeUnit.MILLISECONDS).onErrorReturn {
                HLogger.tag(logTag).i { "HomeActivityPresenter activity banner subject error: $it" }
                return@onErrorReturn false
            }.doOnNext { HLogger.tag(logTag).i { "HomeActivityPresenter activity banner subject complete" } }

        val observable = Observable.zip(
            startupObservable, pureStartupObservable, searchObservable, lampObservable,
            activityBannerObservable
        ) { operationData, startUpData, showFlutterSearchGuide, showFlutterSellLampGuide, showFlutterActivityBannerGuide ->
            HLogger.tag(logTag)
                .i{ "HomeActivityPresenter combineGuide startup $operationData searchContainer $startUpData searchGuide $showFlutterSearchGuide sellLamp $showFlutterSellLampGuide activityBanner $showFlutterActivityBannerGuide" }

            val homeTaskData = HomeTaskData()
            // 先处理运营弹框
            if (operationData.response != null) {
                // startupActionData is overwritten just below with startUpData, so only
                // operationImagePreloaded remains in effect from this branch.
                homeTaskData.startupActionData = operationData
                homeTaskData.operationImagePreloaded = true
            }

            // 后处理开机接口
            homeTaskData.startupActionData = startUpData

            homeTaskData.showSearchGuide = showFlutterSearchGuide
            homeTaskData.showSellLampTabGuide = showFlutterSellLampGuide
            homeTaskData.showActivityBanner = showFlutterActivityBannerGuide
            homeTaskData
        }
            .filter { homeTaskData: HomeTaskData -> SkipGuideFilter.shouldShowGuide(homeTaskData) }

        bindObservableLifeCycle(observable.ioMain())
            .subscribe(object : HObserver<HomeTaskData>() {
                override fun onNext(homeTaskData: HomeTaskData) {
                    showHomeTaskData(homeTaskData)
                }

                override fun onError(errMsg: String, e: Throwable) {
                    HLogger.tag(logTag).i { "HomeActivityPresenter loadGuide error: $e" }
                }

                private fun showHomeTaskData(homeTaskData: HomeTaskData) {
                    HLogger.tag(logTag).i { "HomeActivityPresenter loadGuide next" }
                    // runGuideStrategy runs first because it can set isFourthToggle, open dialogs
                    // or jump by deep link, and its result decides whether the guide queue starts
                    // at the end.
                    val showHomeGuide = runGuideStrategy(c, homeTaskData)

                    if (homeTaskData.startupActionData != null) {
                        // handleAgreements and handleActivityBannerGuide each guard on their own
                        // toggle, so handling the same StartupActionData again does not repeat
                        // them.
                        handleAgreements(homeTaskData.startupActionData)
                        handleActivityBannerGuide(homeTaskData.startupActionData)
                        if (load(ILoginService::class.java).isLogin(c).not()) {
                            handleLoginGuide(homeTaskData.startupActionData)
                        }
                    }
                    // This overload takes HomeTaskData and queues the search guide task, unlike
                    // the StartupActionData overload above.
                    handleLoginGuide(homeTaskData)
                    handleActivityBannerGuideTask(homeTaskData)
                    // Set before showHomeGuide so its readiness check can pass; if the home or
                    // lamp tab of HomeActivity is not in front now, a later showHomeGuide call can
                    // still start the queue.
                    isHomeDataReady = true
                    if (showHomeGuide) {
                        showHomeGuide()
                    }
                }
            })
    }

    /**
     * 引导策略
     */
    private fun runGuideStrategy(activity: Activity, homeTaskData: HomeTaskData): Boolean {
        // Applies the server guide strategy once, for a new user whose startup data does not yet
        // have isFourthToggle set. It returns false only for type 2, which jumps by deep link. No
        // strategy, type 1, type 3, an unknown type, or any case that skips the outer check all
        // return true.
        HLogger.tag(logTag).i { "HomeActivityPresenter runGuideStrategy " }
        if (homeTaskData.startupActionData != null && homeTaskData.startupActionData?.isFourthToggle != true
            && StartUpManager.isNewUser()
        ) {
            val guideStrategy = homeTaskData.startupActionData?.response?.guideStrategy
            if (guideStrategy == null) {
                return true
            }
            guideStrategy.let {
                // Marked before the switch, so the strategy is not applied again even when its
                // type is unknown.
                homeTaskData.startupActionData?.isFourthToggle = true
                when (it.strategyType) {
                    1 -> {
                        HLogger.tag(logTag).i { "HomeActivityPresenter runGuideStrategy type 1" }

                        // 继续接口中的信息，展示对应的引导
                    }

                    3 -> {
                        HLogger.tag(logTag).i { "HomeActivityPresenter runGuideStrategy type 3" }
                        // 弹出运营弹框，仅在首页可见时展示
                        it.element?.forEach { item ->
                            HLogger.tag(logTag).i { "HomeActivityPresenter runGuideStrategy element $item" }
                            // Only elements of type 2 open an operation dialog; the lambda passed
                            // to show reports whether the home or lamp tab of HomeActivity is in
                            // front.
                            if (item != null && item.type == 2) {
                                val content = item.content
                                HomeOperationDialog(
                                    content,
                                    tracker
                                ).show(activity) {
                                    isHomeOrLampTab()
                                        && ActivityManager.getInstance().currentActivity != null
                                        && ActivityManager.getInstance().currentActivity!!.javaClass == HomeActivity::class.java
                                }
                            }
                        }
                        return true
                    }

                    2 -> {
                        HLogger.tag(logTag).i { "HomeActivityPresenter runGuideStrategy type 2" }
                        // 跳转，不进行接口中其他信息的展示
                        it.element?.forEach { item ->
                            if (item != null && item.type == 1) {
                                // Only type 1 elements are used, and each matching scheme is
                                // passed to the deep link service in order.
                                load(IDeepLinkService::class.java).jump(activity, item.content.scheme)
                            }
                        }
                        return false
                    }

                    else -> {}
                }
            }
        }
        // 展示接口对应的新用户引导
        return true
    }

    private fun handleActivityBannerGuide(homeTaskData: StartupActionData?) {
        // Shows the migration_new_popup material as a popup at most once per StartupActionData,
        // because isSecondToggle is set before the resources are read. With several matching
        // resources the last one that has a material wins, and a resource without material is
        // skipped.
        HLogger.tag(logTag).i { "HomeActivityPresenter handleActivityBannerGuide " }
        if (homeTaskData == null || homeTaskData.isSecondToggle.not()) {
            if (homeTaskData?.response == null) {
                return
            }

            homeTaskData?.isSecondToggle = true

            var adData: PopupAdData? = null
            homeTaskData.response!!.resourceList?.filterNotNull()?.forEach {
                if (it.meta?.key == "migration_new_popup") {
                    val splashAdData = it.materialList?.filterNotNull()
                        ?.firstOrNull() ?: return@forEach
                    adData = PopupAdData(SplashAdData(splashAdData))
                }
            }
            if (adData != null) {
                // The popup data and the response's log id both go to the view.
                view.showGuide(adData!!, homeTaskData.response!!.baseResp.logId)
            }
        }
    }
    private fun handleAgreements(homeTaskData: StartupActionData?) {
        // isThirdToggle is set first, so agreements are offered at most once per
        // StartupActionData, even when the response is null; an empty agreementNeedToAccept shows
        // nothing.
        HLogger.tag(logTag).i { "HomeActivityPresenter handleAgreements " }
        if (homeTaskData == null || homeTaskData.isThirdToggle.not()) {
            homeTaskData?.isThirdToggle = true
            if (homeTaskData?.response == null) {
                return
            }

            if (homeTaskData.response!!.agreementNeedToAccept.isNotEmpty()){
                view.showAgreements(homeTaskData.response!!.agreementNeedToAccept)
            }
        }
    }

    private fun handleLoginGuide(homeTaskData: StartupActionData?) {
        // Keeps no toggle, so every call with enableLoginGuide true tells the view to finish its
        // guide loading; loadGuideTasks calls it only for a logged-out user.
        HLogger.tag(logTag).i { "HomeActivityPresenter handleLoginGuide " }
        if (homeTaskData == null) {
            return
        }
        if (homeTaskData.response?.enableLoginGuide == true) {
            HLogger.tag(logTag).i { "HomeActivityPresenter handleLoginGuide enable" }
            view.finishGuideLoading()
        }
    }

    /**
     * 处理引导弹框的逻辑
     */
    private fun handleLoginGuide(homeTaskData: HomeTaskData) {
        // Only a true showSearchGuide continues; null or false returns at once.
        if (homeTaskData.showSearchGuide != true) {
            return
        }
        // Flag one keeps the search guide from being queued twice for the same StartupActionData;
        // the returned task is stored so a Flutter dismiss event can reach it.
        if (homeTaskData.startupActionData != null && !homeTaskData.startupActionData!!.isFlagOne()) {
            homeTaskData.startupActionData!!.setFlagOne(true)
            searchGuideTask = HGuideTaskManager.addAsyncTaskQueue(GuideTask4Handler(this@HomeActivityPresenter))
        }
    }

    private fun handleActivityBannerGuideTask(homeTaskData: HomeTaskData) {
        if (homeTaskData.showActivityBanner != true) {
            return
        }
        // Same pattern as the search guide, using flag two and the activity banner task.
        if (homeTaskData.startupActionData != null && !homeTaskData.startupActionData!!.isFlagTwo()) {
            homeTaskData.startupActionData!!.setFlagTwo(true)
            activityBannerGuideTask = HGuideTaskManager.addAsyncTaskQueue(GuideTask8Handler(this@HomeActivityPresenter))
        }
    }

    private fun requestPushAuth(activity: Activity) {
        HLogger.tag(logTag).d { "HomeActivityPresenter requestPushAuth " }
        // needPushAcquireAuth stays true until the push service reports that the prompt was shown,
        // so an unsuccessful attempt is tried again on a later finish.
        if (DefaultSharedPs.needPushAcquireAuth) {
            val showSuccess =
                load(IPushService::class.java).acquireNotificationAuth(activity)
            DefaultSharedPs.needPushAcquireAuth = !showSuccess
        }
    }

    fun showHomeGuide() {
        HLogger.tag(logTag).i{ "HomeActivityPresenter showHomeGuide" }
        // All three checks must hold, so a call made before the data is ready, or while another
        // activity or tab is on top, does nothing.
        if (isHomeDataReady
            && isHomeOrLampTab()
            && ActivityManager.getInstance().currentActivity != null && ActivityManager.getInstance().currentActivity!!.javaClass == HomeActivity::class.java
        ) {
            HLogger.tag(logTag).i { "HomeActivityPresenter showHomeGuide start" }
            HGuideTaskManager.startShow()
        }
    }

    /**
     * 是否处于首页或者 lamp tab
     * @return true 才会展示首页引导页面
     */
    fun isHomeOrLampTab(): Boolean {
        // Any tag other than home or lamp, including null, gives false.
        return view.getGuideTag() == "home" || view.getGuideTag() == "lamp"
    }

    companion object
}

/*
 * Coordinates the one-time startup prompts on the home screen: agreement updates, an operation
 * popup, a login guide, an activity banner guide and a push-permission request. loadGuideTask zips
 * four streams: startup data after the popup image has been preloaded, plain startup data, a
 * constant flag, and a banner flag fed by Flutter events. On the single zipped result it queues
 * each needed prompt into HGuideTaskManager and sets guideReady. tryStartShowGuide starts the
 * queue only after that, and only while HomeActivity is current. setActivityRef must be called
 * first, because every queueing step reads the weak activity reference and does nothing without
 * it.
 */
package com.welsato.parent.module.newhome.contentFragment.main.viewmodel

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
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
import com.welsato.common.rx.ioMain
import com.welsato.h.model_agreement.proto.Model_Agreement
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.guidetask.GuideTaskProtocol
import com.welsato.parent.module.commonui.guidetask.HGuideTaskManager
import com.welsato.parent.module.commonui.guidetask.checkShow
import com.welsato.parent.module.commonui.guidetask.show
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.home.home.HomeActivity
import com.welsato.parent.module.home.home.PopupLogger
import com.welsato.parent.module.home.model.HomeTaskData
import com.welsato.parent.module.home.model.OperationDialogManager
import com.welsato.parent.module.home.model.PopupAdData
import com.welsato.parent.module.home.model.ProtocolUpgradeAction
import com.welsato.parent.module.home.model.SplashAdData
import com.welsato.parent.module.home.startup.StartUpManager
import com.welsato.parent.module.home.startup.StartupActionData
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.push.api.IPushService
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Holds the activity only through a WeakReference, so this view model never keeps a destroyed
 * activity reachable; each use re-reads it and skips the work if it is gone.
 */
class StartUpAlertViewModel : ViewModel() {
    companion object {
        var patchRedirect: ChangeQuickRedirect? = null;
    }

    /**
     * Makes loadGuideTask one-shot per instance: a second call returns before registering another
     * finished block or subscribing again.
     */
    private var guideTaskLoaded = false
    /**
     * Set only after the zipped startup result has been handled, so an earlier tryStartShowGuide
     * call from elsewhere does nothing.
     */
    private var guideReady = false
    /**
     * Stays null until handleActivityBannerGuide queues the banner task; the dismiss event from
     * Flutter is forwarded to it.
     */
    private var bannerGuideTask: GuideTaskProtocol? = null
    private var activityRef: WeakReference<Activity>? = null
    /**
     * A BehaviorSubject replays its latest value, so a Flutter banner event that arrives before
     * loadGuideTask subscribes still reaches the zip.
     */
    private var activityBannerSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.create<Boolean>()
    /**
     * showOperationDialog skips the popup silently while this is null.
     */
    private var homeListener: PopupLogger? = null

    fun setHomeListener(listener: PopupLogger?) {
        this.homeListener = listener
    }

    /**
     * Must run before loadGuideTask delivers its result, or the agreement, login and popup steps
     * find no activity and queue nothing.
     */
    fun setActivityRef(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, patchRedirect, false, 25481).isSupported) {
            return;
        }
        this.activityRef = WeakReference(activity)
    }

    fun loadGuideTask() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25483).isSupported) {
            return;
        }
        HLogger.tag("module-new-home")
            .i { "StartUpAlertViewModel loadGuideTask hasLoadGuideTask $guideTaskLoaded" }
        if (guideTaskLoaded) {
            return
        }
        // The push-permission prompt is deferred until the guide task manager runs its finished
        // blocks, so it does not compete with queued guides.
        HGuideTaskManager.addTaskFinishedBlock {
            this@StartUpAlertViewModel.showAppPushAlert(activityRef)
        }
        guideTaskLoaded = true
        // The startup result either passes straight through or waits until the popup image is
        // decoded; a failure of either path becomes an empty StartupActionData, so the zip is not
        // terminated.
        val startUpAlertObservable =
            StartUpManager.getStartupSubject().flatMap<StartupActionData>(Function<StartupActionData, ObservableSource<out StartupActionData>> {
                val userClass = it.response?.featureSwitch?.userClass
                // A missing userClass is treated as 0, so a response without featureSwitch is
                // still checked as shouldShow(0); a true result marks the popup handled, which
                // also makes handleOperationDialog skip it later.
                if (OperationDialogManager.shouldShow(userClass ?: 0)) {
                    HLogger.tag("module-new-home")
                        .i { "StartUpAlertViewModel loadGuideTask  isInFrequencyControl true group$userClass" }
                    GuideFlags.operationDialogHandled = true
                } else {
                    HLogger.tag("module-new-home")
                        .i { "StartUpAlertViewModel loadGuideTask  isInFrequencyControl false group$userClass" }
                }
                // The popup is handled, either now or in an earlier run, so no image is preloaded;
                // the data is emitted once, and one item is all the zip needs.
                if (GuideFlags.operationDialogHandled) {
                    Observable.create<StartupActionData> { emitter ->
                        emitter.onNext(it)
                    }
                } else {
                    createPreloadObservable(it)
                }
            }).onErrorReturn { e ->
                HLogger.tag("module-new-home")
                    .i { "StartUpAlertViewModel loadGuideTask  preloadOperationImage error ${e.message}" }
                // The empty StartupActionData has no response, so the zip lambda does not mark the
                // image as preloaded.
                StartupActionData()
            }.doOnNext {
                HLogger.tag("module-new-home")
                    .i { "StartUpAlertViewModel loadGuideTask  preloadOperationImage complete" }
            }

        // A second subscription to the same startup subject, independent of preload failures; on
        // error the empty data gives the handlers no response, so they queue nothing.
        val startUpObserver = StartUpManager.getStartupSubject().onErrorReturn { e ->
            HLogger.tag("module-new-home")
                .i { "StartUpAlertViewModel loadGuideTask startUp error ${e.message}" }
            StartupActionData()
        }.doOnNext {
            HLogger.tag("module-new-home")
                .i { "StartUpAlertViewModel loadGuideTask  startUp complete" }
        }

        // Always false, so showSellLampTabGuide is false in every zipped result.
        val cacheShowSellLampTab = Observable.just(false)

        // If Flutter sends no banner event within 5000 ms, the timeout error becomes false, so a
        // missing event delays the guides by at most five seconds instead of blocking them.
        val showActivityBannerGuide = activityBannerSubject.timeout(5000, TimeUnit.MILLISECONDS)
            .onErrorReturn { e ->
                HLogger.tag("module-new-home")
                    .i { "StartUpAlertViewModel loadGuideTask activityBannerSubject error ${e.message}" }
                return@onErrorReturn false
            }.doOnNext {
                HLogger.tag("module-new-home")
                    .i { "StartUpAlertViewModel loadGuideTask activityBannerSubject complete" }
            }

        // Waits for all sources, then drops the result when a deep link asks to skip guides
        val guideObserver =
            Observable.zip(
                startUpAlertObservable,
                startUpObserver,
                cacheShowSellLampTab,
                showActivityBannerGuide,
                Function4<StartupActionData, StartupActionData, Boolean, Boolean, HomeTaskData> { startUpAlertData, startUpData, showSellLampTabCache, showActivityBannerGuideData ->
                    HLogger.tag("module-new-home")
                        .i { "StartUpAlertViewModel guideListener ${startUpAlertData.response} ${startUpData.response} $showSellLampTabCache $showActivityBannerGuideData" }
                    // The zip fires only once every source has emitted its first value.
                    val homeTaskData = HomeTaskData()
                    if (startUpAlertData.response != null) {
                        // Only a result with a response marks the popup image as preloaded, i.e.
                        // the image loaded or preloading was skipped.
                        homeTaskData.startupActionData = startUpAlertData; homeTaskData.operationImagePreloaded = true
                    }
                    // Assigned after the preload branch, so startupActionData ends as the plain
                    // startup value in every case.
                    homeTaskData.startupActionData = startUpData
                    homeTaskData.showSellLampTabGuide = showSellLampTabCache
                    homeTaskData.showActivityBanner =
                        showActivityBannerGuideData
                    homeTaskData
                }
            ).filter {
                // A null skipGuide counts as "do not skip"; when a deep link sets skip, the result
                // is dropped and guideReady never becomes true.
                !(load(IDeepLinkService::class.java).skipGuide
                    ?.skip ?: false)
            }
        guideObserver.ioMain().subscribe(object : HObserver<HomeTaskData>() {
            override fun onNext(homeTaskData: HomeTaskData) {
                if (PatchProxy.proxy(arrayOf(homeTaskData), this, patchRedirect, false, 25456).isSupported) {
                    return
                }
                HLogger.tag("module-new-home").i { "StartUpAlertViewModel loadGuideTask onNext " }
                // The login guide is considered only while the activity is still alive and the
                // user is not logged in.
                if (homeTaskData.startupActionData != null) {
                    handleProtocolUpgradeDialog(homeTaskData.startupActionData)
                    handleOperationDialog(homeTaskData.startupActionData)
                    activityRef?.get()?.let { activity ->
                        if (!load(ILoginService::class.java).isLogin(activity)) {
                            handleLoginGuideDialog(homeTaskData.startupActionData)
                        }
                    }
                }
                // Runs even without startup data, since the banner flag comes from its own stream.
                handleActivityBannerGuide(homeTaskData)

                // If HomeActivity is not current at this moment, the queue waits for a later
                // tryStartShowGuide call.
                guideReady = true
                tryStartShowGuide()
            }

            // Errors are only logged; guideReady stays false, so this view model never starts the
            // queue.
            override fun onError(msg: String, e: Throwable) {
                if (PatchProxy.proxy(arrayOf(msg, e), this, patchRedirect, false, 25455).isSupported) {
                    return
                }
                HLogger.tag("module-new-home")
                    .i { "StartUpAlertViewModel loadGuideTask error ${e.message}" }
            }
        })
    }

    /**
     * Emits the startup data only after the popup image is fetched and decoded through Fresco's
     * pipeline; a missing response, a missing or blank image url, or a download failure all
     * surface as errors.
     */
    private fun createPreloadObservable(startUpData: StartupActionData): Observable<StartupActionData> {
        if (PatchProxy.proxy(arrayOf(startUpData), this, patchRedirect, false, 25476).isSupported) {
            return PatchProxy.proxy(arrayOf(startUpData), this, patchRedirect, false, 25476).result as Observable<StartupActionData>
        }
        return Observable.create<StartupActionData> { emitter ->
            if (startUpData.response == null) {
                // This error and the blank-url error below are turned into an empty StartupActionData at
                // the onErrorReturn, which keeps showTask false instead of failing the zip.
                emitter.onError(IllegalArgumentException("startUpData is null"))
                return@create
            }
            var url: String? = null
            // Every matching resource overwrites url, so the last "migration_new_popup" entry
            // wins; malformed JSON is logged and leaves url unchanged.
            startUpData.response?.apply {
                resourceList?.filterNotNull()?.forEach { resource ->
                    if (resource.meta?.key == "migration_new_popup") {
                        try {
                            val originalData =
                                resource.materialList?.filterNotNull()?.firstOrNull()?.originalData
                                    ?: ""
                            // optString returns an empty string when "image" is absent, which the
                            // blank check below turns into an error.
                            url = JSONObject(originalData).optString("image")
                        } catch (e: JSONException) {
                            HLogger.tag("module-new-home").e(e)
                        }
                    }
                }
            }
            if (url.isNullOrBlank()) {
                emitter.onError(IllegalArgumentException("url is null"))
                return@create
            }

            val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .build()

            val dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(
                    imageRequest,
                    NCAppContext.getAppContext()
                )
            // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, and
            // the emitter is called directly from there.
            dataSource.subscribe(object :
                BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                override fun onFailureImpl(p0: DataSource<CloseableReference<CloseableImage>>) {
                    if (PatchProxy.proxy(arrayOf(p0), this, patchRedirect, false, 25470).isSupported) {
                        return
                    }
                    HLogger.tag("module-new-home")
                        .e { "StartUpAlertViewModel download operation dialog image fail" }
                    // failureCause can be null, so a generic exception keeps onError from
                    // receiving null.
                    val t = p0.failureCause ?: Exception("download operation dialog image fail")
                    emitter.onError(t)
                }

                override fun onNewResultImpl(p0: DataSource<CloseableReference<CloseableImage>>) {
                    if (PatchProxy.proxy(arrayOf(p0), this, patchRedirect, false, 25471).isSupported) {
                        return
                    }
                    HLogger.tag("module-new-home")
                        .i { "StartUpAlertViewModel download operation dialog image success" }
                    // Emits the original startup data, not the image; its only role here is to
                    // signal that the image is ready.
                    emitter.onNext(startUpData)
                    emitter.onComplete()
                }

            }, CallerThreadExecutor.getInstance())
        }
    }


    /**
     * 弹协议更新弹窗
     */
    private fun handleProtocolUpgradeDialog(
        startUpData: StartupActionData?
    ) {
        if (PatchProxy.proxy(
                arrayOf(startUpData),
                this,
                patchRedirect,
                false,
                25492
            ).isSupported
        ) {
            return;
        }
        HLogger.tag("module-new-home")
            .i { "StartUpAlertViewModel loadProtocolUpgradeInfo success ${GuideFlags.protocolUpgradeHandled}" }
        // The flag is consumed before the response is inspected, so a null response or an empty
        // agreement list still uses up this one chance.
        if (!GuideFlags.protocolUpgradeHandled) {
            GuideFlags.protocolUpgradeHandled = true
            startUpData?.response?.apply {
                if (agreementNeedToAccept.isNotEmpty()) {
                    // Each agreement becomes its own queued guide task.
                    showAgreementDialogs(agreementNeedToAccept)
                }
            }
        }
    }

    private fun handleOperationDialog(
        startUpData: StartupActionData?
    ) {
        if (PatchProxy.proxy(
                arrayOf(startUpData),
                this,
                patchRedirect,
                false,
                25486
            ).isSupported
        ) {
            return;
        }
        HLogger.tag("module-new-home")
            .i { "StartUpAlertViewModel handleOperationDialog success ${GuideFlags.operationDialogHandled}" }
        // Unlike the agreement flag, this one is set only when a response exists, so a run without
        // a response leaves the popup available for a later run.
        if (!GuideFlags.operationDialogHandled) {
            startUpData?.response?.apply {
                GuideFlags.operationDialogHandled = true
                var operationData: PopupAdData? = null
                // Only the first material of each matching resource is used, and a later match
                // replaces an earlier one.
                resourceList?.filterNotNull()?.forEach { it ->
                    if (it.meta?.key == "migration_new_popup") {
                        it.materialList?.filterNotNull()?.firstOrNull()
                            ?.let { operationData = PopupAdData(SplashAdData(it)) }
                    }

                }
                operationData?.let {
                    // The response's baseResp.logId goes to the popup as its log id.
                    showOperationDialog(it, baseResp.logId)
                }
            }
        }
    }

    private fun handleActivityBannerGuide(homeTaskData: HomeTaskData) {
        if (PatchProxy.proxy(
                arrayOf(homeTaskData),
                this,
                patchRedirect,
                false,
                25489
            ).isSupported
        ) {
            return;
        }
        // Only an emitted true queues the guide, and the shared flag stops a second view model or
        // run from queueing it again.
        if (homeTaskData.showActivityBanner == true
            && !GuideFlags.activityBannerGuideHandled
        ) {
            GuideFlags.activityBannerGuideHandled = true
            bannerGuideTask = HGuideTaskManager.addAsyncTaskQueue {
                type = 8
                // Showing the guide only publishes an event; whatever listens for
                // "show_activity_banner_guide" draws it, and checkShow allows it only while
                // HomeActivity is current.
                show {
                    HEventPool.publish(HEvent("show_activity_banner_guide", null))
                }
                checkShow {
                    ActivityManager.getInstance().currentActivity?.let { activity ->
                        return@checkShow activity.javaClass == HomeActivity::class.java
                    }
                    return@checkShow false
                }
            }
        }
    }

    /**
     * Safe to call repeatedly: it does nothing until guideReady is set and HomeActivity is the
     * current activity.
     */
    fun tryStartShowGuide() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25488).isSupported) {
            return;
        }
        HLogger.tag("module-new-home")
            .i { "StartUpAlertViewModel tryStartShowGuide ${HGuideTaskManager.getCount()}" }
        if (guideReady && ActivityManager.getInstance().currentActivity != null
            && ActivityManager.getInstance().currentActivity?.javaClass == HomeActivity::class.java
        ) {
            HLogger.tag("module-new-home")
                .i { "StartUpAlertViewModel tryStartShowGuide inner" }
            HGuideTaskManager.startShow()
        }
    }

    /**
     * This step has no shared flag, so each delivered result with enableLoginGuide queues a login
     * guide.
     */
    private fun handleLoginGuideDialog(startUpData: StartupActionData?) {
        if (PatchProxy.proxy(
                arrayOf(startUpData),
                this,
                patchRedirect,
                false,
                25484
            ).isSupported
        ) {
            return;
        }
        HLogger.tag("module-new-home")
            .i { "StartUpAlertViewModel handleLoginGuideDialog " }
        startUpData?.response?.apply {
            if (enableLoginGuide) {
                HLogger.tag("module-new-home")
                    .i { "StartUpAlertViewModel handleLoginGuideDialog success" }
                showLoginGuide()
            }
        }
    }

    private fun showAppPushAlert(activityData: WeakReference<Activity>?) {
        if (PatchProxy.proxy(
                arrayOf(activityData),
                this,
                patchRedirect,
                false,
                25479
            ).isSupported
        ) {
            return;
        }
        HLogger.tag("module-new-home")
            .d { "HomeActivity showAppPushAlertWhenResume needPushAcquireAuth:${DefaultSharedPs.needPushAcquireAuth}" }
        // The flag stays true when acquireNotificationAuth returns false, so a later finished
        // block asks again; a true return clears it and stops further prompts.
        if (DefaultSharedPs.needPushAcquireAuth) {
            activityData?.get()?.let { activity ->
                val acquireNotificationAuth =
                    load(IPushService::class.java).acquireNotificationAuth(
                        activity
                    )
                DefaultSharedPs.needPushAcquireAuth = !acquireNotificationAuth
            }
        }
    }

    private fun showAgreementDialogs(list: List<Model_Agreement.Agreement>) {
        if (PatchProxy.proxy(
                arrayOf(list),
                this,
                patchRedirect,
                false,
                25493
            ).isSupported
        ) {
            return;
        }
        // Without a live activity, nothing is queued, even though the agreement flag is already
        // consumed.
        activityRef?.get()?.let { activity ->
            list.forEach {
                ProtocolUpgradeAction(it).enqueueGuideTask(activity) {
                    // Each agreement task may show only while the same activity that queued it is
                    // current.
                    activity == ActivityManager.getInstance().currentActivity
                }
            }
        }
    }

    private fun showLoginGuide() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25480).isSupported) {
            return;
        }
        activityRef?.get()?.let { activity ->
            load(ILoginService::class.java)
                .enqueueLoginGuideTask(activity as FragmentActivity) {
                    // Rechecked when the task is due, so a user who logged in meanwhile does not
                    // see the login guide.
                    activity == ActivityManager.getInstance().currentActivity
                            && !load(ILoginService::class.java).isLogin(activity)
                }
        }
    }

    private fun showOperationDialog(
        operationData: PopupAdData,
        logid: String
    ) {
        if (PatchProxy.proxy(
                arrayOf(operationData, logid),
                this,
                patchRedirect,
                false,
                25490
            ).isSupported
        ) {
            return;
        }
        // A popup without an image uri is dropped before any activity or listener lookup.
        if (operationData.imgUri.isBlank()) {
            return
        }
        HLogger.tag("module-new-home").i { "HomeActivity showOperationDialog" }
        // Both a live activity and a home listener are required; if either is missing, the popup
        // is skipped silently.
        activityRef?.get()?.let { activity ->
            homeListener?.let { listener ->
                OperationDialogManager(
                    operationData,
                    logid,
                    listener
                ).enqueueDialog(activity)
            }
        }
    }

    init {
        // Handles only events flagged fromFlutter, feeding the banner stream and forwarding banner
        // dismissal; it returns false for every event it processes.
        HEventPool.addAllEventListener(object : HEventListener() {
            override fun callback(event: HEvent): Boolean {
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf(event),
                    this,
                    patchRedirect,
                    false,
                    25441
                )
                if (result.isSupported) {
                    return result.result as Boolean
                }
                if (event.fromFlutter) {
                    when (event.name) {
                        "add_activity_banner_guide" -> {
                            HLogger.tag("module-new-home")
                                .i { "StartUpAlertViewModel guideListener add activity banner guide ${event.obj}" }
                            // Only a Map whose "need" value is the Boolean true counts as a
                            // request; for example {"need": "true"} with a string value, or a
                            // non-map payload, emits false.
                            if ((event.obj as? Map<*, *>)?.get("need") == true) {
                                HLogger.tag("module-new-home")
                                    .i { "StartUpAlertViewModel guideListener add activity banner guide true" }
                                activityBannerSubject.onNext(true)
                            } else {
                                HLogger.tag("module-new-home")
                                    .i { "StartUpAlertViewModel guideListener add activity banner guide false" }
                                activityBannerSubject.onNext(false)
                            }
                        }
                        "notify_activity_banner_guide_dismiss" -> {
                            HLogger.tag("module-new-home")
                                .i { "StartUpAlertViewModel guideListener add activity banner dismiss" }
                            // If the banner task was never queued, the dismiss event is ignored.
                            bannerGuideTask?.notifyDismiss()
                        }
                    }
                }
                return false
            }
        })
    }
}

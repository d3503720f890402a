/*
 * Holds home-tab actions for an activity: update checks, camera checks and deep links go to
 * services loaded by interface, and startup data comes from StartUpManager's subject. That subject
 * is consumed twice: on an io thread to cache a splash ad and prefetch its image, and on the main
 * thread to store the grade-update popup flag. Activity starts are counted and reported to the
 * optional PopupLogger listener. A writing event is posted to the decor view's message queue, so
 * it is published later on the UI thread rather than during the call.
 */
package com.welsato.parent.module.newhome.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.FrescoHelper
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.bmw.proto.Model_Bmw
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.basebiz.splashad.SplashAdModel
import com.welsato.parent.module.basebiz.splashad.TianGongSplashAdData
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.home.home.PopupLogger
import com.welsato.parent.module.home.startup.StartUpManager
import com.welsato.parent.module.home.startup.StartupActionData
import com.welsato.parent.module.rtc.api.IRtcService
import com.welsato.parent.module.update.api.UpdateService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TabViewModel : ViewModel() {
    /**
     * Incremented on each onActivityStarted call; nothing in this class resets it.
     */
    private var activityStartCount = 0
    /**
     * Optional; when it is null, activity starts are still counted but nothing is logged.
     */
    var listener: PopupLogger? = null

    fun prefetchStartupData() {
        // Each call adds another subscription to the subject; the cache observer then runs its
        // work on an io thread.
        StartUpManager.getStartupSubject()
            .observeOn(Schedulers.io())
            .subscribe(StartupCacheObserver())
    }

    fun checkAppUpdate(context: Context) {
        load(UpdateService::class.java).checkUpdate(context, false)
    }

    fun isRtcCameraFree(): Boolean {
        return load(IRtcService::class.java).isRTCCameraFree()
    }

    fun onActivityStarted(activity: Activity) {
        // Every start reaches the listener.
        activityStartCount++
        val isValid = activityStartCount > 0
        if (isValid) {
            listener?.logHomeShow()
        }
    }

    fun postWhenDecorReady(activity: Activity) {
        // The runnable runs after the messages already queued on the decor view, not inside this
        // call.
        activity.window.decorView.post(WritingEventRunnable)
    }

    fun handleSuspendedLink(activity: Activity) {
        load(IDeepLinkService::class.java).invokeSuspendedLink(activity)
    }

    fun subscribeStartupOnMainThread() {
        StartUpManager.getStartupSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HObserver<StartupActionData>() {

                override fun onNext(startupData: StartupActionData) {
                    handleStartupData(startupData)
                }

                private fun handleStartupData(startupData: StartupActionData) {
                    val resp = startupData.response
                    // A missing response leaves the stored grade-update flag unchanged.
                    if (resp != null) {
                        // 记录当前年级更新弹窗标记位
                        updateGradeUpdateAlertStatus(resp.gradePopupTag.toInt())
                        // 是否关闭金刚位
                        val disableJinGangPos = resp.featureSwitch.disableJinGangPos
                    }
                }

                override fun onError(msg: String, e: Throwable) {}
            })
    }

    private fun updateGradeUpdateAlertStatus(status: Int) {
        HLogger.tag("StartUpManager").i("StartUpManager updateGradeUpdateAlertStatus: $status")
        // Any positive tag enables the popup: a tag of 2 stores true, while 0 or a negative tag
        // stores false.
        DefaultSharedPs.showAutoUpgradePopup = status > 0
    }

    /**
     * A single shared instance, so repeated posts reuse one runnable; it publishes the event with
     * a null payload.
     */
    private object WritingEventRunnable : Runnable {
        override fun run() {
            HEventPool.publish(HEvent("shouldShowWriting", null))
        }
    }

    /**
     * 在子线程处理startupData
     */
    class StartupCacheObserver : HObserver<StartupActionData>() {
        override fun onNext(startupData: StartupActionData) {
            handleStartupData(startupData)
        }

        private fun handleStartupData(startupData: StartupActionData) {
            HLogger.tag("module-home").i { "TabViewModel loadSplashAdCache success" }
            var material: Model_Bmw.ResourceMaterial? = null
            // every matching resource overwrites the material, so the last match wins
            startupData.response?.resourceList
                ?.filterNotNull()
                ?.forEach { resource ->
                    if (resource.meta?.key == "migration_open_screen_banner") {
                        // Takes the first non-null material of a matching resource; a later match
                        // with no materials sets material back to null.
                        material = resource.materialList
                            ?.filterNotNull()
                            ?.firstOrNull()
                    }
                }
            // Without a material, nothing is cached, and any earlier splashAdData stays in place.
            material?.let {
                // The log id comes from the response's base response and may be null.
                val splashAdInfo = TianGongSplashAdData(
                    it,
                    startupData.response?.baseResp?.logId
                )
                val json = GsonUtils.toJson(SplashAdModel(splashAdInfo))
                // The whole ad model is stored as a JSON string, replacing any earlier value.
                DefaultSharedPs.splashAdData = json
                HLogger.tag("module-home").i { "TabViewModel loadSplashAdCache Tian Gong $json" }
                // Prefetch only when an image URL is present; a null or blank URL skips warming
                // the disk cache.
                if (!splashAdInfo.imageUrl.isNullOrBlank()) {
                    FrescoHelper.prefetchToDiskCache(
                        NCAppContext.getAppContext(),
                        splashAdInfo.imageUrl
                    )
                }
            }
        }

        override fun onError(msg: String, e: Throwable) {
            // Errors are only logged, so the stored splash data is kept as it was.
            HLogger.tag("module-home").i { "TabViewModel loadSplashAdCache error ${e.message}" }
        }
    }
}

/*
 * Sets up mini-app support, split by process. initMiniappProcess registers a home-tab listener in
 * the main process. In any process whose name contains "miniapp", it then configures networking,
 * the Fresco image pipeline and ShareSdk, and initializes IMiniappService. initMiraForMiniapp and
 * startMiniappServices repeat the plugin-manager calls of MiraInstallTask and MiraStartTask for
 * those processes, without scheduleDownload. run() has an empty body, so all this work happens
 * only when callers invoke the three public methods directly. Each public method first asks
 * PatchProxy and returns early when the proxy reports the call as supported.
 */
package com.welsato.parent.inittask

import android.app.ActivityManager
import android.content.Context
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.Lego
import com.bytedance.ug.sdk.share.ShareSdk
import com.bytedance.ug.sdk.share.api.config.ShareConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.welsato.common.image.MemoryCacheParamsSupplier
import com.welsato.common.image.MemoryTrimRegistry
import com.welsato.common.thread.ExecutorHooker
import com.welsato.module.share.bridge.ShareActivityProvider
import com.welsato.module.share.bridge.ShareChannelConfig
import com.welsato.module.share.bridge.ShareDownloader
import com.welsato.module.share.bridge.ShareEventLogger
import com.welsato.module.share.bridge.ShareHostAdapter
import com.welsato.module.share.bridge.ShareImageLoader
import com.welsato.module.share.bridge.ShareNetworkClient
import com.welsato.module.share.bridge.SharePermissionHandler
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.miniapp.api.IMiniappService
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.plugin.manager.api.action.onSuccess
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import com.welsato.common.base.log.HLogger
import com.ss.android.common.util.ProcessUtils

class MiniappInitTask : BaseTask() {
    override fun run() {
    }

    fun initMiraForMiniapp(context: Context) {
        if (PatchProxy.proxy(
                arrayOf(context),
                this,
                patchRedirect,
                false,
                10217
            ).isSupported
        ) return
        val processName = ProcessUtils.getCurrentProcessName(context)
        // This is a substring match, so a name such as "pkg:miniapp2" qualifies, while a
        // main-process name without "miniapp" skips the call.
        if (processName.contains("miniapp")) {
            // initMira is given the application context from Lego.APP, not the context passed in.
            load(IPluginManagerService::class.java).initMira(getAppContext(Lego.APP))
        }
    }

    fun startMiniappServices(context: Context) {
        if (PatchProxy.proxy(
                arrayOf(context),
                this,
                patchRedirect,
                false,
                10218
            ).isSupported
        ) return
        val processName = ProcessUtils.getCurrentProcessName(context)
        if (processName.contains("miniapp")) {
            // Call order follows MiraStartTask: startMira first, then the three loaders.
            load(IPluginManagerService::class.java).apply {
                startMira()
                initMorpheus()
                initClaymoreServiceLoader()
                initActionExecutor()
            }
        }
    }

    fun initMiniappProcess(context: Context) {
        if (PatchProxy.proxy(
                arrayOf(context),
                this,
                patchRedirect,
                false,
                10216
            ).isSupported
        ) return
        // The listener goes to the main process, where the mini-app service is initialized later
        // on a tab event instead of at startup.
        if (ProcessUtils.isMainProcess(context)) {
            HEventPool.addListener(
                "HomeTabSelected",
                HomeTabEventListener()
            )
        }
        val processName = ProcessUtils.getCurrentProcessName(context)
        if (processName.contains("miniapp")) {
            // The cookie-manager flag is set before ShareSdk and IMiniappService start making
            // network calls.
            NetworkParams.setCookieMgrInited(true)

            // The ActivityManager feeds MemoryCacheParamsSupplier, which sizes the bitmap memory
            // cache.
            val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val builder = ImagePipelineConfig.newBuilder(context)
                .setDownsampleEnabled(true)
                .setMemoryTrimmableRegistry(MemoryTrimRegistry)
                .setBitmapMemoryCacheParamsSupplier(MemoryCacheParamsSupplier(activityManager))

            // The executor hook must be applied to the builder before build(), because the built
            // config is what Fresco receives.
            ExecutorHooker.hookImagePipeline(builder)
            // Fresco must be initialized once per process before any pipeline or drawee use.
            Fresco.initialize(context, builder.build())

            ShareSdk.init(
                getAppContext(Lego.APP),
                ShareConfig.Builder().setHostAdapter(ShareHostAdapter())
                    .setImageLoader(ShareImageLoader())
                    .setChannelConfig(ShareChannelConfig())
                    .setNetworkClient(ShareNetworkClient())
                    .setDownloader(ShareDownloader())
                    .setEventLogger(ShareEventLogger())
                    .setActivityProvider(ShareActivityProvider())
                    .setPermissionHandler(SharePermissionHandler()).build()
            )
            // Runs last, after image and share setup in this process; the main process reaches the
            // same init through HomeTabEventListener.
            load(IMiniappService::class.java).init()
        }
    }

    companion object {
        /**
         * PatchProxy reads this field on each guarded call; it is null unless set.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Loads the mini app plugin and initializes the mini app service when one of the
     * listed home tabs is selected.
     */
    class HomeTabEventListener : HEventListener() {
        companion object {
            @kotlin.jvm.JvmField
            var patchRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
        }

        /**
         * Returns true when the event is one of the three tags and executeAction returns without
         * throwing; other tags, non-string objects and caught throwables yield false.
         */
        override fun callback(event: HEvent): Boolean {
            val result = PatchProxy.proxy(
                arrayOf(
                    event
                ), this, patchRedirect, false, 10215
            )
            // When the proxy handles the call, its result replaces the whole callback.
            if (result.isSupported) return result.result as Boolean
            if (event.obj == "lamp" ||
                event.obj == "sell_lamp" ||
                event.obj == "parents_community"
            ) {
                HLogger.tag("MiniappInitTask").d("MiniappInitTask get flutter event, tag is ${event.obj}")
                try {
                    val mgr = load(IPluginManagerService::class.java)
                    // The action@ label lets the guard return from this lambda alone; the lambda's
                    // receiver is what gets passed to PatchProxy.
                    mgr.executeAction(Plugin.MINI_APP) action@{
                        if (PatchProxy.proxy(
                                arrayOf(
                                    this
                                ), this@action, patchRedirect, false, 10214
                            ).isSupported
                        ) return@action
                        // IMiniappService.init runs only inside onSuccess, once the MINI_APP
                        // plugin action succeeds.
                        onSuccess {
                            if (PatchProxy.proxy(
                                    arrayOf(), this, patchRedirect, false, 10213
                                ).isSupported
                            ) return@onSuccess
                            load(IMiniappService::class.java).init()
                        }
                    }
                    // True is returned right after executeAction, whether or not onSuccess has
                    // fired yet.
                    return true
                } catch (e: Throwable) {
                    // Any throwable from loading or executeAction is logged, and the method then
                    // falls through to return false.
                    HLogger.tag("MiniappInitTask").e(e)
                }
            }
            return false
        }
    }
}

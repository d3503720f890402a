/*
 * Startup task for UI-related setup: run() fetches the application once and passes it through a
 * fixed sequence of private steps that register the load-retry status views, attach the activity
 * lifecycle handler, initialise the share SDK with its bridge adapters, set up deep links and hand
 * the player a logger. Every method, including those of the nested TinyUiInitTaskLogger, first
 * asks the hotfix proxy with its own id and returns at once when a patch takes over. The nested
 * logger forwards player log lines to HLogger under the caller's tag.
 */
package com.welsato.parent.inittask

import android.app.Application
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.ContextHolder
import com.bytedance.ug.sdk.share.ShareSdk
import com.bytedance.ug.sdk.share.api.config.ShareConfig
import com.welsato.common.base.log.HLogger
import com.welsato.loadretry.core.Load
import com.welsato.loadretry.core.LoadManager
import com.welsato.module.share.bridge.ShareActivityProvider
import com.welsato.module.share.bridge.ShareChannelConfig
import com.welsato.module.share.bridge.ShareDownloader
import com.welsato.module.share.bridge.ShareEventLogger
import com.welsato.module.share.bridge.ShareHostAdapter
import com.welsato.module.share.bridge.ShareImageLoader
import com.welsato.module.share.bridge.ShareNetworkClient
import com.welsato.module.share.bridge.SharePermissionHandler
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.lifecycle.AppLifecycleHandler
import com.welsato.parent.module.basebiz.loadstatus.EmptyStatus
import com.welsato.parent.module.basebiz.loadstatus.ErrorStatus
import com.welsato.parent.module.basebiz.loadstatus.LoadingStatus
import com.welsato.parent.module.basebiz.loadstatus.NetErrorStatus
import com.welsato.parent.module.deeplink.DeepLinkHelper
import com.welsato.parent.module.play.Logger2
import com.welsato.parent.module.play.PlayerContext

/**
 * UI相关初始化
 */
class TinyUiInitTask : BaseTask() {
    /**
     * 定义执行方法，也是初始化方法
     */
    override fun run() {
        // A supported patch replaces the whole sequence below, so none of the steps run.
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10272).isSupported) return
        val app: Application = ContextHolder.context.getAppContext()
        // Steps run in the order written; initLoadRetry takes no application, and the rest receive
        // the same one.
        initLoadRetry()
        registerLifecycleCallbacks(app)
        initShareSdk(app)
        // DeepLinkHelper gets the application after the share SDK is set up and before the player
        // logger is installed.
        DeepLinkHelper.init(app)
        initPlayLogger(app)
    }

    //region 播放器初始化
    /**
     * 初始化播放器Logger
     */
    private fun initPlayLogger(app: Application) {
        if (PatchProxy.proxy(
                arrayOf(app),
                this,
                quickRedirect,
                false,
                10271
            ).isSupported
        ) return
        // A new TinyUiInitTaskLogger is created on each call and handed to PlayerContext together
        // with the application.
        PlayerContext.init(app, TinyUiInitTaskLogger())
    }

    /**
     * 播放器Logger实现
     */
    class TinyUiInitTaskLogger : Logger2 {

        /**
         * The message is handed to HLogger as a lambda that returns msg unchanged, under a logger
         * picked by the caller's tag.
         */
        override fun info(tag: String, msg: String) {
            if (PatchProxy.proxy(
                    arrayOf(tag, msg),
                    this,
                    quickRedirect,
                    false,
                    10267
                ).isSupported
            ) return
            HLogger.tag(tag).d { msg }
        }

        override fun debug(tag: String, msg: String) {
            if (PatchProxy.proxy(
                    arrayOf(tag, msg),
                    this,
                    quickRedirect,
                    false,
                    10269
                ).isSupported
            ) return
            HLogger.tag(tag).i { msg }
        }

        /**
         * throwable may be null and is passed to HLogger's e call as is, next to the message
         * lambda.
         */
        override fun error(tag: String, msg: String, throwable: Throwable?) {
            if (PatchProxy.proxy(
                    arrayOf(tag, msg, throwable),
                    this,
                    quickRedirect,
                    false,
                    10270
                ).isSupported
            ) return
            HLogger.tag(tag).e(
                throwable
            ) { msg }
        }

        /**
         * Hotfix redirect for the logger's own methods, separate from the task's quickRedirect
         * below.
         */
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }
    //endregion

    /**
     * 注册生命周期回调
     */
    private fun registerLifecycleCallbacks(app: Application) {
        if (PatchProxy.proxy(
                arrayOf(app),
                this,
                quickRedirect,
                false,
                10275
            ).isSupported
        ) return
        // A fresh AppLifecycleHandler is registered per call, so running this step twice would
        // register two handlers with the application.
        app.registerActivityLifecycleCallbacks(AppLifecycleHandler())
    }

    /**
     * 初始化App错误重试控件,主要包含,loading,empty...
     *
     */
    private fun initLoadRetry() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10273).isSupported) return
        // The load-retry layouts have two registries: Load (build()) for the pages that call
        // Load.load, LoadManager (apply()) for those that call LoadManager.load. Both get the
        // loading, empty, network-error and error statuses.
        Load.newBuilder()
            .loading(LoadingStatus())
            .empty(EmptyStatus())
            .netError(NetErrorStatus())
            .error(ErrorStatus())
            .build()
        // Each registry gets its own new status instances rather than sharing the ones built for
        // Load.
        LoadManager.newBuilder()
            .setLoadingStatus(LoadingStatus())
            .setEmptyStatus(EmptyStatus())
            .setNetErrorStatus(NetErrorStatus())
            .setErrorStatus(ErrorStatus())
            .apply()
    }

    //region 分享sdk初始化
    /**
     * 初始化分享SDK
     */
    private fun initShareSdk(app: Application) {
        if (PatchProxy.proxy(
                arrayOf(app),
                this,
                quickRedirect,
                false,
                10274
            ).isSupported
        ) return
        // Each bridge adapter is a new instance created here; the built ShareConfig and the
        // application are passed together to ShareSdk.init.
        ShareSdk.init(
            app, ShareConfig.Builder()
                .setHostAdapter(ShareHostAdapter())
                .setImageLoader(ShareImageLoader())
                .setChannelConfig(ShareChannelConfig())
                .setNetworkClient(ShareNetworkClient())
                .setDownloader(ShareDownloader())
                .setEventLogger(ShareEventLogger())
                .setActivityProvider(ShareActivityProvider())
                .setPermissionHandler(SharePermissionHandler())
                .build()
        )
    }
    //endregion

    companion object {
        /**
         * Hotfix redirect read by every proxy check in the task's own methods.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

}

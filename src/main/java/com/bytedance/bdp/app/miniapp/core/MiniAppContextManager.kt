package com.bytedance.bdp.app.miniapp.core

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.base.MiniAppContext
import java.util.concurrent.ConcurrentHashMap

/**
 * The live mini-app contexts of this process, one a launch: a launch id asks for its context
 * again (the IPC prepareLaunch and the container activity share one), a new launch takes the
 * preloaded context when there is one, and killing an app destroys its context.
 */
object MiniAppContextManager {
    private const val TAG = "MiniAppContextManager"

    private val contextByLaunchId = ConcurrentHashMap<String, MiniAppContext>()

    @Volatile
    private var preloadedContext: MiniAppContext? = null

    @Volatile
    private var firstPreloadTimestamp: Long? = null

    @JvmStatic
    @Synchronized
    fun getOrCreateAppContextBySchema(schemaInfo: SchemaInfo, launchId: String): MiniAppContext {
        contextByLaunchId[launchId]?.let { return it }
        val context = preloadedContext?.also { preloadedContext = null } ?: MiniAppContext()
        context.bindSchema(schemaInfo)
        contextByLaunchId[launchId] = context
        BdpLogger.i(TAG, "create context", launchId, schemaInfo.appId, context.uniqueId)
        return context
    }

    @JvmStatic
    fun getAppContextByUniqueId(uniqueId: String?): MiniAppContext? {
        return contextByLaunchId.values.firstOrNull { it.uniqueId == uniqueId }
    }

    @JvmStatic
    fun getAppContextByAppId(appId: String?): MiniAppContext? {
        return contextByLaunchId.values.firstOrNull { it.appId == appId }
    }

    @JvmStatic
    fun getAllAppContext(): List<MiniAppContext> = contextByLaunchId.values.toList()

    /** Drops the app's context and destroys it, which destroys its services. */
    @JvmStatic
    fun killApp(appContext: BdpAppContext) {
        val removed = contextByLaunchId.entries.removeAll { it.value === appContext }
        BdpLogger.i(TAG, "killApp", appContext.uniqueId, removed)
        appContext.dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /** Finishes every app's activity and kills every context. */
    @JvmStatic
    fun finishAllAppContext(application: Application) {
        BdpLogger.i(TAG, "finishAllAppContext", application)
        for (context in getAllAppContext()) {
            context.currentActivity?.finish()
            killApp(context)
        }
    }

    @JvmStatic
    fun preloadContextInMainProcess() = preloadContext()

    @JvmStatic
    fun preloadContextInMiniProcess() = preloadContext()

    /** When a context was first preloaded (elapsed realtime), or null when none was. */
    @JvmStatic
    fun getFistPreloadTimestamp(): Long? = firstPreloadTimestamp

    /** Makes one context ahead of the launch that will take it; its modules load their classes. */
    @Synchronized
    private fun preloadContext() {
        if (preloadedContext != null) {
            return
        }
        val context = MiniAppContext()
        for (module in context.getRegisteredAppBaseModules()) {
            module.preloadClass()
        }
        preloadedContext = context
        if (firstPreloadTimestamp == null) {
            firstPreloadTimestamp = SystemClock.elapsedRealtime()
        }
    }
}

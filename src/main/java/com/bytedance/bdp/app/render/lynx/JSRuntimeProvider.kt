/*
 * Keeps a registry of JS runtime details, keyed by group id in a concurrent map. Each entry holds
 * a VM id, a context id, a weak handler reference and a task map. Registering replaces any earlier
 * entry for the group and also triggers the one-time native library load. Lookup and release
 * accept a null id and then return null or do nothing.
 */
package com.bytedance.bdp.app.render.lynx

import android.os.Handler
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object JSRuntimeProvider {
    private val jsRuntimeEnvMap = ConcurrentHashMap<String, JSRuntimeEnv>()

    fun registerLynxVmAndJSContext(
        groupId: String,
        vmId: Long,
        jsContextId: Int,
        jsLooperRef: WeakReference<Handler>
    ) {
        // Each registration starts with a new empty task map, so tasks recorded under an earlier
        // entry for the same group are dropped.
        jsRuntimeEnvMap[groupId] = JSRuntimeEnv(vmId, jsContextId, jsLooperRef, ConcurrentHashMap<Long, Runnable>())
        AppLynxEnv.initBdpLynxRenderIfNeeded()
    }

    data class JSRuntimeEnv(
        val vmId: Long,
        val jsContextId: Int,
        val jsHandlerRef: WeakReference<Handler>,
        var taskRecord: ConcurrentHashMap<Long, Runnable>
    )

    fun getRuntimeEnvByGroupId(groupId: String?): JSRuntimeEnv? {
        /**
         * A release that runs between containsKey and get makes this return null, the same result
         * as a missing group.
         */
        return if (groupId != null && jsRuntimeEnvMap.containsKey(groupId)) {
            jsRuntimeEnvMap[groupId]
        } else {
            null
        }
    }

    fun releaseGroupId(groupId: String?) {
        if (groupId != null) jsRuntimeEnvMap.remove(groupId)
    }
}

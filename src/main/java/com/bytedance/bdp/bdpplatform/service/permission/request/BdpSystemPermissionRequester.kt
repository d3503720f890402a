package com.bytedance.bdp.bdpplatform.service.permission.request

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Puts system permission requests to an activity through a proxy, one proxy a request, kept until
 * it has answered (or is dropped). The proxy here, BdpPermissionProxyCompat, shows no dialog: it
 * answers each permission's present state.
 */
object BdpSystemPermissionRequester {
    private val proxies = CopyOnWriteArrayList<IBdpPermissionProxy>()
    private val requestCodes = AtomicInteger(1)

    /** Told of the results of one request, in the order of its permissions. */
    interface ResultCallback {
        fun onPermissionResult(permissions: Array<out String>, grantResults: IntArray)
    }

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<out String>, callback: ResultCallback) {
        val proxy = BdpPermissionProxyCompat()
        proxies.add(proxy)
        proxy.requestSystemPermission(activity, requestCodes.getAndIncrement(), permissions, callback)
    }

    @JvmStatic
    fun removeProxy(proxy: IBdpPermissionProxy) {
        if (proxies.remove(proxy)) {
            proxy.removePermissionProxy()
        }
    }

    /** Drops every request still waiting: their answers are no longer delivered. */
    @JvmStatic
    fun removeAllProxy() {
        for (proxy in proxies) {
            removeProxy(proxy)
        }
    }
}

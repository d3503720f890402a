/*
 * Keeps one BdpAppStatusListener per appId in a concurrent map. monitorAppStatusListener fills the
 * map, and getStatusListener reads it, which MiniAppStatusListenerIpcImpl does for each incoming
 * event. Either call first registers a process life listener with MiniAppProcessManager, and its
 * onDied removes the entries of every app listed for a dead process.
 */
package com.bytedance.bdp.app.miniapp.core.appinst

import com.bytedance.bdp.appbase.process.BdpProcessInfo
import com.bytedance.bdp.appbase.process.BdpProcessLifeListener
import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener
import com.tt.miniapp.process.manager.AppLaunchInfo2
import com.tt.miniapp.process.manager.MiniAppProcessManager
import com.tt.miniapphost.AppBrandLogger
import java.util.concurrent.ConcurrentHashMap

object MiniAppStatusListenerManager {
    /**
     * Volatile so each thread sees the flag once another thread has set it; later init calls then
     * return without adding the life listener again.
     */
    @Volatile
    private var isInit = false

    private val proxyStatusListenerList = ConcurrentHashMap<String, BdpAppStatusListener>()

    // Drops the listeners of every app that ran in a process once it dies
    private val processLifeListener = object : BdpProcessLifeListener {
        override fun onDied(processInfo: BdpProcessInfo?) {
            AppBrandLogger.i(TAG,"onDied")
            processInfo?.apps?.forEach {
                AppBrandLogger.i(TAG,it)
                proxyStatusListenerList.remove(it)
            }
        }

        override fun onAlive(processInfo: BdpProcessInfo?) {
        }

        override fun onPreKill(processInfo: BdpProcessInfo?) {
        }
    }

    private fun init() {
        if (isInit) {
            return
        }
        isInit = true
        MiniAppProcessManager.getInstance().addProcessLifeListener(processLifeListener)
    }

    /**
     * Returns a new stub on each call and puts nothing into the map.
     */
    fun createIpcStatusListener(appId: String): BdpAppStatusListener {
        AppBrandLogger.i(TAG, appId)
        return MiniAppStatusListenerStub(appId)
    }

    /**
     * launchInfo is only logged. A null listener leaves any earlier entry for appId in place, and
     * a non-null one replaces it.
     */
    fun monitorAppStatusListener(appId: String, launchInfo: AppLaunchInfo2, listener: BdpAppStatusListener?) {
        AppBrandLogger.i(TAG, appId, launchInfo)

        init()
        if (listener != null) {
            proxyStatusListenerList.put(appId, listener)
        }

    }

    fun getStatusListener(appId: String) : BdpAppStatusListener? {
        init()
        return proxyStatusListenerList.get(appId)
    }

    private const val TAG = "MiniAppStatusListenerManager"

}

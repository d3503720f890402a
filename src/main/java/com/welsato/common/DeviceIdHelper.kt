/*
 * Delivers the server device id to listeners, either at once when it is already known or later
 * when TeaAgent signals a config update. The update listener is registered in the object's init
 * block, so the first access to DeviceIdHelper sets it up. One-shot listeners wait in didListeners
 * and are dropped after one notification. Persistent listeners stay in persistDidListeners and are
 * called on every update that finds a non-empty id. LazyDeviceId caches the id and keeps asking
 * TeaAgent until it gets a non-empty value.
 */
package com.welsato.common

import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * device id 的获取管理类
 */
object DeviceIdHelper {

    /**
     * 所有监听字节 configListener 的监听器。
     * 这些监听器只会被响应一次，随后 [didListeners] 将清空
     */
    private val didListeners = CopyOnWriteArrayList<DeviceIdGetListener>()

    /**
     * 该线程安全的监听者列表，用于在获取到 device id 的时候，回调给外部调用方
     */
    private val persistDidListeners = CopyOnWriteArrayList<DeviceIdGetListener>()

    /**
     * 懒加载的 server device id，取到非空值后不再重新获取
     */
    private val deviceId: LazyDeviceId = LazyDeviceId { TeaAgent.getServerDeviceId() }

    /**
     * Must be declared above the init block, because object properties and init blocks run in
     * source order and init passes this instance to TeaAgent.
     */
    private val configUpdateListener = ConfigUpdateListener()

    init {
        TeaAgent.setConfigUpdateListener(configUpdateListener)
    }

    /**
     * 添加 DeviceIdGetListener 监听器
     * @param listener 需要添加的监听器
     * @param persist 是否需要长期监听；
     *                默认 false，表示仅回调一次；true，则一个 DeviceIdGetListener 添加一次，可以多次获取新的 device_id
     */
    @JvmStatic
    fun addDidListener(
        listener: DeviceIdGetListener,
        persist: Boolean = false
    ) {

        // A persistent listener is registered whether or not the id is known yet, so it also gets
        // later updates; when the id is already cached it is also called right away below.
        if (persist) persistDidListeners.add(listener)

        // If the id is known, the callback runs synchronously on the caller's thread and the
        // listener is not queued; if it is null or empty, the listener waits in didListeners for
        // onConfigUpdate.
        deviceId.getValue().takeUnless { it.isNullOrEmpty() }?.let {
            listener.onDeviceIdGet(it)
        } ?: didListeners.add(listener)
    }

    @JvmStatic
    fun removeDidListener(listener: DeviceIdGetListener) {
        // Removing from both lists covers either way the listener was added; removing a listener
        // that is absent changes nothing.
        didListeners.remove(listener)
        persistDidListeners.remove(listener)
    }

    @JvmStatic
    fun addDidListener(listener: DeviceIdGetListener) {
        return addDidListener(listener, false)
    }

    private class ConfigUpdateListener : AppLog.ConfigUpdateListenerEnhanced {

        override fun handleConfigUpdate(config: JSONObject?) {
        }

        override fun onConfigUpdate() {

            val deviceId = DeviceIdHelper.deviceId.getValue()
            HLogger.tag("common-base").i("TeaAgent.onConfigUpdate: deviceId: $deviceId")
            // An empty id returns early and leaves every waiting listener in place for a later
            // update.
            if (deviceId.isNullOrEmpty()) return

            // Snapshot taken before removing those listeners; callbacks then run on a CPU pool thread.
            val snapshot = didListeners.toList()
            HExecutors.cpu().execute("AppLog.onDeviceIdGet", DeviceIdNotifier(snapshot, deviceId))
            // Only the snapshotted listeners are removed, so listeners added after toList stay
            // queued for the next update.
            didListeners.removeAll(snapshot)
        }

        override fun onRemoteConfigUpdate(success: Boolean) {
        }
    }

    private class DeviceIdNotifier(
        private val listeners: List<DeviceIdGetListener>,
        private val deviceIdValue: String
    ) : Runnable {

        override fun run() {
            listeners.forEach {
                it.onDeviceIdGet(deviceIdValue)
            }
            // The persistent list is read when the task runs on the pool thread, so a listener
            // added after the task was posted may also be called here.
            persistDidListeners.forEach {
                it.onDeviceIdGet(deviceIdValue)
            }

        }
    }

    private class LazyDeviceId(private val method: () -> String?) {

        @Volatile
        private var value: String? = null

        fun getValue(): String? {
            // Double-checked locking: the volatile read skips the lock once a non-empty value is
            // cached. The second check inside the lock stops concurrent callers from each invoking
            // method. A null or empty result is retried on the next call.
            if (value.isNullOrEmpty()) {
                synchronized(this) {
                    if (value.isNullOrEmpty()) {
                        value = method()
                    }
                }
            }
            return value
        }
    }

}

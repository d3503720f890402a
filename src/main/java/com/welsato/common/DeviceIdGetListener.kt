package com.welsato.common

/**
 * 获取 device_id 的监听器。
 * 该监听器的回调可能发生在任意线程，不保证主线程。
 */
interface DeviceIdGetListener {
    /**
     * Receives a non-empty device id; persistent listeners may receive it repeatedly.
     */
    fun onDeviceIdGet(deviceId: String)
}

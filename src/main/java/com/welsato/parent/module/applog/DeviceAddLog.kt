package com.welsato.parent.module.applog

/**
 * The device list's add-device event.
 */
interface DeviceAddLog {
    fun logAddDevice(deviceCount: String)
}

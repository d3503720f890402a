package com.welsato.parent.module.devicesetting.listener

/**
 * A device list that can add a device by scanning its code.
 */
interface DeviceAddListener {
    fun openScanQr()
}

/*
 * Reports the device list's add-device click as an add_device_click event that carries the device
 * count as text.
 */
package com.welsato.parent.module.applog

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.basebiz.ext.log

@ClaymoreImpl
class DeviceAddLogImpl : DeviceAddLog {
    override fun logAddDevice(deviceCount: String) {
        log("add_device_click", "device_count" to deviceCount)
    }
}

package com.welsato.parent.module.im.ui.helper

import android.os.Build
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.newhome.contentFragment.main.service.api.IDeviceJudgeService

/**
 * The kind of device that the selected child uses.
 */
object DeviceModelHelper {
    /** The light (lamp) device. */
    fun isLightDevice(): Boolean = load(IDeviceJudgeService::class.java).isLamp()

    /** This phone's model, for the guide to its call permission settings. */
    fun getDeviceModel(): String = Build.MODEL ?: ""
}

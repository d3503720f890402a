package com.welsato.parent.module.homeworkdetail.device.helper

import android.graphics.Bitmap

/**
 * Bitmaps that the device result pages share, dropped when the page goes.
 */
class DeviceResourceHelper private constructor() {
    private val bitmaps = HashMap<String, Bitmap>()

    fun release() {
        bitmaps.clear()
    }

    companion object {
        private val instance = DeviceResourceHelper()

        @JvmStatic
        fun getInstance(): DeviceResourceHelper = instance
    }
}

package com.welsato.parent.module.im.ui.helper

import android.content.Context
import android.content.pm.PackageManager
import com.welsato.common.base.AppUtils

/** Remembers whether the last connected call left the local video on (default on); knows whether video calls can be made here. */
object ImHelper {

    private const val PREFS = "im_helper"
    private const val KEY_LAST_CALL_VIDEO_ENABLE = "last_call_video_enable"

    private fun prefs() = AppUtils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isLastCallVideoEnable(): Boolean = prefs().getBoolean(KEY_LAST_CALL_VIDEO_ENABLE, true)

    fun saveLastCallVideoEnable(enable: Boolean) {
        prefs().edit().putBoolean(KEY_LAST_CALL_VIDEO_ENABLE, enable).apply()
    }

    /** A video call needs a camera on this device. */
    fun isVideoCallSupported(): Boolean =
        AppUtils.getApp().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}

/*
 * Reads the media (STREAM_MUSIC) volume from AudioManager as a ratio of current to maximum.
 * warnIfVolumeLow compares that ratio with a caller-given threshold and shows a toast string when
 * the ratio is at or below it. getVolumeRatio returns the ratio itself. Both methods log the raw
 * values and bail out when the maximum is not positive. Each method first asks PatchProxy and
 * returns early when the call is reported as supported.
 */
package com.welsato.parent.module.basebiz.util

import android.content.Context
import android.media.AudioManager

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.net.BaseNetErrorHandler

object VolumeUtil2 {

    private val TAG = "module-biz"

    @JvmStatic
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * volume is a threshold on the 0..1 ratio, not a stream index. Example: max 15, current 3
     * gives 0.2, so a threshold of 0.3 shows the toast and 0.1 does not.
     */
    fun warnIfVolumeLow(
        context: Context,
        volume: Float
    ) {
        val res = PatchProxy.proxy(
            arrayOf(context, volume), this, changeQuickRedirect, false, 12675
        )
        if (res.isSupported) return
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        HLogger.tag(TAG)
            .i { "VolumeUtil checkoutMediaVolume maxVolume:$maxVolume currentVolume:$currentVolume" }
        // Guards the division below, which would otherwise yield NaN or Infinity for a zero
        // maximum.
        if (maxVolume <= 0) {
            HLogger.tag(TAG).e { "VolumeUtil checkoutMediaVolume maxVolume is < 0" }
            return
        }
        val percent = currentVolume.toFloat() / maxVolume
        HLogger.tag(TAG).d { "VolumeUtil checkoutMediaVolume percent:$percent" }
        // The comparison is inclusive, so a ratio exactly equal to the threshold still warns.
        if (percent <= volume) {
            // The message comes from the application context rather than the passed context.
            val string = NCAppContext.getAppContext()
                .getString(com.welsato.android.h.parent.R.string.basebiz_small_sound_volume)
            BaseNetErrorHandler.showToast(string)
        }
    }

    /**
     * Returns current over max for the media stream, in 0..1 when current never exceeds max.
     */
    fun getVolumeRatio(context: Context): Float {
        val res = PatchProxy.proxy(
            arrayOf(context), this, changeQuickRedirect, false, 12676
        )
        if (res.isSupported) return res.result as Float
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        HLogger.tag(TAG).i {
            "VolumeUtil checkoutMediaVolume maxVolume:" + maxVolume + " currentVolume:" + currentVolume
        }
        if (maxVolume <= 0) {
            HLogger.tag(TAG).e { "VolumeUtil checkoutMediaVolume maxVolume is < 0" }
            // 0f stands in for an unusable maximum, so callers cannot tell it apart from muted
            // volume.
            return 0f
        }
        val ratio = currentVolume.toFloat() / maxVolume
        HLogger.tag(TAG).d { "VolumeUtil checkoutMediaVolume percent:$ratio" }
        return ratio
    }

}

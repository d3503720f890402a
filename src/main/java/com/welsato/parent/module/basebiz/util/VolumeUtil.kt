/*
 * Queries the system AudioManager for the music stream's mute and volume state and for the ringer
 * mode. isVolumeZero never throws and falls back to the caller's default on any error, while
 * isRingerSilent lets exceptions propagate.
 */
package com.welsato.parent.module.basebiz.util

import android.content.Context
import android.media.AudioManager
import android.os.Build
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger

object VolumeUtil {
    fun isVolumeZero(default: Boolean): Boolean {
        return try {
            val audioManager =
                NCAppContext.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // isStreamMute only exists from API 23 (M), so older versions can judge by the volume
            // level alone.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
            }
            // From API 23 a stream counts as silent if it is muted even while its volume level is
            // above zero.
            return audioManager.isStreamMute(AudioManager.STREAM_MUSIC) || audioManager.getStreamVolume(
                    AudioManager.STREAM_MUSIC
            ) == 0
        } catch (t: Throwable) {
            // Logging is guarded as well, so even a logger failure cannot escape and the default
            // is still returned.
            try {
                HLogger.tag("module-biz").e { "SystemUtil isVoiceZero err: $t" }
            } catch (e: Throwable) {
                // 日志失败时忽略
            }
            // 发生异常以默认为准
            default
        }
    }

    fun isRingerSilent(): Boolean {
        val audioManager =
            NCAppContext.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only RINGER_MODE_SILENT counts; vibrate mode returns false.
        return audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT
    }
}

/*
 * Answers home-status queries from feature flags. Each status method reads a preference store or
 * service when it is called and wraps the value in a single-entry map under the key the caller
 * expects. isTianGong and isIosInReview return fixed values. shouldShowWriting returns the static
 * overrideFlag, which starts false and changes only through setOverrideFlag or a direct field
 * write.
 */
package com.welsato.parent.module.flutter.channel.handler

import com.bytedance.mira.Mira
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.HomePagePrefs
import com.welsato.parent.module.basebiz.store.sp.OnlineClassroomSp
import com.welsato.parent.module.basebiz.store.sp.TapReadSp
import com.welsato.parent.module.flutter.channel.HomeStatusSource
import com.welsato.parent.module.rtc.api.IRtcService

class FeatureFlagChannelHandler : HomeStatusSource {

    override suspend fun getRtcCameraStatus() = hashMapOf<String, Any>(
        "is_rtc_camera_free" to load(IRtcService::class.java).isRTCCameraFree()
    )

    override suspend fun getTapReadStatus() = hashMapOf<String, Any>(
        "is_tapread_enable" to TapReadSp.isEntranceEnabled
    )

    override suspend fun getLocalAbResult() = hashMapOf<String, Any>(
        "new_home_page" to HomePagePrefs.instance.isCourseNewHome
    )

    override suspend fun isSolutionEnabled(): Boolean {
        // The && stops early, so the plugin check runs only when the classroom entrance preference
        // is enabled; both must hold.
        return OnlineClassroomSp.isEntranceEnable && Mira.isPluginInstalled("com.welsato.parent.module.classroom")
    }

    override suspend fun isTianGong(): Boolean = true

    override suspend fun shouldShowWriting(): Boolean = overrideFlag

    override suspend fun isIosInReview(): Boolean = false

    companion object {
        // Exposed as a plain static field; the explicit setter below is the only accessor
        @JvmField
        var overrideFlag = false
            fun setOverrideFlag(value: Boolean) {
                overrideFlag = value
            }
    }
}

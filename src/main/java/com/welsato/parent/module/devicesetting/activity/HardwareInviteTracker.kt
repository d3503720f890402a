/*
 * Sends tracking events for the flow of inviting another parent onto a device, one named event per
 * method, through the log helper with the injected handler. The device type is read from the
 * device setting service on every call. Only the first two events also attach the deep-link
 * source.
 */
package com.welsato.parent.module.devicesetting.activity

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.devicesetting.api.DeviceSettingService

/**
 * Desc: 绑定他人设备
 */
open class HardwareInviteTracker(private val handler: ITrackHandler) {

    /**
     * Yields an empty string when there is no skip guide or it has no source, so the event field
     * is never null.
     */
    private fun getZlinkSource(): String {
        val skipGuide =
            load(IDeepLinkService::class.java).skipGuide
        return skipGuide?.source ?: ""
    }

    fun logInviteParent() {
        log(
            "hardware_invite_parent",
            handler,
            "zlink_source" to getZlinkSource(),
            "device_type" to load(DeviceSettingService::class.java).scanDeviceType
        )
    }

    fun logInviteParentOver(result: String, parentIdentity: String) {
        log(
            "hardware_invite_parent_over",
            handler,
            "zlink_source" to getZlinkSource(),
            "device_type" to load(DeviceSettingService::class.java).scanDeviceType,
            "result" to result,
            "parent_identity" to parentIdentity
        )
    }

    /**
     * A true isTypeA is logged as parent_type "A" and false as "B". The identity goes under the
     * key identity, not the parent_identity key used by the over event.
     */
    fun logInviteParentConfirm(isTypeA: Boolean, parentIdentity: String) {
        log(
            "hardware_invite_parent_confirm",
            handler,
            "identity" to parentIdentity,
            "parent_type" to if (isTypeA) "A" else "B",
            "device_type" to load(DeviceSettingService::class.java).scanDeviceType
        )
    }

    fun logInviteParentEnd(parentIdentity: String) {
        log(
            "hardware_invite_parent_end", handler,
            "identity" to parentIdentity,
            "device_type" to load(DeviceSettingService::class.java).scanDeviceType
        )
    }
}

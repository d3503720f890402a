package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

/**
 * Call settings, read as the device's memory and the server allow.
 */
class MemorySettings {
    @SerializedName("video_call_enabled")
    var isVideoEnabled: Boolean = false
        private set

    @SerializedName("disable_call_preview")
    private var callPreviewDisabled: Boolean = false

    /** Whether a call from the chat page is a video call rather than a voice call. */
    fun isVideoCallEnabled(): Boolean = isVideoEnabled

    fun disableCallPreview(): Boolean = callPreviewDisabled

    @SerializedName("enable_icon_font")
    private var iconFontEnabled: Boolean = false

    /** Whether call messages draw their icon from the icon font rather than an image. */
    fun enableIconFont(): Boolean = iconFontEnabled
}

package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

/**
 * Chat settings.
 */
class ImSetting {
    @SerializedName("send_file_guide_enabled")
    private var sendFileGuideEnabled: Boolean = true

    /** Whether the input shows the guide to sending files once. */
    fun isSendFileGuideEnabled(): Boolean = sendFileGuideEnabled
}

/*
 * Gson model for the original-upload flag, which is true unless enable_original_upload sets it
 * otherwise.
 */
package com.welsato.parent.module.basebiz.setting.abtest

import com.google.gson.annotations.SerializedName

/**
 * 是否需要使用原图上传
 */
class OriginalUploadAbSetting {
    @SerializedName("enable_original_upload")
    private var enableOriginalUpload: Boolean = true

    /**
     * Returns a new instance holding true.
     */
    fun createDefault(): OriginalUploadAbSetting {
        return OriginalUploadAbSetting()
    }
}

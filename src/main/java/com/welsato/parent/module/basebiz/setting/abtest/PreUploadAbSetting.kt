/*
 * Gson model for the pre-upload flag; unlike the blur and rectify settings, it stays false when
 * enable_preupload is absent.
 */
package com.welsato.parent.module.basebiz.setting.abtest

import com.google.gson.annotations.SerializedName

/**
 * 图片是否需要提前上传ab配置
 */
class PreUploadAbSetting {

    @SerializedName("enable_preupload")
    private var enablePreupload: Boolean = false

    fun getEnablePreupload(): Boolean{
        return enablePreupload
    }

    fun createDefault(): PreUploadAbSetting {
        return PreUploadAbSetting()
    }
}

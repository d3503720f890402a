/*
 * Gson model for the rectify flag, read from enable_rectify and true when that key is absent;
 * createDefault builds a new true instance.
 */
package com.welsato.parent.module.basebiz.setting.abtest

import com.google.gson.annotations.SerializedName

/**
 * 图片是否需要纠偏ab配置
 */
class RectifyAbSetting {
    @SerializedName("enable_rectify")
    private var enableRectify: Boolean = true

    fun getEnableRectify(): Boolean {
        return enableRectify
    }

    fun createDefault(): RectifyAbSetting {
        return RectifyAbSetting()
    }
}

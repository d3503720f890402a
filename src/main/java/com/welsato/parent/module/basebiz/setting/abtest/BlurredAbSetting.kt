/*
 * Gson model for the blur flag, which stays true when enable_blurred is absent.
 */
package com.welsato.parent.module.basebiz.setting.abtest

import com.google.gson.annotations.SerializedName

/**
 * 图片是否需要虚化ab配置
 */
class BlurredAbSetting {

    @SerializedName("enable_blurred")
    private var enableBlurred: Boolean = true

    fun getEnableBlurred(): Boolean{
        return enableBlurred
    }

    /**
     * Returns a new instance holding true, whatever this one holds.
     */
    fun createDefault(): BlurredAbSetting {
        return BlurredAbSetting()
    }
}

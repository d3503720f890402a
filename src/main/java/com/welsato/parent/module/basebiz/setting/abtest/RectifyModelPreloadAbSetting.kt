/*
 * Gson model for whether the rectify model is preloaded, true unless enable_rectify_model_preload
 * says otherwise; createDefault returns a new true instance.
 */
package com.welsato.parent.module.basebiz.setting.abtest

import com.google.gson.annotations.SerializedName

/**
 * 纠偏模型是否需要预加载
 */
class RectifyModelPreloadAbSetting {
    @SerializedName("enable_rectify_model_preload")
    private var enableRectifyModelPreload: Boolean = true

    fun createDefault(): RectifyModelPreloadAbSetting {
        return RectifyModelPreloadAbSetting()
    }

}

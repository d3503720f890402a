/*
 * Gson model for the rectify thread count, 4 unless rectify_thread_num gives another value;
 * createDefault returns a new instance at 4.
 */
package com.welsato.parent.module.basebiz.setting.abtest

import com.google.gson.annotations.SerializedName

/**
 * 纠偏线程数
 */
class RectifyThreadNumSetting {
    @SerializedName("rectify_thread_num")
    private var rectifyThreadNum: Int = 4

    fun createDefault(): RectifyThreadNumSetting {
        return RectifyThreadNumSetting()
    }
}

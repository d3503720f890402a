/*
 * Gson model for the repeat-load interval, 3000 unless repeat_load_interval overrides it;
 * createDefault returns a new instance at 3000.
 */
package com.welsato.parent.module.basebiz.setting.abtest

import com.google.gson.annotations.SerializedName

/**
 * 题目请求间隔
 */
class RepeatLoadIntervalSetting {
    @SerializedName("repeat_load_interval")
    private var repeatLoadInterval: Long = 3000L

    fun createDefault(): RepeatLoadIntervalSetting {
        return RepeatLoadIntervalSetting()
    }
}

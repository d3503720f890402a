/*
 * Gson model for the default question count, 20 unless default_question_num is present;
 * createDefault returns a new instance at 20.
 */
package com.welsato.parent.module.basebiz.setting.abtest

import com.google.gson.annotations.SerializedName

/**
 * 题目数量ab配置
 */
class QuestionNumSetting {
    @SerializedName("default_question_num")
    private var defaultQuestionNum: Int = 20

    fun createDefault(): QuestionNumSetting {
        return QuestionNumSetting()
    }
}

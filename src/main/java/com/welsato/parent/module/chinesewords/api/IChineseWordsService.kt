/*
 * Declares the entry points other modules use to open the Chinese word dialogs and the practice
 * screen. Each one takes the Activity that hosts it.
 */
package com.welsato.parent.module.chinesewords.api

import android.app.Activity

import com.google.gson.JsonElement
import com.welsato.h.model_dict_practice.proto.Model_DictPractice
import com.welsato.h.model_dictation.proto.Model_Dictation

interface IChineseWordsService {
    fun showWritingDialog(
        activity: Activity,
        chineseWordList: List<JsonElement>,
        startIndex: Int,
        wordCount: Int,
        step: Int
    )

    /**
     * feedbackListener defaults to null so callers may leave it out. Overrides such as the no-op
     * class inherit this default, because Kotlin lets only the interface declare it.
     */
    fun showFeedbackDialog(
        activity: Activity,
        textName: String,
        feedbackListener: ChineseWordsFeedbackListener? = null
    )

    fun showCardFeedbackDialog(activity: Activity, wordId: String)

    fun startChinesePracticeActivity(
        activity: Activity,
        text: Model_Dictation.Text,
        record: Model_DictPractice.UserDictPracticeRecord,
        grade: Int,
        dimensionList: List<Int>,
        ifRestart: Boolean
    )

    fun showPracticeDetailFeedbackDialog(
        activity: Activity,
        textName: String
    )
}

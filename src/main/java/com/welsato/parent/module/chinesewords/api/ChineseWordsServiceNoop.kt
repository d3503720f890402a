/*
 * Implements IChineseWordsService with all five methods left empty, so any call on this object
 * opens no dialog, starts no activity and calls back nothing. It carries the @ClaymoreNoop
 * annotation from the imported Claymore library.
 */
package com.welsato.parent.module.chinesewords.api

import android.app.Activity

import com.bytedance.i18n.claymore.ClaymoreNoop
import com.google.gson.JsonElement
import com.welsato.h.model_dict_practice.proto.Model_DictPractice
import com.welsato.h.model_dictation.proto.Model_Dictation

@ClaymoreNoop
class ChineseWordsServiceNoop : IChineseWordsService {
    override fun showWritingDialog(
        activity: Activity,
        chineseWordList: List<JsonElement>,
        startIndex: Int,
        wordCount: Int,
        step: Int
    ) {
    }

    /**
     * The listener is never called here, so a caller waiting on onResult gets no result.
     */
    override fun showFeedbackDialog(
        activity: Activity,
        textName: String,
        feedbackListener: ChineseWordsFeedbackListener?
    ) {
    }

    override fun showCardFeedbackDialog(activity: Activity, wordId: String) {

    }

    /**
     * Nothing is started and the record and ifRestart flag are ignored.
     */
    override fun startChinesePracticeActivity(
        activity: Activity,
        text: Model_Dictation.Text,
        record: Model_DictPractice.UserDictPracticeRecord,
        grade: Int,
        dimensionList: List<Int>,
        ifRestart: Boolean
    ) {

    }

    override fun showPracticeDetailFeedbackDialog(activity: Activity, textName: String) {

    }

}

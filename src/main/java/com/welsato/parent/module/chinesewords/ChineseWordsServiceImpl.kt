/*
 * Forwards each Chinese-words service call to a UI component: the four dialog methods build a
 * dialog from their arguments and show it at once, and the practice method starts the practice
 * activity through one of its two static starters. The class holds no state, so calls are
 * independent and may come in any order.
 */
package com.welsato.parent.module.chinesewords

import android.app.Activity

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.google.gson.JsonElement
import com.welsato.h.model_dict_practice.proto.Model_DictPractice
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.parent.module.chinesewords.feedback.ChineseWordFeedbackDialog
import com.welsato.parent.module.chinesewords.feedback.ChineseWordCardFeedbackDialog
import com.welsato.parent.module.chinesewords.feedback.ChineseWordPracticeFeedbackDialog
import com.welsato.parent.module.chinesewords.api.ChineseWordsFeedbackListener
import com.welsato.parent.module.chinesewords.api.IChineseWordsService
import com.welsato.parent.module.chinesewords.practice.ChineseWordsPracticeActivity

@ClaymoreImpl
class ChineseWordsServiceImpl : IChineseWordsService {

    override fun showWritingDialog(
        activity: Activity,
        chineseWordList: List<JsonElement>,
        startIndex: Int,
        wordCount: Int,
        step: Int
    ) {
        // startIndex, wordCount and step are passed to the dialog unchanged, with no range checks
        // here.
        ChineseWordWriteDialog(activity, chineseWordList, startIndex, wordCount, step).show()
    }

    override fun showFeedbackDialog(
        activity: Activity,
        textName: String,
        listener: ChineseWordsFeedbackListener?
    ) {
        // A null listener is passed through as is; the dialog receives it unchecked.
        ChineseWordFeedbackDialog(activity, textName, listener).show()
    }

    override fun showCardFeedbackDialog(activity: Activity, wordId: String) {
        ChineseWordCardFeedbackDialog(activity, wordId).show()
    }

    override fun showPracticeDetailFeedbackDialog(activity: Activity, textName: String) {
        ChineseWordPracticeFeedbackDialog(activity, textName).show()
    }

    override fun startChinesePracticeActivity(
        activity: Activity,
        text: Model_Dictation.Text,
        record: Model_DictPractice.UserDictPracticeRecord,
        grade: Int,
        dimensionList: List<Int>,
        ifRestart: Boolean
    ) {
        // ifRestart (the link's need_generate_new_practice) starts over with an empty record.
        if (ifRestart) {
            // Returning here keeps the startPractice call below from launching a second practice
            // screen.
            ChineseWordsPracticeActivity.startRestartPractice(activity, text, record, grade, dimensionList)
            return
        }
        // Without restart, the given record is handed to the practice screen as it stands.
        ChineseWordsPracticeActivity.startPractice(
            activity,
            text,
            record,
            grade,
            dimensionList
        )
    }
}

/*
 * The contract the practice screen fulfils: show a word as a question or as its answer, each with
 * a time in milliseconds and an index label, or show a practice record, the word list, or an error
 * message.
 */
package com.welsato.parent.module.chinesewords.practice

import com.welsato.h.model_dict.proto.Model_Dict
import com.welsato.h.model_dict_practice.proto.Model_DictPractice
import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface PracticeView : BaseParentView {
    fun showWordQuestion(
        wordInfo: Model_Dict.ChineseWordInfo,
        timeMs: Long,
        currentIndex: String
    )

    fun showWordAnswer(
        wordInfo: Model_Dict.ChineseWordInfo,
        timeMs: Long,
        currentIndex: String
    )

    fun showPracticeRecord(record: Model_DictPractice.UserDictPracticeRecord)
    fun showWordItems(items: List<Model_DictPractice.UserDictPracticeWordItem>)
    fun showError(msg: String)
}

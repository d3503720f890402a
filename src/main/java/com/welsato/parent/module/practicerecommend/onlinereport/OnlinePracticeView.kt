/*
 * Declares the callback OnlinePracticePresenter makes once a practice loads, passing the practice
 * and its sheets, one per item.
 */
package com.welsato.parent.module.practicerecommend.onlinereport

import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.practicerecommend.online.AnswerSheet

interface OnlinePracticeView : BaseParentView {
    fun showPractice(practice: Model_Practice.Practice, answerSheets: ArrayList<AnswerSheet>)
}

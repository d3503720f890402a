/*
 * Wraps a StructQuestionModel as a Serializable item, the row type that QuestionAdapter renders.
 */
package com.welsato.parent.module.debugpanel.questionrender

import com.edu.ev.latex.android.data.StructQuestionModel
import com.meituan.robust.ChangeQuickRedirect

import java.io.Serializable

class EmQuestionModel(val model: StructQuestionModel) : Serializable {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}

/*
 * A serializable question tree: each node carries text fields, options, answers and nested child
 * questions of the same type.
 */
package com.edu.ev.latex.android.data

import java.io.Serializable

open class StructQuestionModel :Serializable{
    var content :String = ""
    var hint :String = ""
    var remark : String=""
    var options:List<Option>? =null
    var questions:List<StructQuestionModel>? =null
    var answers:List<QuestionAnswerModel>? =null

    /**
     * Defaults to 1 and is visible only within the module.
     */
    internal var level :Int =1

    internal var answerString : String=""
    /**
     * Shallow copy: the new node shares the original's lists. Level and answerString are not
     * copied, so they return to their defaults.
     */
    fun  copy():StructQuestionModel{
        val structQuestionModel=StructQuestionModel()
        structQuestionModel.answers=answers
        structQuestionModel.content=content
        structQuestionModel.hint=hint
        structQuestionModel.remark=remark
        structQuestionModel.options=options
        structQuestionModel.questions=questions
        return structQuestionModel
    }
}

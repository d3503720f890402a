/*
 * A serializable wrapper that holds exactly one non-null structured question.
 */
package com.edu.ev.latex.android.data

import java.io.Serializable

data class QuestionModel(
        val struct_question :StructQuestionModel
):Serializable

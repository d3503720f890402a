/*
 * A serializable answer record; answer_res defaults to null, so readers must handle its absence.
 */
package com.edu.ev.latex.android.data

import java.io.Serializable

data class QuestionAnswerModel(
        val answer_id:Int,
        val answer_res:List<String>? = null,
        val answer_type:Int,
        val option_id:Int,
        val uid:Long
):Serializable

/*
 * A serializable list of questions; items stays null unless a list is supplied.
 */
package com.edu.ev.latex.android.data

import java.io.Serializable

data class QuestionResponse(
        var items: ArrayList<QuestionModel>? =null
):Serializable

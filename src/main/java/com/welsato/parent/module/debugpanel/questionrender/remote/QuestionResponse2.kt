/*
 * Holds a total Int and a list of QuestionModel that may be null, so any caller reading items must
 * handle the null case.
 */
package com.welsato.parent.module.debugpanel.questionrender.remote

import com.edu.ev.latex.android.data.QuestionModel

data class QuestionResponse2(val total: Int, val items: List<QuestionModel>?)

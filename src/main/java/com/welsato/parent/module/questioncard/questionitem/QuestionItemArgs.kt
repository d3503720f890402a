package com.welsato.parent.module.questioncard.questionitem

import java.io.Serializable

/** The search item that a card page shows. */
data class QuestionItemArgs(val searchItemId: Long, val searchCorrectId: Long) : Serializable

/*
 * Holds a Long uId paired with an Int answerType, compared by value.
 */
package com.welsato.parent.module.practicerecommend.online.widget

data class CompletionAnswer(val uId: Long, val answerType: Int)

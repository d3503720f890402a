/*
 * Immutable value holding an answer's id, numeric uId and type code.
 */
package com.edu.ev.latex.android.span

data class AnswerBean(val id: String, val uId: Long, val type: Int)

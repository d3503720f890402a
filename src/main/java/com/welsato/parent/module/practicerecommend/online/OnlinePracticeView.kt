/*
 * Operations on the answering view: set the current index, read completeness and answer text,
 * submit, and get an optional keyboard.
 */
package com.welsato.parent.module.practicerecommend.online

interface OnlinePracticeView {
    fun setCurrentIndex(index: Int)
    fun isAnswerComplete(): Boolean
    fun getAnswerText(): String
    fun submitAnswer()
    fun getKeyboard(): OnlinePracticeKeyboard?
}

/*
 * Events an answering screen reports: submit requested, next practice, question picked by index,
 * keyboard shown.
 */
package com.welsato.parent.module.practicerecommend.online

interface OnlineAnswerCallback {
    fun onSubmitRequested()
    fun onNextPractice()
    fun onQuestionSelected(index: Int)
    fun onKeyboardShown()
}

/*
 * Callback through which the feedback dialogs report their outcome as a single boolean.
 */
package com.welsato.parent.module.chinesewords.api

interface ChineseWordsFeedbackListener {
    fun onResult(result: Boolean)
}

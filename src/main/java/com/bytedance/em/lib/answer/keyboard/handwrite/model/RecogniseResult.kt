/*
 * Bundles a status code, message, nullable text and trace id immutably.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite.model

data class RecogniseResult (
    val status_code: Int,
    val status_message: String,
    val text: String?,
    val trace_id: String
)

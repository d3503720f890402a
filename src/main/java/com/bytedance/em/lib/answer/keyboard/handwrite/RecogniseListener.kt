/*
 * Receives the start, success and error events of one stroke recognition request.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite

import com.bytedance.em.lib.answer.keyboard.handwrite.model.RecogniseResult

interface RecogniseListener {
    fun onStart()
    fun onSuccess(result: RecogniseResult)
    fun onError(e: Exception)
}

/*
 * Declares the lifecycle callbacks of a recognition request: start, success, error, cancel and
 * reset.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite

import com.bytedance.em.lib.answer.keyboard.handwrite.model.RecogniseResult

interface RecogniseCallback {
    fun onStart()
    fun onSuccess(result: RecogniseResult)
    fun onError(e: Exception)
    fun onCancel()
    fun onReset()
}

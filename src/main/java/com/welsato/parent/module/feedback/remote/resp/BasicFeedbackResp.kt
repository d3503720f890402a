/*
 * Wraps a response message; success is true only when it equals "success".
 */
package com.welsato.parent.module.feedback.remote.resp

/**
 * Function: 所有响应的基类，实现message
 *
 */
open class BasicFeedbackResp(val message: String) {
    /**
     * 是否成功
     */
    val success: Boolean
        get() {
            return message == "success"
        }
}

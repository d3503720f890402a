package com.welsato.parent.module.homeworkdetail.device.callback

/**
 * Gets the first chance at a back press; true consumes it.
 */
interface BackInterceptor {
    fun intercept(): Boolean
}

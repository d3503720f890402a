/*
 * Reports a follow check as either a follow flag or a throwable.
 */
package com.bytedance.bdp.appbase.service.protocol.hostRelated.callback

interface FollowResultCallback {
    fun success(isFollowed: Boolean)
    fun failed(e: Throwable)
}

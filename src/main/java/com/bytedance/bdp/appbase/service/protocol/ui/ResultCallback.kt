/*
 * Reports a UI call's outcome through onSucceed, or through onFailed with an integer cause and a
 * message.
 */
package com.bytedance.bdp.appbase.service.protocol.ui

interface ResultCallback {
    companion object

    fun onSucceed()

    fun onFailed(cause: Int, extraMsg: String)
}

/*
 * Reports a share's outcome; a failure may carry a null error.
 */
package com.welsato.parent.module.api.im.share

interface IMShareCallBack {
    fun onIMShareSuccess()
    fun onIMShareFailed(error: Throwable?)
}

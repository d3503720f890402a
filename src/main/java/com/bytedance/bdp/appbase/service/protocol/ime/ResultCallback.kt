/*
 * Reports whether an ImeService keyboard call succeeded, or why it failed.
 */
package com.bytedance.bdp.appbase.service.protocol.ime

interface ResultCallback {
    fun onSucceed()

    fun onFailed(extraMsg: String)
}

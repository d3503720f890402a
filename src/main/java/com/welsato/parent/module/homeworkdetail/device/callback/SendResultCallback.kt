package com.welsato.parent.module.homeworkdetail.device.callback

/**
 * Told once when the check result has been sent.
 */
interface SendResultCallback {
    fun onSendSuccess()
}

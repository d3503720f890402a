/*
 * Receives QR code status updates as strings, with no separate error path.
 */
package com.h.edu.account.api.result

/**
 * 二维码状态回调
 *
 */
interface QrStatusCallback {
    fun onStatus(status: String)
}

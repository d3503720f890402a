/*
 * Splits scanning into calls that start or reset a scan and a Callback that receives either a
 * result or an error.
 */
package com.welsato.parent.module.devicesetting.presenter

import com.ss.android.lark.fastqrcode.result.ScanResult

interface ScanQrContract {

    fun onScanStarted(scanObjectDesc: String, previewWidth: Int, previewHeight: Int)

    fun onScanReset()

    interface Callback {
        fun onScanResult(scanResult: ScanResult)
        fun onScanError(e: Throwable)
    }
}

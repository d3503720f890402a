package com.welsato.parent.module.rtc.service.rejectservice.api

/** Told how far declining a call (with a reply message) has got, and when it is done. */
interface RejectCallback {
    fun onRejectProgress(progress: Int)
    fun onRejectDone()
}

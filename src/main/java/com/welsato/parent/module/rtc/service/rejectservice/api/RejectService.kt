package com.welsato.parent.module.rtc.service.rejectservice.api

import com.welsato.parent.module.rtc.service.rejectservice.bean.RejectChannel

/** Declining an incoming call: plainly, or with a reply message, as its channel says. */
interface RejectService {
    fun updateCallInfo(callId: String?, isVideo: Boolean?)
    fun channel(): RejectChannel
    fun markRejected(rejected: Boolean)
    fun setCallback(callback: RejectCallback)
    fun start()
}

/*
 * Formats a log line for a study task card scan reply, reading its error code and log id only when
 * invoked.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.h.ehp.home.proto.PB_Ehp_Home

internal class LoadScheduleFailMessage(private val response: PB_Ehp_Home.ScanStudyTaskCardResp) : () -> String {

    override fun invoke(): String {
        return "load Schedule Data fail errorCode:${response.baseResp.error.code},logId:${response.baseResp.logId}"
    }
}

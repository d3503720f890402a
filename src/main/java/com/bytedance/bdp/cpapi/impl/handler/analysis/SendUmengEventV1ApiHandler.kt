/*
 * Logs the event parameters at debug level, forwards them to EventReportService.sendLogV1 under
 * the category "umeng", then calls back ok. No parameter is checked first.
 */
package com.bytedance.bdp.cpapi.impl.handler.analysis

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.event.EventReportService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSendUmengEventV1ApiHandler

class SendUmengEventV1ApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsSendUmengEventV1ApiHandler(apiRuntime, apiInfoEntity) {

    /**
     * Each instance holds its own copy, and it is used only as the debug log tag.
     */
    private val TAG = "SendUmengEventV1ApiHandler"

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val eventService = context.getService(EventReportService::class.java)
        // Arguments alternate between a label and its value, giving five labelled pairs.
        BdpLogger.d(TAG, "tag", paramParser.tag, "label", paramParser.label,
            "value", paramParser.value, "ext_value", paramParser.ext_value,
            "ext_json", paramParser.ext_json)
        // Fields are passed in the same order as they are logged, with "umeng" as the first
        // argument.
        eventService.sendLogV1("umeng", paramParser.tag, paramParser.label,
            paramParser.value, paramParser.ext_value, paramParser.ext_json)
        callbackOk()
    }
}

/*
 * Reports an event named by the tag parameter with the caller's data, then calls back ok.
 */
package com.bytedance.bdp.cpapi.impl.handler.analysis

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.event.EventReportService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSystemLogApiHandler

import org.json.JSONObject

class SystemLogApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsSystemLogApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // A null data parameter is replaced with an empty JSONObject, so the event is still
        // reported without fields.
        context.getService(EventReportService::class.java).reportEvent(
            paramParser.tag, paramParser.data ?: JSONObject()
        )
        callbackOk()
    }
}

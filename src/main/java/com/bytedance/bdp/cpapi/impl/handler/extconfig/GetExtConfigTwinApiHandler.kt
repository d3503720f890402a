/*
 * Answers the ext-config query synchronously. The result holds the app's ext config and, when
 * requested, its full ext info. CpApiDataHelper derives the ext config from the sandbox app's
 * appInfo, and the mini program app service supplies the full ext info. Both fall back to an empty
 * JSON object when absent.
 */
package com.bytedance.bdp.cpapi.impl.handler.extconfig

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.app.MiniProgramAppService
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetExtConfigApiHandler
import com.bytedance.bdp.cpapi.impl.helper.CpApiDataHelper

import org.json.JSONObject

class GetExtConfigTwinApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity): AbsGetExtConfigApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: AbsGetExtConfigApiHandler.ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ): ApiCallbackData {
        val callbackParamBuilder = CallbackParamBuilder.create()

        //extConfig
        var extConfigInfoJson = CpApiDataHelper.getExtConfigInfoJson(getContext().getService(SandboxAppService::class.java)
            .appContext.appInfo)
        // A null ext config becomes an empty object, so extConfig is set in every ok result.
        if(extConfigInfoJson == null){
            extConfigInfoJson = JSONObject()
        }

        //fullExtInfo
        val withFullExtInfo: Boolean = paramParser.withFullExtInfo
        // fullExtInfo is added only when the caller asks for it, and a null ext info is likewise
        // sent as an empty object.
        if (withFullExtInfo) {
            var extInfoJson =
                getContext().getService(MiniProgramAppService::class.java).getExtInfoJson()
            callbackParamBuilder.fullExtInfo(if (extInfoJson != null) extInfoJson else JSONObject())
        }
        return buildOkResult(
            callbackParamBuilder
                .extConfig(extConfigInfoJson)
                .build()
        )
    }
}

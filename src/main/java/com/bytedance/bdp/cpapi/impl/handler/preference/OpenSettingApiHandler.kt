/*
 * Handles the open-setting API by calling PreferenceService.openSetting and waiting for its
 * ResultCallback. A success returns the resulting JSONObject as authSetting, while a failure
 * becomes an internal error carrying the service's message.
 */
package com.bytedance.bdp.cpapi.impl.handler.preference

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.preference.PreferenceService
import com.bytedance.bdp.appbase.service.protocol.preference.ResultCallback
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOpenSettingApiHandler

import org.json.JSONObject

class OpenSettingApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsOpenSettingApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // apiInvokeInfo is not read; the service call takes only the callback.
        context.getService(PreferenceService::class.java).openSetting(object : ResultCallback {
            override fun onSucceed(result: JSONObject) {
                callbackOk(AbsOpenSettingApiHandler.CallbackParamBuilder.create().authSetting(result).build())
            }

            // extraMsg is forwarded unchanged as the error detail.
            override fun onFailed(extraMsg: String) {
                callbackInternalError(extraMsg)
            }
        })
    }
}

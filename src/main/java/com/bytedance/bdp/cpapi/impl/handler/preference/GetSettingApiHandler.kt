/*
 * Answers the get-setting API synchronously: it reads the current settings from PreferenceService
 * and returns them under authSetting through callbackOk.
 */
package com.bytedance.bdp.cpapi.impl.handler.preference

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.preference.PreferenceService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetSettingApiHandler

class GetSettingApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetSettingApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    /**
     * No input parameters are read, and no error path exists here; an exception from getSetting
     * propagates out of handleApi.
     */
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        callbackOk(
            AbsGetSettingApiHandler.CallbackParamBuilder.create()
                .authSetting(context.getService(PreferenceService::class.java).getSetting())
                .build()
        )
    }
}

/*
 * Reads networkType from DeviceService's networkManager and reports it through callbackOk within
 * the same call. It uses DeviceService rather than the DeviceServiceCn used by the other device
 * handlers here.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetNetworkTypeApiHandler

class GetNetworkTypeApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetNetworkTypeApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // There is no error path: whatever value networkType holds is passed to the callback
        // unchanged.
        val networkType = context.getService(DeviceService::class.java).networkManager.networkType
        callbackOk(CallbackParamBuilder.create().networkType(networkType).build())
    }
}

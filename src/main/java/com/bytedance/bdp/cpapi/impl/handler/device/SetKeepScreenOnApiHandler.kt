/*
 * Sets whether the screen stays on by passing the parsed keepScreenOn flag to the device service's
 * screen manager and answering asynchronously. The listener overrides only onSuccess with a plain
 * ok; any other outcome is left to SimpleOperateListenerWrapper, which receives this handler.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.SimpleOperateListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.device.DeviceService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetKeepScreenOnApiHandler

class SetKeepScreenOnApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsSetKeepScreenOnApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val deviceService: DeviceService = context.getService(DeviceService::class.java)
        deviceService.screenManager
            .setKeepScreenOnState(paramParser.keepScreenOn, object : SimpleOperateListenerWrapper(this) {
                override fun onSuccess() {
                    callbackOk()
                }
            })
    }
}

/*
 * Writes the data argument to the clipboard through the device service's clipboard manager and
 * answers asynchronously. Only success is overridden here; other outcomes are left to
 * SimpleOperateListenerWrapper, which is built with this handler.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.SimpleOperateListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetClipboardDataApiHandler

class SetClipboardDataApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsSetClipboardDataApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val deviceService: DeviceServiceCn = context.getService(DeviceServiceCn::class.java)
        deviceService.clipboardManager
            .setClipboardData(
                paramParser.data,
                object : SimpleOperateListenerWrapper(this) {
                    // Success carries no payload, so the ok callback sends no data.
                    override fun onSuccess() {
                        callbackOk()
                    }
                }
            )
    }
}

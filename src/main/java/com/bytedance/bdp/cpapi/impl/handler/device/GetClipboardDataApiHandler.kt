/*
 * Reads the clipboard asynchronously through DeviceServiceCn's clipboardManager. It reports the
 * fetched text as the data field of an ok callback once the fetch succeeds.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.SimpleDataFetchListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetClipboardDataApiHandler

class GetClipboardDataApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetClipboardDataApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // Only onSuccess is overridden here; all other outcomes are left to
        // SimpleDataFetchListenerWrapper, which is handed this handler at construction.
        getContext().getService(DeviceServiceCn::class.java).clipboardManager.getClipboardData(object : SimpleDataFetchListenerWrapper<String>(this) {
            override fun onSuccess(data: String) {
                callbackOk(CallbackParamBuilder.create().data(data).build())
            }
        });
    }
}

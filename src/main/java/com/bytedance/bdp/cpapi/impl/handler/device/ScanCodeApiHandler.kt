/*
 * Opens a code scan through the device service and maps each listener outcome to one callback:
 * success passes the scanned result and its scan type, cancellation reports a cancel failure, and
 * lack of support reports an unsupported feature. The handler returns right away; the answer
 * arrives whenever the service calls the listener.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsScanCodeApiHandler

class ScanCodeApiHandler constructor(
        sandboxAppApiRuntime: IApiRuntime,
        apiInfoEntity: ApiInfoEntity)
    : AbsScanCodeApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        context.getService(DeviceService::class.java).scanCode(object : DeviceService.ScanCodeResultListener {
            // Both values are nullable and are forwarded unchanged.
            override fun onScanSuccess(result: String?, scanType: String?) {
                callbackOk(CallbackParamBuilder.create()
                        .result(result)
                        .scanType(scanType)
                        .build())
            }

            override fun onScanCancel() {
                callbackFailCancel()
            }

            override fun onNotSupport() {
                callbackFeatureNotSupport()
            }
        })
    }
}

/*
 * Follows the same flow as the canvas environment handler. It calls
 * CanvasServiceCn.createCanvasEnvSync and stores a reported exception in failReason. It then
 * builds its synchronous result from that field once the call returns: a native-exception result
 * if an exception was recorded, otherwise an ok result.
 */
package com.bytedance.bdp.cpapi.impl.handler.canvas

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.canvas.CanvasServiceCn
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCreateCanvasEnvSyncApiHandler

class CreateHeliumCameraEnvSyncApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
        AbsCreateCanvasEnvSyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    /**
     * Written only by onFail; it must be set before createCanvasEnvSync returns for the failure to
     * appear in this call's result.
     */
    private var failReason: Exception? = null

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        getContext().getService(CanvasServiceCn::class.java).createCanvasEnvSync(object : CanvasServiceCn.CanvasCallback {
            override fun onSuccess() {
            }

            override fun onFail(exception: Exception) {
                this@CreateHeliumCameraEnvSyncApiHandler.failReason = exception
            }
        })
        return failReason?.let {
            buildNativeException(it)
        } ?: buildOkResult()
    }
}

/*
 * Creates the canvas environment through CanvasServiceCn and turns the outcome into a synchronous
 * return value. The callback stores any reported exception in failReason, and handleApi reads that
 * field right after createCanvasEnvSync returns. So the result reflects a failure only if the
 * service calls onFail before that call returns.
 */
package com.bytedance.bdp.cpapi.impl.handler.canvas

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.canvas.CanvasServiceCn
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCreateCanvasEnvSyncApiHandler

class CreateCanvasEnvSyncApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsCreateCanvasEnvSyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    /**
     * Written only by onFail; null means no failure has been recorded, which leads handleApi to
     * return buildOkResult.
     */
    private var failReason: Exception? = null

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        getContext().getService(CanvasServiceCn::class.java).createCanvasEnvSync(object : CanvasServiceCn.CanvasCallback {
            override fun onSuccess() {
            }

            override fun onFail(exception: Exception) {
                this@CreateCanvasEnvSyncApiHandler.failReason = exception
            }
        })
        return failReason?.let {
            buildNativeException(it)
        } ?: buildOkResult()
    }
}

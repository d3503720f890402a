/*
 * Mirrors the start handler but asks PullDownRefreshService to stop refreshing. The asynchronous
 * ResultCallback outcome becomes either a success reply or an internal-error reply.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.pulldownrefresh

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.PullDownRefreshService
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsStopPullDownRefreshApiHandler

class StopPullDownRefreshApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsStopPullDownRefreshApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // This handler takes no parameters. Its response is deferred until the service reports
        // back through the anonymous callback.
        context.getService(PullDownRefreshService::class.java).stopPullDownRefresh(object : ResultCallback {
            override fun onSucceed() {
                callbackOk()
            }

            // No failure code is treated specially here. Whatever errorCode the service passes,
            // the caller gets an internal error with extraMsg.
            override fun onFailed(errorCode: Int, extraMsg: String) {
                callbackInternalError(extraMsg)
            }

        })
    }

}

/*
 * Sends the mini-app's HTTP requests. syncRequest performs one on the calling thread and passes
 * the task's flag for host network params and the login cookie, while asyncRequest runs the same
 * call on the IO pool. operateRequest records an abort by task id in abortRequestHolder, and
 * asyncRequest checks it after the request returns.
 */
package com.tt.miniapp.business.net

import com.bytedance.bdp.app.miniapp.business.net.impl.AbortRequestHolder
import com.bytedance.bdp.app.miniapp.business.net.impl.RequestUtil
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.request.contextservice.HttpRequestService
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestCallback
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestResult
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestTask

/**
 * The mini-app's requests on the host network (RequestUtil through BdpAppNet). An aborted task's
 * result is dropped and its callback told of the abort.
 */
class MiniAppHttpRequestService(appContext: BdpAppContext) : HttpRequestService(appContext) {

    private val abortRequestHolder = AbortRequestHolder()

    override fun asyncRequest(requestTask: HttpRequestTask, callback: HttpRequestCallback) {
        BdpPool.execute(BdpTask.TaskType.IO, Runnable {
            val result = syncRequest(requestTask)
            // The request runs to its end either way; this check only chooses onRequestAbort over
            // onRequestFinish.
            if (abortRequestHolder.isRequestCancel(requestTask.taskId)) {
                callback.onRequestAbort(requestTask)
            } else {
                callback.onRequestFinish(result)
            }
        })
    }

    override fun syncRequest(requestTask: HttpRequestTask): HttpRequestResult {
        return RequestUtil.requestWithTTNet(
            requestTask.url,
            requestTask,
            requestTask.extraParam.withHostNetParamAndLoginCookie
        )
    }

    override fun operateRequest(requestTaskId: Int, operationType: String) {
        // Any operation other than abort is ignored.
        if (operationType == "abort") {
            abortRequestHolder.cancelRequest(requestTaskId)
        }
    }
}

package com.bytedance.bdp.appbase.request.contextservice

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestCallback
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestResult
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestTask

/**
 * A mini-app's HTTP requests: sent at once (blocking) or in the background with a callback, and
 * aborted by task id.
 */
abstract class HttpRequestService(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

    abstract fun asyncRequest(requestTask: HttpRequestTask, callback: HttpRequestCallback)

    abstract fun syncRequest(requestTask: HttpRequestTask): HttpRequestResult

    /**
     * "abort" is the one operation.
     */
    abstract fun operateRequest(requestTaskId: Int, operationType: String)
}

/*
 * Abstract socket operations. addSocketRequest opens a task and returns its id, which
 * sendSocketData and closeSocket then take. State changes arrive through the
 * SocketRequest.Callback.
 */
package com.bytedance.bdp.appbase.service.protocol.request

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketRequest

/**
 * A mini-app's socket tasks: opening one, sending on it and closing it.
 */
abstract class NetRequestService(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

    /**
     * The returned socketTaskId is the key for later send and close calls.
     */
    abstract fun addSocketRequest(requestTask: SocketRequest.RequestTask, callback: SocketRequest.Callback): SocketRequest.RequestResult

    /**
     * The callback is nullable, so a caller may ignore the outcome.
     */
    abstract fun sendSocketData(socketTaskId: Int, sendReq: SocketRequest.OperateTask.Send, callback: SocketRequest.OperateTask.Callback?)

    abstract fun closeSocket(socketTaskId: Int, closeReq: SocketRequest.OperateTask.Close, callback: SocketRequest.OperateTask.Callback?)
}

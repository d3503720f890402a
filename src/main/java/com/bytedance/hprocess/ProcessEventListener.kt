/*
 * Callbacks for the stages of a remote service call and for named events that carry an integer
 * code and any extra values.
 */
package com.bytedance.hprocess

import android.os.RemoteException
import com.bytedance.hprocess.bridge.ServiceBridge

interface ProcessEventListener {

    /**
     * 调用远程服务过程发生RemoteException
     */
    fun onRemoteException(e: RemoteException)

    /**
     * 远程服务启动中
     */
    fun onServiceStarting(bridge: ServiceBridge<*>)

    /**
     * 远程服务启动完成
     */
    fun onServiceReady(bridge: ServiceBridge<*>)

    /**
     * 远程调用失败
     */
    fun onRemoteFailure(e: RemoteException)

    /**
     * 记录事件
     */
    fun onEventRecorded(name: String, code: Int, vararg objects: Any?)

    /**
     * 事件出错
     */
    fun onEventFailed(name: String, code: Int, vararg objects: Any?)
}

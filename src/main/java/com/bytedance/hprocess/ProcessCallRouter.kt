/*
 * Wraps calls through a service bridge so callers get a default value instead of a failure when
 * the bridge is not connected or a RemoteException is thrown. Each call reports to
 * ProcessEventDispatcher: not connected is reported as starting, connected as ready, and a caught
 * RemoteException as a remote failure.
 */
package com.bytedance.hprocess

import android.os.RemoteException
import com.bytedance.hprocess.bridge.ServiceBridge
import com.bytedance.hprocess.common.LogDispatcher
import com.bytedance.hprocess.common.ProcessSwitch

/**
 * 统一处理多进程常规拦截，包括:
 * 1. 服务未连接时的处理
 * 2. 收集远程调用错误等情况
 *
 * @see ProcessSwitch.isMainProcess
 * @see ProcessEventListener
 */
object ProcessCallRouter {
    val instance: ProcessCallRouter get() = this

    /**
     * 是否为主进程
     */
    private val IS_MAIN_PROCESS by lazy { ProcessSwitch.isMainProcess() }

    /**
     * Asks the bridge to connect only when it has a context; the current call still returns the
     * default value or is skipped.
     */
    private fun invokeWithoutConnect(transmit: ServiceBridge<*>) {
        LogDispatcher.instance.info("HProcessTransmit", "onInvokeWithNoConnect with $transmit")
        if (transmit.hasContext()) {
            transmit.requestConnect()
        }
        ProcessEventDispatcher.onServiceStarting(transmit)
    }

    private fun forwardToRemote(transmit: ServiceBridge<*>) {
        ProcessEventDispatcher.onServiceReady(transmit)
    }

    private fun handleRemoteError(exception: RemoteException) {
        LogDispatcher.instance.debug("HProcessTransmit", "invoke binder failed with $exception")
        ProcessEventDispatcher.onRemoteFailure(exception)
    }

    fun <T> invokeForResult(
        bridge: ServiceBridge<*>,
        defaultValue: T,
        getValue: () -> T?,
    ): T {
        if (!bridge.isConnected) {
            invokeWithoutConnect(bridge)
            return defaultValue
        }
        forwardToRemote(bridge)
        return try {
            // A null result is replaced by defaultValue; only RemoteException is caught, and any
            // other exception reaches the caller.
            getValue() ?: defaultValue
        } catch (e: RemoteException) {
            handleRemoteError(e)
            defaultValue
        }
    }

    fun invokeVoid(bridge: ServiceBridge<*>, realCall: () -> Unit) {
        if (!bridge.isConnected) {
            invokeWithoutConnect(bridge)
            return
        }
        forwardToRemote(bridge)
        try {
            realCall()
        } catch (e: RemoteException) {
            handleRemoteError(e)
        }
    }
}

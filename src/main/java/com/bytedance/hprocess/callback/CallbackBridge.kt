/*
 * Keeps the callbacks that remote processes register and sends commands to them. Each broadcast is
 * serialized on this object. It first records the event, or its failure when no callbacks exist,
 * with ProcessEventDispatcher. It then calls the subclass's dispatch for each callback inside a
 * begin/finish pair on the RemoteCallbackList. A ServiceListener, when set, is told about each
 * registration.
 */
package com.bytedance.hprocess.callback

import android.os.IInterface
import android.os.RemoteCallbackList
import android.os.RemoteException
import com.bytedance.hprocess.ProcessEventDispatcher
import com.bytedance.hprocess.common.LogDispatcher
import com.bytedance.hprocess.common.ProcessSwitch

abstract class CallbackBridge<I : IInterface>(
    private val logName: String = "unknownCallbackBridgeForLog"
) {

    private var bridge: ServiceListener? = null
    private val callbackList = RemoteCallbackList<I>()

    fun setBridge(bridge: ServiceListener?) {
        this.bridge = bridge
    }

    @Synchronized
    fun broadcast(command: Int, vararg vars: Any?) {
        broadcastWithResult(command, null, *vars)
    }

    /**
     * Returns the result of the last callback that answered, or value when none did. Example:
     * three callbacks answering 1, 2 and 3 give 3. If the second one throws, the loop stops and 1
     * is returned.
     */
    @Synchronized
    fun <T> broadcastWithResult(command: Int, value: T, vararg vars: Any?): T? {
        var vNew: T? = value

        val callbackSize = callbackList.beginBroadcast()

        if (callbackSize <= 0) {

            LogDispatcher.instance.info(
                "CallbackProcessBridge",
                javaClass.canonicalName + " want to callback with command[" + command + "] and "
                        + ProcessSwitch.instance.describe(vars) + " but callbackList size is empty"
            )
            ProcessEventDispatcher.instance.onEventFailed(logName, command, *vars)
        } else {
            ProcessEventDispatcher.instance.onEventRecorded(logName, command, *vars)
        }
        try {
            for (i in 0 until callbackSize) {
                val callback = callbackList.getBroadcastItem(i)
                try {
                    vNew = dispatch(callback, command, *vars) as T

                } catch (e: RemoteException) {

                    LogDispatcher.instance.debug(
                        "CallbackProcessBridge",
                        "callback to main process failed $e"
                    )
                    ProcessEventDispatcher.instance.onRemoteException(e)
                    // A RemoteException ends the whole broadcast, so the callbacks after it get
                    // nothing.
                    break
                }

            }
        } finally {
            // finishBroadcast must follow every beginBroadcast, even when dispatch throws, or the
            // next broadcast fails.
            callbackList.finishBroadcast()
        }
        return vNew
    }

    fun register(callback: I) {
        callbackList.register(callback)
        if (bridge != null) {
            bridge!!.onChanged()
        }
    }

    fun unregister(callback: I) {
        callbackList.unregister(callback)
    }

    fun getCallbackCount(): Int = callbackList.registeredCallbackCount

    @Throws(RemoteException::class)
    protected abstract fun dispatch(callback: I, command: Int, vararg vars: Any?): Any
}

package com.tt.miniapp.debug

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The link to a developer tool that debugs the mini-app remotely. The developer tool is not part
 * of this program, so no remote debugging session is ever open and nothing is sent to it.
 */
class RemoteDebugManager(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    val isRemoteDebug: Boolean
        get() = false

    fun notifyUpdateRemoteStorage(key: String, previous: String?, data: String, success: Boolean) {
        if (!isRemoteDebug) return
    }

    fun notifyRemoveRemoteStorage(key: String, success: Boolean) {
        if (!isRemoteDebug) return
    }

    fun notifyClearRemoteStorage(success: Boolean) {
        if (!isRemoteDebug) return
    }

    /** A message of a render view's inspector for the developer tool. */
    fun sendMsgToDevTool(msg: String) {
        if (!isRemoteDebug) return
    }

    fun notifyRenderViewReadyToIde(renderViewId: Int) {
        if (!isRemoteDebug) return
    }

    fun notifyReloadDevToolToIde(renderViewId: Int) {
        if (!isRemoteDebug) return
    }
}

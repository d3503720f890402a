/*
 * Handles the "call" deep link: it logs the incoming URI, reads call_type, room_id and call_status
 * from the query, and asks the plugin manager to run an action on the RTC plugin only when
 * call_status is 1. Two function objects carry the chain from there. ReceiveCallAction shows a
 * progress dialog and registers ReceiveCallSuccess, which passes the activity, a call-type flag
 * and the room to IRtcService.receiveCall. handle and each invoke first offer their arguments to
 * PatchProxy through their own class's changeQuickRedirect field, and return the patched result
 * when the proxy reports it supported.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.plugin.manager.api.action.PluginAction
import com.welsato.parent.module.plugin.manager.api.action.onSuccess
import com.welsato.parent.module.plugin.manager.api.action.showProgressDialog
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import com.welsato.parent.module.rtc.api.IRtcService
import org.json.JSONObject

class CallDeepLinkHandler : DeepLinkRoute {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getHostName() = "call"

    override fun handle(
        activity: Activity,
        uri: Uri,
        internal: Boolean,
        json: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // Hotfix redirection hook
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(activity, uri, (if (internal) 1 else 0).toByte(), json),
            this, changeQuickRedirect, false, 15341
        )
        // The internal flag reaches the proxy as a byte, 1 or 0; a supported result replaces the
        // whole method.
        if (patchResult.isSupported) {
            return patchResult.result as DeepLinkHandler.HandleResult
        }
        // The text is built only when StartVideoCallLog's invoke runs.
        HLogger.tag("module-link").d(StartVideoCallLog(uri))
        // Missing or non-numeric values become null instead of throwing.
        val callType = uri.getQueryParameter("call_type") ?.toIntOrNull()
        val roomID = uri.getQueryParameter("room_id")
        val callStatus = uri.getQueryParameter("call_status")?.toIntOrNull()

        // Any call_status other than 1, including none, skips the plugin call, yet result 0 is
        // still returned.
        if (callStatus != null && callStatus == 1) {
            load(IPluginManagerService::class.java)
                .executeAction(Plugin.RTC, ReceiveCallAction(activity, callType, roomID))
        }
        return DeepLinkHandler.HandleResult(0)
    }

    private class ReceiveCallAction(
        private val activity: Activity,
        private val callType: Int?,
        private val roomID: String?
    ) : (PluginAction) -> Unit {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(pluginAction: PluginAction) {
            if (PatchProxy.proxy(arrayOf(pluginAction), this, changeQuickRedirect, false, 15340)
                    .isSupported
            ) {
                return
            }

            // The dialog is shown on the same activity that later receives the call.
            pluginAction.showProgressDialog(activity)
            pluginAction.onSuccess(ReceiveCallSuccess(activity, callType, roomID))
        }
    }

    private class ReceiveCallSuccess(
        private val activity: Activity,
        private val callType: Int?,
        private val roomID: String?
    ) : () -> Unit {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke() {
            if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15339).isSupported) {
                return
            }
            // Without a room id nothing happens, even after the plugin action succeeded.
            val room = roomID ?: return
            // A callType of 2 passes true; any other or null callType passes false, e.g.
            // call_type=1 gives false.
            load(IRtcService::class.java).receiveCall(
                activity,
                callType?.equals(2) ?: false,
                room
            )
        }
    }

    private class StartVideoCallLog(private val uri: Uri) : () -> String {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(): String {
            val patchInvoke =
                PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 15338)
            if (patchInvoke.isSupported) {
                return patchInvoke.result as String
            }
            return "startVideoCallActivity $uri"
        }
    }
}

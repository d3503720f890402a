/*
 * Connects the device to a push-room server named in a test URI, announces the device to the IDE
 * side once connected, and opens schemas the server sends to the phone. handleTmaTest calls
 * connect only when action is pushRoomServer and server is non-empty. The onConnected,
 * onConnectFailed and onReceiveMessage callbacks each report a matching analytics event through
 * the private helpers. Each helper builds an EventBuilder event and flushes it at once.
 */
package com.tt.miniapp.debug

import android.content.Context
import android.net.Uri
import android.os.SystemClock

import com.bytedance.bdp.app.miniapp.base.helper.MiniAppVersionHelper
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.DevicesUtil
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService
import com.welsato.android.h.parent.R
import com.tt.miniapp.event.EventBuilder
import com.tt.miniapp.tmatest.TmaTestActivity
import com.tt.miniapphost.AppbrandSupport

import okhttp3.Response
import okhttp3.WebSocket

import org.json.JSONException
import org.json.JSONObject

object PushRoomDebugServer : AbsPushDebugServer() {
    override fun handleTmaTest(context: Context, uri: Uri): Boolean {
        if ("pushRoomServer" != uri.getQueryParameter("action")) return false

        val server = uri.getQueryParameter("server")
        if (server != null && server.isNotEmpty()) {
            connect(context, server)
            return true
        }
        return false
    }

    /**
     * Runs the base connect first, then records the mp_push_room_server_schema event on every
     * call, whatever the connection's outcome.
     */
    override fun connect(context: Context?, server: String?) {
        super.connect(context, server)

        mpPushRoomServerSchema()
    }

    // Reports this device's info to the IDE once the socket is open
    override fun onConnected(context: Context, webSocket: WebSocket, startTs: Long) {
        // The duration is elapsedRealtime minus startTs; for example, a start at 5000 and a
        // callback at 5320 report 320.
        mpPushRoomServerConnectSuccess(SystemClock.elapsedRealtime() - startTs)

        val bdpInfoService = BdpManager.getInst().getService(BdpInfoService::class.java)
        val hostInfo = bdpInfoService.getHostInfo()
        // The message is wrapped as {target: ide, body: {type: deviceInfo, data}}. The send event
        // is recorded only after send returns, and any exception is logged and skips that event.
        try {
            val jsonBody = JSONObject()
            jsonBody.put("target", "ide")
            val body = JSONObject()
            body.put("type", "deviceInfo")
            val data = JSONObject()

            data.put("did", hostInfo.deviceId)
            data.put("appName", hostInfo.appName)
            data.put("platform", "android")
            data.put("brand", DevicesUtil.getBrand())
            data.put("model", DevicesUtil.getModel())
            data.put("sdkVersion", MiniAppVersionHelper.miniAppSdkVersion)
            body.put("data", data)
            jsonBody.put("body", body)
            webSocket.send(jsonBody.toString())

            BdpLogger.i("AbsPushDebugServer", "send", jsonBody.toString())

            mpPushRoomServerSend("deviceInfo")
        } catch (e: Exception) {
            BdpLogger.e("AbsPushDebugServer", e)
        }
    }

    override fun onConnectFailed(context: Context, t: Throwable?, response: Response?, startTs: Long) {
        super.onConnectFailed(context, t, response, startTs)

        val duration = SystemClock.elapsedRealtime() - startTs
        // The error code falls back to -1 when there is no response. The message prefers the
        // throwable's text, then the response message, then unknown.
        mpPushRoomServerConnectFailed(duration, response?.code() ?: -1, t?.message ?: (response?.message() ?: "unknown"))

        // Starts TmaTestActivity with the scan-failed string resource once the failure event has
        // been recorded.
        TmaTestActivity.start(context, context.getString(R.string.microapp_m_push_remote_debug_scan_failed))
    }

    override fun onReceiveMessage(text: String?) {
        BdpLogger.i("AbsPushDebugServer", text)
        try {
            val jsonBody = JSONObject(text)
            val body = jsonBody.optJSONObject("body")
            // Only messages targeted at phone whose body type is openSchema cause any action;
            // others, including one without a body, are ignored. Malformed text ends in the
            // JSONException handler.
            if ("phone" == jsonBody.optString("target")) {
                if ("openSchema" == body?.optString("type")) {
                    val data = body.optJSONObject("data")
                    val schema = data?.optString("schema")
                    AppbrandSupport.inst().openAppbrand(schema)

                    mpPushRoomServerReceive("schema")
                }
            }
        } catch (e: JSONException) {
            BdpLogger.e("AbsPushDebugServer", e)
        }
    }


    /**
     * Records a connect attempt and carries no properties.
     */
    private fun mpPushRoomServerSchema() {
        val builder = EventBuilder.create("mp_push_room_server_schema", null, null, null)

        builder.flush()
    }

    /**
     * Shares its event name with the success helper. The result field tells them apart, and only
     * failures add error_code and error_msg.
     */
    private fun mpPushRoomServerConnectFailed(duration: Long, errorCode: Int, errorMsg: String) {
        val builder = EventBuilder.create("mp_push_room_server_connect", null, null, null)
                .put("result", "fail")
                .put("duration", duration)
                .put("error_code", errorCode)
                .put("error_msg", errorMsg)
        builder.flush()
    }

    private fun mpPushRoomServerConnectSuccess(duration: Long) {
        val builder = EventBuilder.create("mp_push_room_server_connect", null, null, null)
                .put("result", "success")
                .put("duration", duration)
        builder.flush()
    }

    private fun mpPushRoomServerReceive(type: String) {
        val builder = EventBuilder.create("mp_push_room_server_recv", null, null, null)
                .put("type", type)
        builder.flush()
    }

    private fun mpPushRoomServerSend(type: String) {
        val builder = EventBuilder.create("mp_push_room_server_send", null, null, null)
                .put("type", type)
        builder.flush()
    }

}

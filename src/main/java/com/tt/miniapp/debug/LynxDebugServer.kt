/*
 * Lets a debug server push a mini-app schema to this device. A test URI whose action is
 * debugServer and whose server parameter is non-empty starts a connection. Incoming socket text in
 * the cmd/open form is parsed, and its schema is passed to openAppbrand.
 */
package com.tt.miniapp.debug

import android.content.Context
import android.net.Uri

import com.tt.miniapphost.AppbrandSupport

import org.json.JSONException
import org.json.JSONObject

object LynxDebugServer : AbsPushDebugServer() {
    override fun handleTmaTest(context: Context, uri: Uri): Boolean {
        if ("debugServer" != uri.getQueryParameter("action")) return false

        val server = uri.getQueryParameter("server")
        if (server != null && server.isNotEmpty()) {
            connect(context, server)
            return true
        }
        return false
    }

    // Handles {"type":"cmd","body":{"cmd":"open","params":{"schema":...}}} by opening the schema
    override fun onReceiveMessage(text: String?) {
        try {
            val jsonBody = JSONObject(text)
            val type = jsonBody.optString("type")
            val body = jsonBody.optJSONObject("body")
            // optString returns an empty string for absent keys, so a missing type or cmd fails
            // the match; a missing body makes the body?. call yield null.
            if ("cmd" == type && "open" == body?.optString("cmd")) {
                val params = body.optJSONObject("params")
                val schema = params?.optString("schema")
                AppbrandSupport.inst().openAppbrand(schema)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}

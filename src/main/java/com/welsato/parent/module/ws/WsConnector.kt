package com.welsato.parent.module.ws

import android.content.Context
import android.net.Uri
import com.bytedance.common.wschannel.WsChannelSdk
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.ws.api.IWsCallback

/**
 * Opens and closes the app's websocket channel (id 2046) for a device and login session. The
 * channel's address is the system property `ws.channel.url`; the session key of the last
 * registration is kept in the `ws_channel` preferences until clearSessionKey.
 */
class WsConnector {

    fun register(context: Context, deviceId: String, sessionId: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_SESSION, sessionId).apply()
        val url = Uri.parse(System.getProperty(URL_PROPERTY, DEFAULT_URL)).buildUpon()
            .appendQueryParameter("device_id", deviceId)
            .appendQueryParameter("session_id", sessionId)
            .build().toString()
        HLogger.tag("module-ws").i("WsConnector register channel $CHANNEL_ID")
        WsChannelSdk.registerChannel(CHANNEL_ID, url)
        ClaymoreServiceLoader.loadAll(IWsCallback::class.java).forEach { it.onWsRegister() }
    }

    fun unregister() {
        WsChannelSdk.unregisterChannel(CHANNEL_ID)
    }

    fun clearSessionKey(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_SESSION).apply()
    }

    companion object {
        const val CHANNEL_ID = 2046
        const val URL_PROPERTY = "ws.channel.url"
        private const val DEFAULT_URL = "ws://127.0.0.1:8765/ws"
        private const val PREFS = "ws_channel"
        private const val KEY_SESSION = "session_key"
    }
}

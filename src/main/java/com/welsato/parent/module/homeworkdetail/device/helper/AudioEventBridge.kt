/*
 * Forwards a player's events to a web page as "audio.event" bridge messages. Each message is
 * tagged with the remote URL given at construction, so the page can tell which audio it belongs to
 * even while a downloaded local copy plays. A start sends "play", a stop or completion sends
 * "stop", a failure sends "error", and pause and loading changes send nothing.
 */
package com.welsato.parent.module.homeworkdetail.device.helper

import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.welsato.parent.module.play.callback.PlayerListener
import org.json.JSONObject

class AudioEventBridge(private val webView: WebView, private val remote: String) :
    PlayerListener {

    override fun onPacketPause() {

    }

    /**
     * The missing code field lets the page tell a plain stop from a finished packet.
     */
    override fun onPacketStop() {
        val json = JSONObject()
        json.put("url", remote)
        json.put("event", "stop")
        JsbridgeEventHelper.sendEvent("audio.event", json, webView)
    }

    /**
     * A finished packet is reported as "stop" with code 1, while onPlayFailed reports "error" with
     * a message.
     */
    override fun onPacketComplete(position: Int) {
        val json = JSONObject()
        json.put("code", 1)
        json.put("url", remote)
        json.put("event", "stop")
        JsbridgeEventHelper.sendEvent("audio.event", json, webView)
    }

    override fun onPlayFailed() {
        val json = JSONObject()
        json.put("url", remote)
        json.put("event", "error")
        json.put("msg", "play error")
        JsbridgeEventHelper.sendEvent("audio.event", json, webView)
    }

    /**
     * Every packet start sends a "play" event.
     */
    override fun onPacketStart(position: Int) {
        val json = JSONObject()
        json.put("url", remote)
        json.put("event", "play")
        JsbridgeEventHelper.sendEvent("audio.event", json, webView)
    }

    override fun onLoading(loading: Boolean) {

    }
}

/*
 * Sends each pay event through the script host and checks it against what a test listener
 * recorded. UcManager's listener is one shared field, so the test sets it before the calls and
 * dropListener clears it after every test, so no later test sees it.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.uc

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A game's pay events called as the script calls them, through the game fetcher: each reaches the
 * listener that the host program hands UcManager, and the order status is the listener's answer
 * (9 while the host has handed none).
 */
@RunWith(RobolectricTestRunner::class)
class UcPayApiHandlerTest {

    @After
    fun dropListener() {
        UcManager.getInst().ucEventListener = null
    }

    @Test
    fun payEventsReachTheHostsListener() {
        val host = RecordingScriptHost(MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt44"), "tt44-uc-launch"))
        val heard = ArrayList<Pair<String, JSONObject>>()
        UcManager.getInst().ucEventListener = UcEventListener { event, data ->
            heard += event to JSONObject(data)
            // Only the order-status query gets an answer; returning null for the other events
            // still lets them succeed.
            if (event == "ucGetOrderStatus") "2" else null
        }

        assertEquals("ucPaySuccess:ok", host.errMsg("ucPaySuccess", """{"code":0}"""))
        assertEquals("ucPayFail:ok", host.errMsg("ucPayFail", """{"code":3}"""))
        assertEquals("ucPayComplete:ok", host.errMsg("ucPayComplete", """{"code":0}"""))
        assertEquals(2, host.call("ucGetOrderStatus", """{"out_order_no":"o17"}""").getInt("code"))
        assertEquals(listOf("ucPaySuccess", "ucPayFail", "ucPayComplete", "ucGetOrderStatus"), heard.map { it.first })
        assertEquals(3, heard[1].second.getInt("code"))
        assertEquals("o17", heard[3].second.getString("out_order_no"))

        UcManager.getInst().ucEventListener = null
        // With no listener the status code comes from the handler itself, and a call without
        // out_order_no fails its parameter check.
        assertEquals(9, host.call("ucGetOrderStatus", """{"out_order_no":"o17"}""").getInt("code"))
        assertEquals("ucGetOrderStatus:fail parameter error: parameter.out_order_no is required",
            host.errMsg("ucGetOrderStatus"))
    }
}

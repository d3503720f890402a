/*
 * Asks the context's ShareService for share info and plays the script's side by hand. The last
 * event received by the current JS runtime shows the request, and the script's answer is then fed
 * to the service's interceptor. A RecordingScriptHost finally calls shareAppMessageDirectly, which
 * fails.
 */
package com.tt.miniapp.business.share

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.service.protocol.share.ShareService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import com.tt.miniapp.jsbridge.JsRuntimeManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The launch's share service: the page's share info is asked of the script (onShareAppMessage),
 * whose answer reaches the asker (the anchor) through the service's interceptor; the share itself
 * goes to the host, which can't share here.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppShareServiceTest {
    @Test
    fun theShareInfoComesFromTheScriptAndTheHostCanNotShare() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt74"), "tt74-share")
        val service = context.getService(ShareService::class.java)
        var shareInfo: JSONObject? = null
        service.getShareInfo("article", "anchor", object : ShareService.OnGetShareInfoListener {
            override fun onSuccess(result: JSONObject) { shareInfo = result }
            override fun onFail(errMsg: String) {}
        })
        // The last event that the current runtime received is the request for share info, with the
        // channel passed to getShareInfo.
        val (event, args) = context.getService(JsRuntimeManager::class.java).currentRuntime.receivedEvents.last()
        assertEquals("onShareAppMessage", event)
        assertEquals("article", args.getString("channel"))
        val interceptor = service.getShareInterceptor()!!
        // The interceptor names the anchor that was given as the asker.
        assertEquals("anchor", interceptor.getInterceptSource())
        // Passing a success with a title to the interceptor delivers it to the listener's
        // onSuccess, so shareInfo carries that title.
        assertTrue(interceptor.onIntercept(true, JSONObject().put("title", "Reading"), ""))
        assertEquals("Reading", shareInfo!!.getString("title"))

        val shared = RecordingScriptHost(context).errMsg("shareAppMessageDirectly", """{"channel":"article","title":"Reading"}""")
        assertTrue(shared, shared.startsWith("shareAppMessageDirectly:fail"))
    }
}

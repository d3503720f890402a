/*
 * Wraps the context's CpApiService runtime in an IApiRuntime that captures event calls, then sends
 * operateRecorder calls through it. Every API whose name starts with "on" is recorded in events as
 * JSON instead of being run, and all other names go to the real runtime. call() builds one
 * invocation and returns its errMsg, whether the answer comes synchronously or through the async
 * executor.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.recorder

import android.os.Looper
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The media group's recorder as the script calls it, through MiniprogramApiHandlerFetcher: start,
 * pause, resume and stop reach the app's recorder, whose states come back as onRecorderStateChange
 * events (the recorded file's temp path on stop, also when the duration runs out); an unknown
 * operation gets the handler's own error.
 */
@RunWith(RobolectricTestRunner::class)
class OperateRecorderApiHandlerTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt05"), "recorder-launch")

    /** The events that the framework sends the script host. */
    private val events = ArrayList<JSONObject>()

    private val host = object : IApiRuntime {
        private val runtime = context.getService(CpApiService::class.java).apiRuntime
        override val appContext get() = context
        override val isDestroyed get() = false
        override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
            // State changes reach the host as API calls whose names start with "on", so this
            // prefix is how they are caught.
            if (apiInvokeInfo.apiName.startsWith("on")) {
                events.add((apiInvokeInfo.jsonParams as BdpCpApiInvokeParam).toJson().toJson())
                // Answers the event here with no callback data, so it never reaches the real
                // runtime.
                return ApiInvokeResult(true, null)
            }
            return runtime.handleApiInvoke(apiInvokeInfo)
        }
    }

    private fun call(params: String): String {
        // The async executor sets this if the handler answers later instead of synchronously.
        var async: ApiCallbackData? = null
        val info = ApiInvokeInfo.Builder.create(host, "operateRecorder", BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { async = it })
            .build()
        val sync = host.handleApiInvoke(info).syncApiCallbackData
        // Runs pending main-looper work so that an async answer and any posted events arrive
        // before errMsg is read. If there is neither sync nor async data, the !! below fails.
        shadowOf(Looper.getMainLooper()).idle()
        return (sync ?: async)!!.toJson().getString("errMsg")
    }

    @Test
    fun operationsReachTheRecorderAndItsStatesComeBack() {
        assertEquals("operateRecorder:ok", call("""{"operationType":"start","duration":5000}"""))
        assertEquals("operateRecorder:ok", call("""{"operationType":"pause"}"""))
        assertEquals("operateRecorder:ok", call("""{"operationType":"resume"}"""))
        assertEquals("operateRecorder:ok", call("""{"operationType":"stop"}"""))
        assertEquals(listOf("start", "pause", "resume", "stop"), events.map { it.getString("state") })
        assertTrue(events[3].getString("tempFilePath"), events[3].getString("tempFilePath").startsWith("ttfile://temp/"))

        // the recording ends by itself when its duration runs out
        events.clear()
        call("""{"operationType":"start","duration":1000}""")
        // Advancing the looper clock by 1 s, the same as the 1000 ms duration, lets the recorder
        // stop by itself. The events are then start and stop with no stop call made.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(listOf("start", "stop"), events.map { it.getString("state") })

        // The handler does not know rewind as an operation, so the call fails.
        assertTrue(call("""{"operationType":"rewind"}""").startsWith("operateRecorder:fail"))
    }
}

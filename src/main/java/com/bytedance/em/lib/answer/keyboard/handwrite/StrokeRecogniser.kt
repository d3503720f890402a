/*
 * Posts strokes as JSON to a remote recognition endpoint on an IO coroutine and reports the result
 * to a listener on the main thread. Each request is tagged with a trace id kept in traceIds. A
 * response is delivered only while its id is still listed, so clearTraceIds makes in-flight
 * responses vanish without any listener call.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite

import android.util.Log
import com.bytedance.edu.em.android.lib.sdk_common.HttpClient2
import com.bytedance.em.lib.answer.keyboard.handwrite.config.RecogniseConfig
import com.bytedance.em.lib.answer.keyboard.handwrite.model.RecogniseResult
import com.bytedance.em.lib.answer.keyboard.handwrite.model.Stroke
import com.bytedance.em.lib.answer.keyboard.handwrite.model.Strokes
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StrokeRecogniser {

    companion object

    @JvmField
    val gson = Gson()
    private val pendingTraceIds = ArrayList<String>()
    /**
     * The coroutines read this list while callers add to it and clear it, so every access in this
     * class is synchronized on it.
     */
    @JvmField
    val traceIds = ArrayList<String>()
    /**
     * When this is null, requests go out without a user id, a device id or extra headers.
     */
    var config: RecogniseConfig? = null

    fun recognise(strokeList: List<Stroke>, onRecogniseListener: RecogniseListener) {
        // This runs synchronously on the calling thread, before any network work.
        onRecogniseListener.onStart()
        val strokes = Strokes(strokeList)
        // The id is the current time in milliseconds, so two calls made within the same
        // millisecond share one id.
        strokes.trace_id = "${System.currentTimeMillis()}"
        config?.userId?.let { strokes.user_id = it }
        config?.deviceId?.let { strokes.device_id = it }
        synchronized(traceIds) { traceIds.add(strokes.trace_id) }
        val data = gson.toJson(strokes).toByteArray()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val headers = HashMap<String, String>()
                headers["content-type"] = "application/json;charset=utf-8"
                // Config headers are added after the default, so a config entry keyed exactly
                // content-type replaces it.
                config?.headers?.let { headers.putAll(it) }
                val jsonString =
                    HttpClient2.client
                        .request(
                            "https://handwriting-api.example/olhwr/math/latin/recog/formula",
                            data,
                            headers
                        )
                Log.i("recognise", jsonString)
                val recogniseResult = gson.fromJson(jsonString, RecogniseResult::class.java)
                // Drop responses whose trace id is no longer tracked (e.g. after clearTraceIds)
                if (synchronized(traceIds) { traceIds.isEmpty() || !traceIds.contains(recogniseResult.trace_id) }) {
                    Log.d("recognise", "invalid request -> $jsonString")
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    // Status 0 means success; any other code, such as 3, becomes a
                    // RecogniseException carrying that code and status_message.
                    if (recogniseResult.status_code == 0) {
                        onRecogniseListener.onSuccess(recogniseResult)
                    } else {
                        onRecogniseListener.onError(
                            RecogniseException(
                                recogniseResult.status_code, recogniseResult.status_message
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    onRecogniseListener.onError(e)
                }
            }
        }
    }

    /**
     * After this, pending responses fail the check in recognise and are dropped silently.
     */
    fun clearTraceIds() {
        synchronized(traceIds) { traceIds.clear() }
    }
}

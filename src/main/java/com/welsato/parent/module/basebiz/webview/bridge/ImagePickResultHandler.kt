/*
 * Handles a finished image pick: returns the built image array to the page as a success result,
 * then starts each upload held in the listener's uploadTasks.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.app.Activity
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.parent.module.imageselector.model.ImageResult
import org.json.JSONObject

class ImagePickResultHandler(
    val nowActivity: Activity,
    val listener: ResultActionListener,
    private val method: String,
    private val maxCount: Int,
    private val type: String,
    private val bridgeContext: IBridgeContext,
) : (ImageResult) -> Unit {
    override fun invoke(result: ImageResult) {
        val array = ResultActionListener.buildImageArray(listener, result.imageList)
        bridgeContext.callback(
            BridgeResult.createSuccessResult(
                JSONObject().put("result", array),
                "success"
            )
        )
        // Each upload gets a RemoveListenerCallback that drops its entry from uploadTasks on
        // completion; the page is answered before any upload begins.
        listener.uploadTasks.forEach { entry ->
            entry.value.startUpload(nowActivity, RemoveListenerCallback(entry, this))
        }
    }

}

/*
 * Turns the media picker's outcome into a VideoService result. A success with entries yields their
 * paths in the same order. An empty or null result, a failure or a cancel becomes onFailed, with
 * an internal-error or cancel cause.
 */
package com.tt.miniapp.business.media

import com.bytedance.bdp.appbase.media.BdpChooseVideoCallback
import com.bytedance.bdp.appbase.media.BdpMediaEntity
import com.bytedance.bdp.appbase.service.protocol.media.VideoService

class VideoChooseCallbackAdapter(private val callback: VideoService.ResultCallback<List<String>>): BdpChooseVideoCallback {
    override fun onSuccess(chooseResult: MutableList<BdpMediaEntity>?) {
        if (chooseResult.isNullOrEmpty()) {
            callback.onFailed(VideoService.CAUSE_INTERNAL_ERROR, "No result return")
            return
        }
        val result = mutableListOf<String>()
        chooseResult.forEach {
            result.add(it.path)
        }
        callback.onSucceed(result)
    }

    override fun onFail(extra: String?) {
        // The picker's extra text is dropped, so every failure carries the same message.
        callback.onFailed(VideoService.CAUSE_INTERNAL_ERROR, "Choose failed")
    }

    override fun onCancel() {
        callback.onFailed(VideoService.CAUSE_CANCEL, "Canceled")
    }
}

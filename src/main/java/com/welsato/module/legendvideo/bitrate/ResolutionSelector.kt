/*
 * Chooses a playback Resolution for a LegendVideoModel. selectResolution calls selectBitrate and
 * falls back to Resolution.Standard whenever that returns null. selectBitrate gates on the model,
 * its type, its sorted video infos, the shared regulator from RegulatorProvider and a positive
 * speed value, then asks the regulator for a pick. It may then raise that pick to a higher-b()
 * item whose cached share lets the rest download in time. BitrateDescComparator supplies the
 * descending order that this walk relies on.
 */
package com.welsato.module.legendvideo.bitrate

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.module.legendvideo.bitrate.engine.RegulatorProvider
import com.welsato.module.legendvideo.a.VideoDataLoader
import com.welsato.module.legendvideo.model.VideoInfoItem
import com.welsato.module.legendvideo.model.LegendVideoModel
import com.welsato.module.legendvideo.model.VideoType
import com.ss.android.ugc.lib.video.bitrate.regulator.a.c_2
import com.ss.android.ugc.lib.video.bitrate.regulator.a.f
import com.ss.ttvideoengine.Resolution

object ResolutionSelector {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns null on any missing input; otherwise returns the regulator's result, whose a field
     * may have been replaced by a higher item.
     */
    private fun selectBitrate(model: LegendVideoModel?): f? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(model), this, changeQuickRedirect, false, 9387)
        if (proxyResult.isSupported) {
            return proxyResult.result as f?
        }
        if (model == null) return null
        if (model.videoType !== VideoType.VideoModel) return null
        val sortList = model.getSortedVideoInfos()
        if (sortList == null || sortList.isEmpty()) return null
        val regulator = RegulatorProvider.regulator
        if (regulator == null) {
            return null
        }
        // Read fresh on every call; zero or a negative value ends the selection with null before
        // the regulator is consulted.
        val speedModel = com.ss.android.ugc.a.b_2.a().b()
        if (speedModel <= 0) return null
        // The speed is truncated to Int and passed through b_3 before the regulator sees it
        // together with the sorted list.
        val selectResult = regulator.a(
            sortList,
            com.ss.android.ugc.lib.video.bitrate.regulator.b.b_2.b_3.a().a(speedModel.toInt()).b()
        )
        if (selectResult != null) {
            if (selectResult.a == null) {
                return null
            }
            var candidateBitrate: c_2? = selectResult.a
            // Descending order makes the first qualifying item the highest one: once
            // candidateBitrate is raised to it, no later item has a larger b(), so the rest are
            // skipped.
            val selected = sortList
                .sortedWith(BitrateDescComparator<VideoInfoItem>())
            for (info in selected) {
                if (info.b() > candidateBitrate!!.b()) {
                    val cachedSize = VideoDataLoader.getCacheSize(info.getFileHash())
                    val mediaSize = VideoDataLoader.getMediaCacheSize(info.getFileHash())
                    // An item with no cached bytes or no known media size is never a step-up
                    // target.
                    if (cachedSize > 0 && mediaSize > 0) {
                        val needDownloaded = mediaSize - cachedSize
                        // A missing or non-positive duration abandons the whole selection, not
                        // just this item, so selectResolution falls back to Standard.
                        if (model.duration == null || model.duration!! <= 0) {
                            return null
                        }
                        // Step up when the file is fully cached or the rest downloads within the cached share of the duration
                        if (!(cachedSize < mediaSize) || needDownloaded / speedModel < (cachedSize + 0.0) / mediaSize * model.duration!!) {
                            // Example: mediaSize 1000, cachedSize 800, speed 100 and duration 10
                            // give 200 / 100 = 2 against 0.8 × 10 = 8, so the item is taken; with
                            // cachedSize 400 it is 6 against 4, and it is not.
                            candidateBitrate = info
                        }
                    }
                }
            }
            // Writes the raised pick back into the regulator's result object, which is also what
            // this method returns.
            selectResult.a = candidateBitrate
        }
        return selectResult
    }

    /**
     * Returns the resolution of the item held in a, or Resolution.Standard when selectBitrate
     * gives null.
     */
    fun selectResolution(model: LegendVideoModel?): Resolution? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(model), this, changeQuickRedirect, false, 9388)
        if (proxyResult.isSupported) {
            return proxyResult.result as Resolution?
        }
        val result = selectBitrate(model)
        return if (result != null) {
            (result.a as VideoInfoItem).getResolution()
        } else {
            Resolution.Standard
        }
    }

    /**
     * Orders by b() descending; both operands are cast to VideoInfoItem whatever T is.
     */
    class BitrateDescComparator<T> : Comparator<T> {
        /**
         * Passing o2 first yields descending order by b(); equal values return 0, and sortedWith
         * keeps such items in their original relative order.
         */
        override fun compare(o1: T, o2: T): Int {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 9386)
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            }
            return compareValues((o2 as VideoInfoItem).b(), (o1 as VideoInfoItem).b())
        }

        /**
         * Separate from the outer object's field; the proxy call in compare reads this one.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}

/*
 * Holds at most one timestamp per LoadStage for a single URL. Setting a stage again overwrites it,
 * and getTimestamp returns null for any stage never set.
 */
package com.welsato.parent.module.basebiz.webview.track

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.EnumMap

class StageTimestamps {
    /**
     * Keyed by the enum itself, so no two entries can share a stage.
     */
    private val timestamps = EnumMap<LoadStage, Long>(LoadStage::class.java)
    fun setTimestamp(loadStage: LoadStage, timestamp: Long) {
        if (PatchProxy.proxy(arrayOf(loadStage, timestamp), this, changeQuickRedirect, false, 13081).isSupported) {
            return
        }
        timestamps[loadStage] = timestamp
    }

    fun getTimestamp(loadStage: LoadStage): Long? {
        val proxy = PatchProxy.proxy(arrayOf(loadStage), this, changeQuickRedirect, false, 13082)
        return if (proxy.isSupported) (proxy.result as Long?) else timestamps[loadStage]
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

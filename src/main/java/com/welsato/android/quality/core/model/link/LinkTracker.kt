package com.welsato.android.quality.core.model.link

import android.os.SystemClock
import androidx.collection.ArrayMap

/**
 * 维护一条点，最开始的链路（根）点，记录子链路节点数，跟自身信息
 */
internal class LinkTracker(state: AbsLinkState) : AbsLink(state) {
    // 维护的子链路节点
    var nodes: ArrayMap<String, ChildLink> = ArrayMap()
        set(value) {
            field = value
        }

    /**
     * Read once, at construction, from the tracker's own new map.
     */
    val hasInitialNodes = nodes.size > 0
    val startTime: Long = SystemClock.elapsedRealtime()

    companion object {
        private val sharedNodes: ArrayMap<String, ChildLink> = ArrayMap()
    }


}

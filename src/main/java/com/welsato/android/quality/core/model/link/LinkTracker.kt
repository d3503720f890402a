package com.welsato.android.quality.core.model.link

import android.os.SystemClock
import androidx.collection.ArrayMap

/**
 * 维护一条点，最开始的链路（根）点，记录子链路节点数，跟自身信息
 */
internal class LinkTracker(state: AbsLinkState) : AbsLink(state) {
    // 维护的子链路节点
    var nodes: ArrayMap<String, ChildLink> = sharedNodes
        set(value) {
            field = value
        }

    /**
     * Until nodes is replaced, every tracker starts with the same companion map, so this reflects
     * entries added through any tracker.
     */
    val hasInitialNodes = nodes.size > 0
    val startTime: Long = SystemClock.elapsedRealtime()

    companion object {
        private val sharedNodes: ArrayMap<String, ChildLink> = ArrayMap()
    }


}

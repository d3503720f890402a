/*
 * Wraps one feed cell from the server model with a read flag and two fields kept only on the
 * device, readTime and selected, which start at 0 and false.
 */
package com.welsato.parent.module.discover.feed

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_feed.proto.Model_Feed

class FeedItem {

    val feedCell: Model_Feed.FeedCell

    var read: Boolean // 是否已读

    var readTime: Long = 0 // 本地临时状态

    var selected: Boolean = false  // 本地临时状态，用于标记feed被选中

    constructor(feedCell: Model_Feed.FeedCell, isRead: Boolean) {
        this.feedCell = feedCell
        this.read = isRead
    }

    companion object Factory {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun create(feedCell: Model_Feed.FeedCell, isRead: Boolean = false): FeedItem {
            val result = PatchProxy.proxy(arrayOf(feedCell, isRead), this, changeQuickRedirect, false, 17369)
            if (result.isSupported) {
                return result.result as FeedItem
            }
            return FeedItem(feedCell, isRead)
        }
    }
}

/*
 * Callbacks a presenter uses to hand the screen loaded feed pages, or an empty or failed state.
 */
package com.welsato.parent.module.discover.feed

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface FeedView : BaseParentView {

    fun showFeeds(opType: Int, feeds: MutableList<FeedItem>, hasMore: Boolean, extra: String?)

    fun showState(opType: Int)
}

/*
 * Renders feed items in a list, picking one of three article layouts from the number of images on
 * each item's group cell. It also passes each item's group id to preloadCallback whenever that
 * item's holder attaches to the window. The view-type finder is registered on the delegate manager
 * once, during construction, so the delegates passed in must handle the ARTICLE_* types it
 * returns.
 */
package com.welsato.parent.module.discover.feed

import android.content.Context

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.parent.module.feedcore.BaseFeedViewHolder
import com.welsato.parent.module.feedcore.BasicFeedAdapter
import com.welsato.parent.module.feedcore.DelegateManager
import com.welsato.parent.module.feedcore.FeedDelegate

/**
 *  Adapter class for feed stream.
 */
class FeedAdapter(
    data: MutableList<FeedItem>?,
    delegates: List<FeedDelegate<FeedItem, *>>,
    context: Context,
    private val preloadCallback: (Long) -> Unit
) : BasicFeedAdapter<FeedItem>(data, delegates, context) {


    init {
        // Picks the layout from the image count. A missing group cell or image list counts as 0
        // and gives ARTICLE_TEXT, 2 images give ARTICLE_SINGLE, and 5 give ARTICLE_MULTI. Data
        // that is not a FeedItem gets NONE.
        getDelegateManager().addFinder(object : DelegateManager.Finder {
            override fun findViewType(data: Any): Int {
                val result = PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 17325)
                if (result.isSupported) {
                    return result.result as Int
                }
                if (data !is FeedItem) return ViewType.NONE
                val size = data.feedCell.groupCell?.imageList?.size ?: 0
                return when {
                    size == 0-> ViewType.ARTICLE_TEXT
                    size == 1 || size == 2 -> ViewType.ARTICLE_SINGLE
                    size > 2 -> ViewType.ARTICLE_MULTI
                    else -> ViewType.NONE
                }
            }
        })
    }

    object ViewType {
        const val NONE = Int.MIN_VALUE
        const val ARTICLE_TEXT = 0xc9
        const val ARTICLE_SINGLE = 0xca
        const val ARTICLE_MULTI = 0xcb
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        onHolderAttached(holder as BaseFeedViewHolder<FeedItem>)
    }

    override fun onHolderAttached(holder: BaseFeedViewHolder<FeedItem>) {
        if (PatchProxy.proxy(arrayOf(holder), this, changeQuickRedirect, false, 17326).isSupported) {
            return
        }
        super.onHolderAttached(holder)
        // The callback runs only when the item, its feed cell, its group cell and the group id are
        // all present. It runs again each time the holder reattaches.
        holder.item?.feedCell?.groupCell?.groupId?.let {
            preloadCallback.invoke(it)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

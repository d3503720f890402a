/*
 * Backs the recommendation feed list, which has six card layouts, one for each
 * RecommendFeedConverter type constant, and passes the binding of each card to FeedsCardBinder.
 * The init block maps each type to its layout, and BaseMultiItemQuickAdapter inflates the layout
 * that matches an item's type. convert calls bindItem, which switches on holder.itemViewType and
 * passes the fragment, holder, item and the item's 1-based position. LoadMoreModule is mixed in so
 * the list can page in more items.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.newhome.contentFragment.lamp.LampFragment
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.ui.FeedsCardBinder
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.util.RecommendFeedConverter

class RecommendAdapter(private val fragment: LampFragment) : BaseMultiItemQuickAdapter<RecommendFeedItem, BaseViewHolder>(), LoadMoreModule {

    /**
     * A new card type needs both a layout registered here and a branch in bindItem's when.
     */
    init {
        addItemType(RecommendFeedConverter.KNOWLEDGE_SINGLE, R.layout.home_feeds_card_knowledge_single)
        addItemType(RecommendFeedConverter.KNOWLEDGE_OUTLINE,R.layout.home_feeds_card_knowledge_outline)
        addItemType(RecommendFeedConverter.SELF_LEARNING_SINGLE, R.layout.home_feeds_card_selflearning_single)
        addItemType(RecommendFeedConverter.SELF_LEARNING_LIST, R.layout.home_feeds_card_selflearning_list)
        addItemType(RecommendFeedConverter.DAILY_PRACTICE, R.layout.home_feeds_card_daily_practice)
        addItemType(RecommendFeedConverter.COMMUNITY_HOT, R.layout.home_feeds_card_community_hot)
    }

    override fun convert(holder: BaseViewHolder, item: RecommendFeedItem) {
        bindItem(holder, item)
    }

    fun bindItem(holder: BaseViewHolder, item: RecommendFeedItem) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 24998).isSupported) {
            return
        }

        // A view type with no matching branch binds nothing, leaving the inflated layout
        // untouched.
        when (holder.itemViewType) {
            RecommendFeedConverter.KNOWLEDGE_SINGLE -> {
                // data.indexOf(item) + 1 is the 1-based position, found by a linear scan at bind
                // time. An item at index 0 gives 1, and equal duplicates all get the first match's
                // position.
                FeedsCardBinder.bindKnowledgeSingle(fragment, holder, item, data.indexOf(item) + 1)
            }
            RecommendFeedConverter.KNOWLEDGE_OUTLINE -> {
                FeedsCardBinder.bindKnowledgeOutline(fragment, holder, item, data.indexOf(item) + 1)
            }
            RecommendFeedConverter.SELF_LEARNING_SINGLE -> {
                FeedsCardBinder.bindSelfLearningSingle(fragment, holder, item, data.indexOf(item) + 1)
            }
            RecommendFeedConverter.SELF_LEARNING_LIST -> {
                FeedsCardBinder.bindSelfLearningList(fragment, holder, item, data.indexOf(item) + 1)
            }
            RecommendFeedConverter.DAILY_PRACTICE -> {
                FeedsCardBinder.bindDailyPractice(fragment, holder, item, data.indexOf(item) + 1)
            }
            RecommendFeedConverter.COMMUNITY_HOT -> {
                FeedsCardBinder.bindCommunityHot(fragment, holder, item, data.indexOf(item) + 1)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}

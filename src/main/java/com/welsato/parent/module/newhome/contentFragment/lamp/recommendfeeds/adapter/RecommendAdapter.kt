package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.newhome.contentFragment.lamp.LampFragment
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.ui.FeedsCardBinder

/**
 * Multi-type feed list. The type numbers registered in init must match the ones dispatched in
 * bindItem.
 */
class RecommendAdapter(private val fragment: LampFragment) : BaseMultiItemQuickAdapter<RecommendFeedItem, BaseViewHolder>(), LoadMoreModule {

    init {
        // Each type number is tied to one card layout. A new type needs both a layout here and a
        // branch in bindItem.
        addItemType(4, R.layout.home_feeds_card_knowledge_single)
        addItemType(5,R.layout.home_feeds_card_knowledge_outline)
        addItemType(1, R.layout.home_feeds_card_selflearning_single)
        addItemType(2, R.layout.home_feeds_card_selflearning_list)
        addItemType(6, R.layout.home_feeds_card_daily_practice)
        addItemType(7, R.layout.home_feeds_card_community_hot)
    }

    override fun convert(holder: BaseViewHolder, item: RecommendFeedItem) {
        bindItem(holder, item)
    }

    fun bindItem(holder: BaseViewHolder, item: RecommendFeedItem) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 24998).isSupported) {
            return
        }

        // A view type without a branch binds nothing. The position passed is 1-based, found by a
        // linear indexOf search on every bind, and is 0 if the item is not in data.
        when (holder.itemViewType) {
            4 -> {
                FeedsCardBinder.bindKnowledgeSingle(fragment, holder, item, data.indexOf(item) + 1)
            }
            5 -> {
                FeedsCardBinder.bindKnowledgeOutline(fragment, holder, item, data.indexOf(item) + 1)
            }
            1 -> {
                FeedsCardBinder.bindSelfLearningSingle(fragment, holder, item, data.indexOf(item) + 1)
            }
            2 -> {
                FeedsCardBinder.bindSelfLearningList(fragment, holder, item, data.indexOf(item) + 1)
            }
            6 -> {
                FeedsCardBinder.bindDailyPractice(fragment, holder, item, data.indexOf(item) + 1)
            }
            7 -> {
                FeedsCardBinder.bindCommunityHot(fragment, holder, item, data.indexOf(item) + 1)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}

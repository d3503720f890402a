/*
 * Each bind method takes the cover and link for one card type out of the item's sku detail and
 * hands them to bindCard. bindCard sets the title and cover, logs the show and sets the tap
 * handler. The outline and community cards also fill an inner horizontal list, with a new adapter
 * every time they are bound. The tracker is looked up on the fragment at bind time; while the
 * fragment has no feedsLogicHelper, cards are neither logged nor tracked on tap, but their links
 * still open.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.newhome.contentFragment.lamp.LampFragment
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.adapter.CommunityCardInnerAdapter
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.adapter.KnowledgeCardInnerAdapter
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.adapter.RecommendFeedItem

/**
 * Fills the cards of the lamp tab's recommended feed: each shows its item's title and cover (or
 * its inner list), tracks its show at its 1-based position, and opens its item's link on a tap.
 */
object FeedsCardBinder {

    fun bindKnowledgeSingle(fragment: LampFragment, holder: BaseViewHolder, item: RecommendFeedItem, position: Int) {
        // A missing knowledgeUniverse gives a null cover and link: the cover is set from null and
        // a tap opens nothing.
        val detail = item.skuDetail.knowledgeUniverse
        bindCard(fragment, holder, item, position, detail?.material?.coverImage, detail?.schema)
    }

    fun bindKnowledgeOutline(fragment: LampFragment, holder: BaseViewHolder, item: RecommendFeedItem, position: Int) {
        val detail = item.skuDetail.knowledgeUniverse
        // No cover is passed here: the inner outline list stands in its place.
        bindCard(fragment, holder, item, position, null, detail?.schema)
        holder.getView<RecyclerView>(R.id.rv_card_inner).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A new adapter on each bind, over a copy of the outline; a missing outline gives an
            // empty list.
            adapter = KnowledgeCardInnerAdapter(detail?.material?.courseOutline.orEmpty().toMutableList())
        }
    }

    fun bindSelfLearningSingle(fragment: LampFragment, holder: BaseViewHolder, item: RecommendFeedItem, position: Int) {
        val detail = item.skuDetail.selfLearning
        bindCard(fragment, holder, item, position, detail?.material?.coverImage, detail?.schema)
    }

    fun bindSelfLearningList(fragment: LampFragment, holder: BaseViewHolder, item: RecommendFeedItem, position: Int) {
        val detail = item.skuDetail.selfLearning
        // The cover is the first student work; with none, the cover is set from null.
        bindCard(fragment, holder, item, position, detail?.material?.studentWorks?.firstOrNull(), detail?.schema)
    }

    fun bindDailyPractice(fragment: LampFragment, holder: BaseViewHolder, item: RecommendFeedItem, position: Int) {
        // Only the first daily practice is used, and its own cover and link are taken, not the
        // sku's.
        val practice = item.skuDetail.dailyPractices?.details?.firstOrNull()
        bindCard(fragment, holder, item, position, practice?.coverImage, practice?.schema)
    }

    fun bindCommunityHot(fragment: LampFragment, holder: BaseViewHolder, item: RecommendFeedItem, position: Int) {
        // With no cover and no link, a tap on the card itself only logs the click; the inner posts
        // list gets the fragment.
        bindCard(fragment, holder, item, position, null, null)
        holder.getView<RecyclerView>(R.id.rv_card_inner).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = CommunityCardInnerAdapter(fragment, item.skuDetail.communityHotspot?.postItems.orEmpty().toMutableList())
        }
    }

    private fun bindCard(fragment: LampFragment, holder: BaseViewHolder, item: RecommendFeedItem, position: Int, cover: String?, schema: String?) {
        val sku = item.skuDetail
        holder.getView<TextView>(R.id.tv_card_title).text = sku.title
        // getViewOrNull lets card layouts that have no cover view skip this step.
        holder.getViewOrNull<SimpleDraweeView>(R.id.sdv_card_cover)?.setImageURI(cover)
        val tracker = fragment.feedsLogicHelper?.feedsTracker
        // Logged on every bind, so a card that scrolls back into view is logged again; the
        // position is sent as passed, e.g. 3 as "3".
        tracker?.trackImpression(sku.skuId.toString(), sku.type.toString(), sku.title, position.toString())
        // The schema and tracker are captured when the card is bound; rebinding the holder
        // replaces this listener with one for the new item.
        holder.itemView.setOnClickListener { view: View ->
            if (!schema.isNullOrEmpty()) load(IDeepLinkService::class.java).jump(fragment.activity, schema)
            tracker?.trackClick(sku.skuId.toString(), sku.type.toString(), sku.title, position.toString())
        }
    }
}

/*
 * Binds community post items to the inner cards of a home feed card and reports impressions and
 * clicks through the fragment's feeds tracker. Setup in the constructor installs a DiffUtil
 * callback, so list updates are diffed by postId. convert passes each row to bindCard. That method
 * attaches an impression listener, loads the cover and avatar images, shortens the nickname and
 * content, shows or hides the video container, and sets a click handler that opens item.schema
 * through IDeepLinkService. The rank sent to the tracker is recomputed from the item's current
 * position in data each time an event fires; it is never stored.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.article.common.impression.Impression
import com.bytedance.article.common.impression.h
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.android.impression.ImpressionConstraintLayout
import com.welsato.h.model_ehp_sku.proto.Model_Ehp_Sku
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.newhome.contentFragment.lamp.LampFragment

/**
 * The fragment supplies the activity for deep-link jumps and feedsLogicHelper for tracking. Both
 * tracker calls use safe calls, so a null helper or tracker skips tracking without an error.
 */
class CommunityCardInnerAdapter(val fragment: LampFragment, data: MutableList<Model_Ehp_Sku.CommunityPostItem>) :
    BaseQuickAdapter<Model_Ehp_Sku.CommunityPostItem, BaseViewHolder>(R.layout.home_feeds_inner_community_card, data) {

    init {
        // Running this in init means the diff callback is set before the adapter is handed any
        // list updates.
        setDiffCallBackHelper()
    }

    override fun convert(holder: BaseViewHolder, item: Model_Ehp_Sku.CommunityPostItem) {
        bindCard(holder, item)
    }

    fun bindCard(
        holder: BaseViewHolder,
        item: Model_Ehp_Sku.CommunityPostItem
    ) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 24992).isSupported) {
            return
        }
        holder.getView<ImpressionConstraintLayout>(R.id.ill_root).apply {
            this.a(Impression.Builder().a(object : h {
                override fun a(isVisible: Boolean) {
                    // The Boolean argument is passed to PatchProxy as the byte 1 or 0.
                    if (PatchProxy.proxy(arrayOf<Any>((if (isVisible) 1 else 0).toByte()), this, changeQuickRedirect, false, 24988).isSupported) return
                    // Only a visible callback is tracked. rankInCard is 1-based: the third post
                    // gives "3". If the item is no longer in data, indexOf returns -1 and the rank
                    // becomes "0". With duplicate equal items, every copy reports the first one's
                    // rank.
                    if (isVisible) {
                        fragment.feedsLogicHelper?.feedsTracker?.trackImpression(
                            itemId = item.postId.toString(),
                            itemType = item.articleType.toString(),
                            itemInfo = item.content,
                            rankInCard = "${data.indexOf(item) + 1}"
                        )
                    }
                }
            }).a(0.1f).build())

        }
        holder.getView<SimpleDraweeView>(R.id.community_card_sdv_cover).setImageURI(item.imageUrl)
        holder.getView<SimpleDraweeView>(R.id.community_card_sdv_avator).setImageURI(item.avatar)
        // A null or empty nickName leaves the TextView's existing text as it is.
        item.nickName?.takeIf {
            it.isNotEmpty()
        }?.let {
            // Names longer than 8 characters are cut to their first 7 with no ellipsis. A
            // 9-character name shows 7 characters, while an 8-character name shows in full.
            holder.getView<TextView>(R.id.community_card_tv_id).text = if(it.length > 8){
                it.substring(0,7)
            }else{
                it
            }
        }
        item.content?.takeIf {
            it.isNotEmpty()
        }?.let {
            // Content longer than 17 characters becomes its first 16 plus "…", so a 20-character
            // text shows as 16 characters and the ellipsis. Null or empty content leaves the
            // current text.
            holder.getView<TextView>(R.id.community_card_desc).text = if(it.length > 17){
                "${it.substring(0,16)}…"
            }else{
                it
            }
        }

        // video
        holder.getView<FrameLayout>(R.id.fl_paly_container).run {
            // GONE rather than INVISIBLE means non-video posts reserve no space for the play
            // container.
            this.visibility = if (item.hasVideo) View.VISIBLE else View.GONE
        }
        holder.getView<ImpressionConstraintLayout>(R.id.ill_root).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 24989).isSupported) {
                    return
                }
                ClickAgent.onClick(view)
                // The jump runs before the click is tracked, with the post's schema and the
                // fragment's current activity.
                load(IDeepLinkService::class.java)
                    .jump(fragment.activity, item.schema)
                fragment.feedsLogicHelper?.feedsTracker?.trackClick(
                    itemId = item.postId.toString(),
                    itemType = item.articleType.toString(),
                    itemInfo = item.content,
                    rankInCard = "${data.indexOf(item) + 1}"
                )
            }
        })
    }

    private fun setDiffCallBackHelper() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24993).isSupported) {
            return
        }
        setDiffCallback(object : DiffUtil.ItemCallback<Model_Ehp_Sku.CommunityPostItem>() {
            override fun areItemsTheSame(oldItem: Model_Ehp_Sku.CommunityPostItem, newItem: Model_Ehp_Sku.CommunityPostItem): Boolean {
                val proxyResult = PatchProxy.proxy(arrayOf(oldItem, newItem), this, changeQuickRedirect, false, 24990)
                if (proxyResult.isSupported) {
                    return proxyResult.result as Boolean
                }
                // Identity rests on postId alone, so a post with edited content keeps its row and
                // is rebound in place rather than removed and inserted.
                return oldItem.postId == newItem.postId
            }

            override fun areContentsTheSame(oldItem: Model_Ehp_Sku.CommunityPostItem, newItem: Model_Ehp_Sku.CommunityPostItem): Boolean {
                val proxyResult = PatchProxy.proxy(arrayOf(oldItem, newItem), this, changeQuickRedirect, false, 24991)
                if (proxyResult.isSupported) {
                    return proxyResult.result as Boolean
                }
                // Beyond the id, only content is compared. A change to just the image, avatar,
                // nickname or hasVideo does not mark the row as changed when diffing.
                return oldItem.postId == newItem.postId
                        && oldItem.content == newItem.content
            }
        })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

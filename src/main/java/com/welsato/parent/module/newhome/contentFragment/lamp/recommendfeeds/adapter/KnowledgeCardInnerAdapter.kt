/*
 * Shows lecture entries inside a knowledge feed card, one row per lecture with a cover image and
 * the lecture title. The init block installs a DiffUtil callback, so list updates match rows by
 * lectureId and rebind a row only when its title or cover changed. convert passes every row to
 * bindLecture. Each method first consults PatchProxy and returns early, or returns its result,
 * when it reports isSupported.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.adapter

import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.h.model_ehp_sku.proto.Model_Ehp_Sku

/**
 * The adapter takes only the lecture list; it reports no impressions or clicks of its own.
 */
class KnowledgeCardInnerAdapter(data: MutableList<Model_Ehp_Sku.CardMaterial.Lecture>) :
    BaseQuickAdapter<Model_Ehp_Sku.CardMaterial.Lecture, BaseViewHolder>(R.layout.home_feeds_inner_knowdge_card, data) {


    init {
        setDiffCallBackHelper()
    }

    override fun convert(holder: BaseViewHolder, item: Model_Ehp_Sku.CardMaterial.Lecture) {
        bindLecture(holder, item)
    }

    fun bindLecture(
        holder: BaseViewHolder,
        lecture: Model_Ehp_Sku.CardMaterial.Lecture
    ) {
        if (PatchProxy.proxy(arrayOf(holder, lecture), this, changeQuickRedirect, false, 24996).isSupported) {
            return
        }
        // Both views are set on every bind, with no empty check, so a recycled holder always shows
        // the current lecture's cover and title.
        holder.getView<SimpleDraweeView>(R.id.knowledge_card_sdv_cover).setImageURI(lecture.coverImage)
        holder.getView<TextView>(R.id.tv_knowledge_desc).text = lecture.lectureTitle
    }

    private fun setDiffCallBackHelper() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24997).isSupported) {
            return
        }
        setDiffCallback(object : DiffUtil.ItemCallback<Model_Ehp_Sku.CardMaterial.Lecture>() {
            override fun areItemsTheSame(oldItem: Model_Ehp_Sku.CardMaterial.Lecture, newItem: Model_Ehp_Sku.CardMaterial.Lecture): Boolean {
                val proxyResult = PatchProxy.proxy(arrayOf(oldItem, newItem), this, changeQuickRedirect, false, 24995)
                if (proxyResult.isSupported) {
                    return proxyResult.result as Boolean
                }
                // lectureId alone decides identity, so a lecture whose title changes stays the
                // same item and is rebound rather than replaced.
                return oldItem.lectureId == newItem.lectureId
            }

            override fun areContentsTheSame(oldItem: Model_Ehp_Sku.CardMaterial.Lecture, newItem: Model_Ehp_Sku.CardMaterial.Lecture): Boolean {
                val proxyResult = PatchProxy.proxy(arrayOf(oldItem, newItem), this, changeQuickRedirect, false, 24994)
                if (proxyResult.isSupported) {
                    return proxyResult.result as Boolean
                }
                // Id, title and coverImage are compared, since a row shows the title and the cover.
                return oldItem.lectureId == newItem.lectureId
                        && oldItem.lectureTitle == newItem.lectureTitle
                        && oldItem.coverImage == newItem.coverImage
            }
        })
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

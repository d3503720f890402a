/*
 * Base holder for feed rows that keeps the bound item and relays impression visibility changes.
 * Binding goes through setItem, or through bindWithPayloads, which calls setItem. attachImpression
 * stores an optional VisibilityListener and passes impressionItem, itemView and an
 * ImpressionCallback to handler.a. The callback's visibility flag then flows through
 * onVisibilityChanged to that listener. setImpressionItem must run before attachImpression,
 * because impressionItem is lateinit.
 */
package com.welsato.parent.module.feedcore

import android.content.Context
import android.view.View

import com.bytedance.article.common.impression.d_2
import com.bytedance.article.common.impression.e
import com.bytedance.article.common.impression.f
import com.bytedance.article.common.impression.i
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Function: feed流基类viewholder
 *
 */
abstract class BaseFeedViewHolder<T>(v: View) : BaseViewHolder(v) {
    interface VisibilityListener<T> {
        fun onVisibilityChanged(holder: BaseFeedViewHolder<T>, visible: Boolean)
    }

    var context: Context? = null
    /**
     * Reading this before setImpressionItem throws UninitializedPropertyAccessException.
     */
    private lateinit var impressionItem: d_2

    @JvmField
    var item: T? = null

    private val impressionListener: i = ImpressionCallback(this)
    private var visibilityListener: VisibilityListener<T>? = null

    open fun setItem(item: T) {
        this.item = item
    }

    open fun bindWithPayloads(item: T, payloads: List<Any>) {
        setItem(item)
    }

    open fun clearItem() {
        item = null
    }

    open fun onViewAttached() {

    }

    open fun onViewDetached() {

    }

    fun setImpressionItem(item: d_2) {
        impressionItem = item
    }

    fun attachImpression(handler: e<*>, listener: VisibilityListener<T>?) {
        visibilityListener = listener
        (itemView as? f)?.let {
            handler.a(impressionItem, it, impressionListener)
        }
    }

    fun onVisibilityChanged(visible: Boolean) {
        visibilityListener?.onVisibilityChanged(this, visible)
    }

    private class ImpressionCallback(val holder: BaseFeedViewHolder<*>) : i {
        override fun a(visible: Boolean) {
            holder.onVisibilityChanged(visible)
        }
    }
}

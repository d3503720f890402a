/*
 * Delegate for an empty cell: its holders wrap a blank Space view created from the parent's
 * context, and it reports Int.MIN_VALUE as its view type.
 */
package com.welsato.parent.module.feedcore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space

import kotlin.jvm.JvmStatic

/**
 * Function: 空cell delegate
 *
 */
class EmptyDelegate : AbstractFeedDelegate<Any, BaseFeedViewHolder<Any>>() {
    override fun getViewType(): Int {
        return Int.MIN_VALUE
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseFeedViewHolder<Any> {
        return createEmptyViewHolder(inflater, parent)
    }

    fun createEmptyViewHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyViewHolder {
        // The inflater goes unused, because create needs only the parent to obtain a context.
        return EmptyViewHolder.create(parent)
    }

    class EmptyViewHolder(itemView: View) : BaseFeedViewHolder<Any>(itemView) {
        companion object {
            @JvmStatic
            fun create(parent: View): EmptyViewHolder {
                return EmptyViewHolder(Space(parent.context))
            }
        }
    }
}

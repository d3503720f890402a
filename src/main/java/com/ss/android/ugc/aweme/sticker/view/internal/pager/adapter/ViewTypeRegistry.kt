package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import android.view.ViewGroup

/**
 * Row kinds in the order they were registered; a position's view type is the first kind whose
 * predicate takes it.
 */
class ViewTypeRegistry<T, VH> : ViewTypeRegistrar<T, VH> {
    private val predicates = ArrayList<(Int) -> Boolean>()
    private val factories = ArrayList<(ViewGroup) -> VH>()

    override fun register(predicate: (Int) -> Boolean, factory: (ViewGroup) -> VH) {
        predicates.add(predicate)
        factories.add(factory)
    }

    fun getItemViewType(position: Int): Int {
        val type = predicates.indexOfFirst { it(position) }
        check(type >= 0) { "no view type registered for position $position" }
        return type
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): VH = factories[viewType](parent)
}

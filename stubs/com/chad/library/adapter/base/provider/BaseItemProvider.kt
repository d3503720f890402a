// Stand-in for BaseRecyclerViewAdapterHelper 3's item provider (com.chad.library, not served): one
// row type of a BaseProviderMultiAdapter, its layout, its binding and the clicks on its child views.
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemProvider<T> {
    lateinit var context: Context

    abstract val itemViewType: Int

    abstract val layoutId: Int

    private val clickViewIds = ArrayList<Int>()
    private val longClickViewIds = ArrayList<Int>()

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    fun addChildClickViewIds(vararg ids: Int) {
        ids.forEach { clickViewIds.add(it) }
    }

    fun getChildClickViewIds(): ArrayList<Int> = clickViewIds

    fun addChildLongClickViewIds(vararg ids: Int) {
        ids.forEach { longClickViewIds.add(it) }
    }

    fun getChildLongClickViewIds(): ArrayList<Int> = longClickViewIds

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false
}

package com.welsato.parent.module.basebiz.base.activity.pager

/**
 * A null data list makes the load report an error.
 */
data class LoadMoreInfo<Item>(
    private val data: List<Item>?, // item list.
    private val cursor: Long = 0,
    private val hasMore: Boolean = false // if page has more item.
) {
    fun getItems() = data
    fun getCursor() = cursor
    fun isMore() = hasMore
}

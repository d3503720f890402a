package com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter

/**
 * Told when a row is tapped in select mode and when the number of selected rows changes.
 */
interface ItemClickListener<T> {
    fun onSelectCountChange(select2DeleteCount: Int)

    fun onItemClick(data: T, isSelect: Boolean): Boolean
}

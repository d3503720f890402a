/*
 * Lets a list select all items, or try selecting one.
 */
package com.welsato.parent.module.myhomework.adapter

interface SelectableCallback<in DATA> {

    fun setSelectAll(selected: Boolean)

    fun trySelect(item: DATA, selected: Boolean): Boolean
}

/*
 * Declares a position-indexed item source with count, item and title lookups, plus a sub-interface
 * adding per-position view types and views.
 */
package com.welsato.parent.module.commonui.uibase.adapter

import android.view.View
import android.view.ViewGroup

interface ItemProvider {
    fun getCount(): Int
    fun getItem(position: Int): Any?
    fun getTitle(position: Int): CharSequence?

    interface ViewProvider : ItemProvider {
        fun getViewType(position: Int): Int
        fun getView(position: Int, convertView: View?, parent: ViewGroup?): View?
    }
}

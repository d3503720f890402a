package com.welsato.uikit.widget.adapter

import android.view.View
import android.view.ViewGroup

/**
 * Supplies a tab strip's items by position.
 */
interface ItemProvider {
    fun getCount(): Int

    fun getText(position: Int): CharSequence

    /**
     * Also builds each tab's view, reusing convertView when it can.
     */
    interface ViewItemProvider : ItemProvider {
        fun getView(position: Int, convertView: View?, parent: ViewGroup): View
    }
}

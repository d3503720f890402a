package com.welsato.parent.plugin.publish.medialist

import android.view.View

/** Told when one of the registered child views of an item is clicked: its id, the view, its holder. */
interface ImageChildClickListener {
    fun onChildClick(i: Int, view: View, holder: BaseAdapter.BaseViewHolder)
}

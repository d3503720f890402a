package com.welsato.parent.plugin.publish.imageedit.text.font

import android.view.View

/** A click on a cell of the text panel's font or bubble list. */
interface ItemClickListener {
    fun onItemClick(position: Int, view: View)
}

package com.welsato.parent.plugin.publish.medialist

import androidx.recyclerview.widget.RecyclerView

/** Told when a long press starts dragging an item, at each move, and when the drag ends. */
interface AdapterListener {
    fun onDragStart()

    fun onMove(from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder)

    fun onDragEnd()
}

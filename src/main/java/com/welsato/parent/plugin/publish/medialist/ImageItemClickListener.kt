package com.welsato.parent.plugin.publish.medialist

/** Told when an item of the media list is clicked, with its holder. */
interface ImageItemClickListener {
    fun onItemClick(holder: BaseAdapter.BaseViewHolder)
}

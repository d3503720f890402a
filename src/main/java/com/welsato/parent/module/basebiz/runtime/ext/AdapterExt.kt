package com.welsato.parent.module.basebiz.runtime.ext

import com.chad.library.adapter.base.BaseQuickAdapter

/** The number of data rows of the adapter (its header and load-more rows left out). */
fun BaseQuickAdapter<*, *>.getDataItemCount(): Int = data.size

/** The data index of an adapter position: the position less the header rows. */
fun BaseQuickAdapter<*, *>.getDataItemPosition(adapterPosition: Int): Int = adapterPosition - headerLayoutCount

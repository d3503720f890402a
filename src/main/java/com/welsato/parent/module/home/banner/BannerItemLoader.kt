package com.welsato.parent.module.home.banner

import android.view.View
import android.view.ViewGroup

/** Makes the pages of an [AdsBanner] from its image addresses, and hears which page is selected. */
interface BannerItemLoader {
    /** The page for [data], the item at [index]. */
    fun createItemView(data: String, index: Int): View

    /** Shows [data]'s image in [container] while a page moves between its copies. */
    fun loadImage(container: ViewGroup, data: String)

    fun selectIndicator(index: Int)
}

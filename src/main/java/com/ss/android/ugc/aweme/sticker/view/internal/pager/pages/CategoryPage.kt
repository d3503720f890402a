package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

/** One category's page of the sticker pager, shown as PAGE. */
interface CategoryPage<PAGE> {
    fun scrollTo(position: Int, smooth: Boolean)

    fun asView(): PAGE
}

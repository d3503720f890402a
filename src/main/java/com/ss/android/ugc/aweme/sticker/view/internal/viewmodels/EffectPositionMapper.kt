package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

/** Maps an item to its index in the list that was last indexed. */
interface EffectPositionMapper<T> {
    fun getPosition(effect: T?): Int

    fun rebuildIndex(list: List<T?>)
}

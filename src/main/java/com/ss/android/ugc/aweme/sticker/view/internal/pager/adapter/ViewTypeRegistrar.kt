package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import android.view.ViewGroup

/** Registers a row kind: the positions it serves and how its holder is made. */
interface ViewTypeRegistrar<T, VH> {
    fun register(predicate: (Int) -> Boolean, factory: (ViewGroup) -> VH)
}

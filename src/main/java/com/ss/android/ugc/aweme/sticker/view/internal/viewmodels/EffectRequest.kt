package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

import android.os.Bundle

/** A tap on a sticker: the sticker, its place, and how it is to be applied. */
data class EffectRequest<T>(
    val effect: T,
    val position: Int,
    val categoryPosition: Int,
    val autoApply: Boolean = true,
    val isMultiSelect: Boolean = false,
    val useCachedPool: Boolean = false,
    val bundle: Bundle? = null,
    val options: Map<String, String>? = null,
    val onStartAction: (() -> Unit)? = null,
    val onFailedAction: (() -> Unit)? = null,
    val cachedPosition: Int = position,
    val cachedCategoryPosition: Int = categoryPosition
)

package com.ss.android.ugc.aweme.sticker.presenter

import com.ss.android.ugc.effectmanager.effect.model.Effect

/** A sticker chosen on the panel, with its category and its place in that category. */
data class StickerSelectionEvent(
    val effect: Effect,
    val categoryPosition: Int,
    val position: Int,
    val autoApply: Boolean,
    val isMultiSelect: Boolean
)

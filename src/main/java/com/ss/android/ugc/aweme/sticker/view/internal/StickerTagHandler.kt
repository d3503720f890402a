package com.ss.android.ugc.aweme.sticker.view.internal

import com.ss.android.ugc.effectmanager.effect.listener.IUpdateTagListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

/** Clears a sticker's "new" tag once it has been tapped; the host supplies it. */
interface StickerTagHandler {
    fun updateTag(effect: Effect, listener: IUpdateTagListener)
}

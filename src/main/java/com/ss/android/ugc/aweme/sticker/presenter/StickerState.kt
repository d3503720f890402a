package com.ss.android.ugc.aweme.sticker.presenter

import androidx.lifecycle.LiveData
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The applied, selected and checked stickers, and each change of the selection as (old, new).
 */
interface StickerState {
    val currentEffect: Effect?

    val selectedEffect: LiveData<Effect?>

    val checkedEffects: List<Effect>

    fun stickerChangeEvents(): LiveData<Pair<Effect, Effect>>
}

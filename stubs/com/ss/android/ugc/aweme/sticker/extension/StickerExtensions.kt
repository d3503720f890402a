// Stand-in for the sticker SDK's selection helpers (com.ss.android.ugc.aweme.sticker.extension).
package com.ss.android.ugc.aweme.sticker.extension

import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.effectmanager.effect.model.Effect

object StickerExtensions {
    fun isEffectSelected(manager: StickerDataManager, effect: Effect): Boolean =
        sameEffect(manager.getSelectedEffect(), effect)

    fun isEffectChecked(manager: StickerDataManager, effect: Effect): Boolean =
        manager.getStickerState().checkedEffects.any { sameEffect(it, effect) }

    fun findEffect(manager: StickerDataManager, effects: List<Effect>, position: Int): Effect? =
        effects.getOrNull(position)

    /** The first category, when the manager has chosen none. */
    fun getDefaultSelectedIndex(manager: StickerDataManager): Int = 0

    private fun sameEffect(a: Effect?, b: Effect): Boolean =
        a != null && a.effectId != null && a.effectId == b.effectId
}

package com.ss.android.ugc.aweme.sticker.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerStateImpl : StickerState {
    override var currentEffect: Effect? = null

    private val selected = MutableLiveData<Effect?>()
    private val changes = MutableLiveData<Pair<Effect, Effect>>()

    override val selectedEffect: LiveData<Effect?> = selected

    override val checkedEffects = mutableListOf<Effect>()

    override fun stickerChangeEvents(): LiveData<Pair<Effect, Effect>> = changes

    /**
     * Selects the effect (null clears the selection). A change names the old and the new sticker;
     * where one side is none, the other stands for both.
     */
    fun select(effect: Effect?) {
        val old = selected.value
        selected.value = effect
        val first = old ?: effect ?: return
        changes.value = Pair(first, effect ?: first)
    }
}

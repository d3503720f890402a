package com.ss.android.ugc.aweme.sticker.presenter

import com.ss.android.ugc.aweme.sticker.repository.internals.StickerDataRepository
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.greenrobot.eventbus.EventBus

/**
 * What the sticker panel reads of the host's sticker state: its repository, the selected sticker
 * and the category it sits on.
 */
interface StickerDataManager {
    fun getStickerHandler(): StickerHandler

    fun isEnabled(): Boolean

    fun getRepository(): StickerDataRepository

    fun getPosition(): Int

    fun getCurrentEffect(): Effect?

    fun getSelectedEffect(): Effect?

    fun getStickerState(): StickerState

    val stickerRepository: StickerDataRepository
        get() = getRepository()

    fun stickerRepository(): StickerDataRepository = getRepository()

    fun stickerPresenter(): StickerState = getStickerState()

    val selectedCategoryIndex: Int
        get() = getPosition()

    /** A chosen sticker is posted here as a [StickerSelectionEvent]. */
    val selectionEvents: EventBus
        get() = EventBus.getDefault()
}

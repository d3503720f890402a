/*
 * Pauses the game sticker on lifecycle stop and releases it on destroy, acting only if the lazy
 * game was already created so neither event creates one; the game field itself must be assigned
 * before either event fires.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.ugc.aweme.sticker.types.game.GameSticker

class GameStickerHandler : BaseStickerHandler(), LifecycleObserver, GameStickerCallbacks {

    lateinit var game: Lazy<GameSticker>

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        if (game.isInitialized())
            game.value.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        if (game.isInitialized()) {
            game.value.release()
        }
    }

    companion object {

    }

}

/*
 * Releases the game sticker on lifecycle destroy and does nothing on stop.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.ugc.aweme.sticker.types.game.GameSticker

class LegacyGameStickerHandler : BaseStickerHandler(), LifecycleObserver, GameStickerCallbacks {

    private lateinit var game: Lazy<GameSticker>


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Destroy neither throws on an unassigned field nor creates a game only to release it.
        if (::game.isInitialized && game.isInitialized()) {
            game.value.release()
        }
    }
}

// Stand-in for the sticker SDK's game sticker (com.ss.android.ugc.aweme.sticker.types): a game
// engine, not rebuilt.
package com.ss.android.ugc.aweme.sticker.types.game

interface GameSticker {
    fun pause()

    fun release()
}

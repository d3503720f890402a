/*
 * Supplies a fresh StickerStateImpl each time a lazy initializer calls it.
 */
package com.ss.android.ugc.aweme.sticker.presenter

internal object StickerStateInitializer : () -> StickerStateImpl {
    override fun invoke(): StickerStateImpl {
        return StickerStateImpl()
    }
}

/*
 * Returns a copy of the text state with selectedSticker set to the stickerId given at
 * construction.
 */
package com.welsato.parent.plugin.publish.imageedit.text

class SelectNewStickerReducer(private val stickerId: Int) : (TextContract.TextState) -> TextContract.TextState {
    override operator fun invoke(state: TextContract.TextState) = state.copy(
        selectedSticker = stickerId
    )
}

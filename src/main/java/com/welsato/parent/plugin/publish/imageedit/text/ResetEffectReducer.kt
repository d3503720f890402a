/*
 * Returns a copy of the text state with selectedSticker set to -1, other fields unchanged.
 */
package com.welsato.parent.plugin.publish.imageedit.text

object ResetEffectReducer :
    (TextContract.TextState) -> TextContract.TextState {
    override operator fun invoke(state: TextContract.TextState) = state.copy(
        selectedSticker = -1
    )
}

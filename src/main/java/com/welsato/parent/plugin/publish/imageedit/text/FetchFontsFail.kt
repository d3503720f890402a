/*
 * Reducer that loadFontList dispatches when loading fails; it copies the state with only the font
 * page set to FAIL.
 */
package com.welsato.parent.plugin.publish.imageedit.text

internal object FetchFontsFail : (TextContract.TextState) -> TextContract.TextState {
    override fun invoke(prev: TextContract.TextState): TextContract.TextState {
        return prev.copy(
            fontPageState = TextContract.LoadingStatus.FAIL
        )
    }
}

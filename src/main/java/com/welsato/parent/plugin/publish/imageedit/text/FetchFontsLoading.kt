/*
 * Reducer that loadFontList dispatches first; it copies the state with only the font page set to
 * LOADING.
 */
package com.welsato.parent.plugin.publish.imageedit.text

internal object FetchFontsLoading : (TextContract.TextState) -> TextContract.TextState {
    override fun invoke(prev: TextContract.TextState): TextContract.TextState {
        return prev.copy(fontPageState = TextContract.LoadingStatus.LOADING)
    }
}

/*
 * Reducer that loadFontList builds from the default font plus the fetched fonts; it sets the font
 * page to SUCCESS and stores a new mutable copy of that list.
 */
package com.welsato.parent.plugin.publish.imageedit.text

internal class FetchFontsSuccess(val textFonts: List<EffectItem>) : (TextContract.TextState) -> TextContract.TextState {
    override fun invoke(prev: TextContract.TextState): TextContract.TextState {
        return prev.copy(
            fontPageState = TextContract.LoadingStatus.SUCCESS,
            textFonts = textFonts.toMutableList(),
        )
    }
}

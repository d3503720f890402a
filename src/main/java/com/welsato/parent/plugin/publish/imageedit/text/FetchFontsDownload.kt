package com.welsato.parent.plugin.publish.imageedit.text

import kotlinx.coroutines.CancellationException

/**
 * Runs loadFonts in the caller's context, with no switch to the IO dispatcher as the bubble fetch
 * does.
 */
internal suspend fun TextViewModel.fetchFontsDownload(): List<EffectItem> {
    return fontDownloader.loadFonts()
}

/** Loads the font list: the default font first, then the fonts that the repository holds. */
internal suspend fun loadFontList(viewModel: TextViewModel) {
    viewModel.dispatchState(FetchFontsLoading)
    try {
        val fonts = mutableListOf(viewModel.currentState.getDefaultFont())
        fonts.addAll(viewModel.fetchFontsDownload())
        viewModel.dispatchState(FetchFontsSuccess(fonts))
    } catch (t: Throwable) {
        if (t is CancellationException) throw t
        viewModel.dispatchState(FetchFontsFail)
        viewModel.dispatchEffect(FetchFontsFailToast)
    }
}

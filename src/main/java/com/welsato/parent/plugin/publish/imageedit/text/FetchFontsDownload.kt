package com.welsato.parent.plugin.publish.imageedit.text

/**
 * Runs loadFonts in the caller's context, with no switch to the IO dispatcher as the bubble fetch
 * does.
 */
private suspend fun TextViewModel.fetchFontsDownload(): List<EffectItem> {
    return fontDownloader.loadFonts()
}

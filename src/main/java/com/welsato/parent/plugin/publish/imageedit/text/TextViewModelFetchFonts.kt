/*
 * Loads the font choices for the text editor. It first puts the page and font dialog into loading,
 * then fetches fonts on the IO dispatcher. On success the dialog becomes ready with a list whose
 * first entry is the current default font. On failure it becomes empty and an error effect is
 * sent.
 */
package com.welsato.parent.plugin.publish.imageedit.text

import com.welsato.common.base.log.HLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TextViewModel.fetchFonts() {
    dispatchState {
        copy(
            data = PageData.Loading,
            fontDialogState = PublishDialogState.Loading
        )
    }
    // The default font is read before the download and always heads the ready list, followed by
    // the downloaded fonts in their returned order.
    val itemList = mutableListOf(currentState.defaultFont)
    try {
        val fontList = withContext(Dispatchers.IO) {
            downloadFontList()
        }
        itemList.addAll(fontList)
        dispatchState {
            copy(
                data = PageData.Loaded,
                fontDialogState = PublishDialogState.Ready(
                    itemList
                )
            )
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops. Otherwise it would be logged and
        // shown as a font error.
        if (e is CancellationException) throw e
        HLogger.tag("image_edit_text").e(e)
        // Page data becomes Loaded even on failure, so the page leaves its loading state and only
        // the font dialog shows empty.
        dispatchState {
            copy(
                data = PageData.Loaded,
                fontDialogState = PublishDialogState.Empty
            )
        }
        dispatchEffect {
            ShowFontEffect(
                PublishDialogError.Error
            )
        }
    }
}

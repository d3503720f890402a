/*
 * Marks the bubble page LOADING, fetches bubbles on the IO dispatcher and stores them after the
 * existing first bubble. On failure it logs the error, marks the page FAIL and shows a toast.
 */
package com.welsato.parent.plugin.publish.imageedit.text

import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.runtime.ext.getString
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TextViewModel.fetchBubblesBody() {
    dispatchState { d ->
        d.copy(bubblePageState = TextContract.LoadingStatus.LOADING)
    }
    // Keeps the current first bubble and appends the fetched ones after it
    val fullBubbles = mutableListOf<EffectItem>(currentState.textBubbles[0])
    try {
        val bubbles = withContext(Dispatchers.IO) {
            fontDownloader.loadBubbles()
        }
        fullBubbles.addAll(bubbles)
        dispatchState { d ->
            d.copy(bubblePageState = TextContract.LoadingStatus.SUCCESS, textBubbles = fullBubbles)
        }
    } catch (t: Throwable) {
        // Cancellation is rethrown so that a cancelled coroutine ends without marking the page
        // FAIL or showing the failure toast.
        if (t is CancellationException) throw t
        HLogger.tag("image_edit_text").e(t)
        dispatchState { d ->
            d.copy(bubblePageState = TextContract.LoadingStatus.FAIL)
        }
        dispatchEffect {
            TextContract.TextUiEffect.TextToast(getString(R.string.publish_download_resource_fail_tip))
        }
    }
}

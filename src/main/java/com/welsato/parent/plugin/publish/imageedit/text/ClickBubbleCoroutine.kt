/*
 * Handles a bubble click by branching on the clicked bubble's state. Ready or selected bubbles are
 * applied at once. Bubbles that need a download are fetched together with their font on the IO
 * dispatcher. Other states are ignored. Either way, the result goes to an existing sticker through
 * the model's select and apply calls, or, when there is no sticker, a StickerEffectUpdate effect
 * is dispatched. Download results are written back in place into the state's textFonts and
 * textBubbles lists, and page events are sent so the UI refreshes each affected position.
 */
package com.welsato.parent.plugin.publish.imageedit.text

import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.runtime.ext.getString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Applies the clicked bubble; if it still has to be downloaded, the bubble and its font
 * are fetched in parallel first.
 */
suspend fun CoroutineScope.clickBubbleCoroutine(
    model: TextViewModel,
    pos: Int,
    font: EffectItem,
    fontPos: Int,
    bubble: EffectItem,
    fontId: String
) {
    // The state is read from the current model state, so pos must be a valid index into
    // textBubbles.
    when (model.currentState.textBubbles[pos].state) {
        EffectState.READY, EffectState.SELECTED -> {
            if (model.currentState.hasSticker()) {
                // The font is applied only when it is already usable; the bubble is applied either
                // way, so an undownloaded font is left as it is.
                if (font.state == EffectState.READY || font.state == EffectState.SELECTED) {
                    model.selectEffect(fontPos)
                    model.applyBubbleItem(font)
                }
                model.selectBubble(pos)
                model.applyColorItem(bubble)
                model.applySticker(bubble.color)
            } else {
                // With no sticker yet, the UI is asked to create one from this font, bubble and
                // the bubble's color.
                model.dispatchEffect {
                    TextContract.TextUiEffect.StickerEffectUpdate(
                        TextContract.TextStickerUIParam(
                            font,
                            bubble,
                            bubble.color
                        )
                    )
                }
            }
        }
        EffectState.NEED_DOWNLOAD -> {
            // Without network nothing is downloaded and only a toast is shown, so the bubble keeps
            // its NEED_DOWNLOAD state.
            if (!NetworkUtils.isNetworkAvailable()) {
                model.dispatchEffect {
                    TextContract.TextUiEffect.TextToast(getString(R.string.publish_no_net))
                }
                return
            }
            // Both jobs start before either is awaited, so the two downloads run at the same time;
            // a failed download gives null instead of throwing.
            val bubbleJob = async(Dispatchers.IO) {
                model.currentState.textBubbles[pos].state = EffectState.DOWNLOADING
                model.sendEvent(TextContract.TextEvent.FontPageScrolled(pos))
                try {
                    model.fontDownloader.download(bubble.id)
                } catch (t: Throwable) {
                    HLogger.tag("Publish")
                        .e("fetch target bubble fail: $t")
                    null
                }
            }
            val fontJob = async(Dispatchers.IO) {
                // A usable font is returned as it is, so only a missing font is downloaded.
                if (font.state == EffectState.READY || font.state == EffectState.SELECTED) {
                    font
                } else {
                    font.state = EffectState.DOWNLOADING
                    model.sendEvent(TextContract.TextEvent.BubblePageSelected(fontPos))
                    try {
                        model.fontDownloader.download(fontId)
                    } catch (t: Throwable) {
                        HLogger.tag("Publish")
                            .e("fetch target font fail: $t")
                        null
                    }
                }
            }
            val targetBubble = bubbleJob.await()
            val targetFont = fontJob.await()

            // On font failure the slot goes back to NEED_DOWNLOAD so a later click can retry; no
            // toast is shown for the font alone.
            if (targetFont != null) {
                model.currentState.textFonts[fontPos] = targetFont
            } else {
                model.currentState.textFonts[fontPos].state = EffectState.NEED_DOWNLOAD
            }
            model.sendEvent(TextContract.TextEvent.BubblePageSelected(fontPos))

            // Only a failed bubble download shows the failure toast; its slot goes back to
            // NEED_DOWNLOAD so it can be retried.
            if (targetBubble == null) {
                model.dispatchEffect {
                    TextContract.TextUiEffect.TextToast(getString(R.string.publish_download_resource_fail_tip))
                }
                model.currentState.textBubbles[pos].state = EffectState.NEED_DOWNLOAD
            } else {
                model.currentState.textBubbles[pos] = targetBubble
            }
            model.sendEvent(TextContract.TextEvent.FontPageScrolled(pos))

            // Nothing is applied when the bubble failed, even if the font downloaded.
            if (targetBubble != null) {
                if (model.currentState.hasSticker()) {
                    model.selectBubble(pos)
                    model.applyColorItem(targetBubble)
                    model.applySticker(targetBubble.color)
                    if (targetFont != null) {
                        model.selectEffect(fontPos)
                        model.applyBubbleItem(targetFont)
                    }
                } else {
                    model.dispatchEffect {
                        TextContract.TextUiEffect.StickerEffectUpdate(
                            TextContract.TextStickerUIParam(
                                targetFont ?: model.currentState.defaultFont,
                                targetBubble,
                                targetBubble.color
                            )
                        )
                    }
                }
            }
        }
        else -> {
        }
    }
}

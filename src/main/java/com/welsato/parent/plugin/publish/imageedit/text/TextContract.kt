/*
 * Holds the MVI contract for the text editing panel: one state with the loaded fonts and bubbles,
 * per-sticker settings keyed by sticker id, and sticker order; events sent from the UI; one-shot
 * effects sent back; and a fixed text color palette. Sticker ids use -1 to mean no sticker.
 */
package com.welsato.parent.plugin.publish.imageedit.text

import android.graphics.Color
import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState
import java.util.LinkedHashMap
import java.util.LinkedList

interface TextContract {
    /**
     * As a data class with mutable collections, copy() shares the same lists and map, so mutating
     * them also changes the previous state instance.
     */
    data class TextState(
        val bubblePageState: LoadingStatus = LoadingStatus.LOADING,
        val fontPageState: LoadingStatus = LoadingStatus.LOADING,
        val textFonts: MutableList<EffectItem> = ArrayList(),
        val textBubbles: MutableList<EffectItem> = ArrayList(),
        val stickersParam: MutableMap<Int, TextStickerUIParam> = LinkedHashMap(),
        val stickers: LinkedList<Int> = LinkedList(),
        val selectedSticker: Int = -1
    ) : UiState {
        /**
         * Returns the first font in list order whose state is SELECTED, or null when none is
         * marked.
         */
        fun findSelectedFont(): EffectItem? = textFonts.find { it.state == EffectState.SELECTED }
        /**
         * For example, stickers [3, 7] gives 7 and an empty list gives -1.
         */
        fun getLastStickerId(): Int = stickers.lastOrNull() ?: -1

        fun hasSticker(): Boolean {
            return getLastStickerId() != -1
        }

        /**
         * Checks only the selectedSticker field, not whether that id is still in stickers or
         * stickersParam.
         */
        fun hasSelectedSticker(): Boolean {
            return selectedSticker != -1
        }

        /**
         * Requires textFonts to be non-empty; on an empty list the index access throws
         * IndexOutOfBoundsException.
         */
        fun getDefaultFont(): EffectItem {
            return textFonts[0]
        }

        /**
         * Uses the last id in stickers, not selectedSticker; returns "" when there is no sticker
         * or that id has no entry in stickersParam.
         */
        fun getSelectedStickerText(): String {
            return stickersParam[getLastStickerId()]?.text ?: ""
        }
    }

    data class TextStickerUIParam(
        var fontEffect: EffectItem? = null,
        var bubbleEffect: EffectItem? = null,
        var textColor: Int = Color.WHITE,
        var text: String = ""
    )

    sealed class TextUiEffect : UiEffect {
        class TextToast(val content: String) : TextUiEffect()

        class StickerEffectUpdate(
            val param: TextStickerUIParam
        ) : TextUiEffect()
    }

    sealed class TextEvent : UiEvent {
        object Close : TextEvent()
        object Done : TextEvent()
        object Reset : TextEvent()
        object Confirm : TextEvent()
        object Redo : TextEvent()
        object Undo : TextEvent()

        class ColorChanged(val color: Int) : TextEvent()
        class StickersReordered(val stickers: List<Int>) : TextEvent()
        class StickerRemoved(val stickerId: Int) : TextEvent()
        class StickerSelected(val stickerId: Int) : TextEvent()
        class StickerUpdated(val stickerId: Int, val uiParam: TextStickerUIParam) : TextEvent()

        class FontPageScrolled(val position: Int) : TextEvent()
        class BubblePageSelected(val position: Int) : TextEvent()
        class FontPageSelected(val position: Int) : TextEvent()
        class BubbleSelected(val position: Int) : TextEvent()
        class TextColorChanged(val color: Int) : TextEvent()
        class BubbleApplied(val stickerId: Int, val bubble: EffectItem?) : TextEvent()
        class StickerColorChanged(val stickerId: Int, val color: Int) : TextEvent()
        class FontApplied(val stickerId: Int, val font: EffectItem?) : TextEvent()
        class TextChanged(val stickerId: Int, val text: String) : TextEvent()
    }

    enum class LoadingStatus {
        LOADING,
        FAIL,
        SUCCESS
    }

    companion object {
        /**
         * Parsed once when the companion initialises; Color.parseColor throws
         * IllegalArgumentException on a malformed entry.
         */
        val colors = listOf(
            "#FFFFFF",
            "#000000",
            "#F04142",
            "#F2338F",
            "#EB28BD",
            "#DB24FF",
            "#8F2BFF",
            "#742BFF",
            "#5A47FF",
            "#0289E6",
            "#1A74FF",
            "#00ABAB",
            "#00AA54",
            "#2DA822",
            "#70B500",
            "#FCD307",
            "#FFBA12",
            "#FF7528"
        ).map { Color.parseColor(it) }
    }
}

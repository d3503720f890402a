/*
 * Keeps the state of a text-sticker panel: the font and bubble effect lists, the ordered list of
 * sticker ids and each sticker's UI parameters. Events enter through handleEvent and go to private
 * handlers. These handlers change the lists inside currentState directly (item states, sticker
 * order) and use setState only to swap values such as selectedSticker. They report each change by
 * sending further TextEvents or UI effects. Font downloads run on the IO dispatcher through
 * fontDownloader, while all state changes stay on Main. Most apply steps act on the sticker that
 * getLastStickerId names, so the order of the sticker list decides which sticker gets edited.
 */
package com.welsato.parent.plugin.publish.imageedit.text

import androidx.lifecycle.viewModelScope
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.module.basebiz.runtime.ext.getString
import com.welsato.parent.plugin.publish.effect.FontResourceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList

/**
 * MVI ViewModel for text/font selection management.
 */
class TextViewModel : BaseViewModel<TextContract.TextState, TextContract.TextEvent, TextContract.TextUiEffect>() {
    
    /**
     * Used by downloadAndSelectFont on the IO dispatcher and released in onCleared, so it lives
     * exactly as long as this ViewModel.
     */
    internal val fontDownloader = EffectRepository()
    
    // Default UI parameters for a new sticker, using the first font
    fun createStickerParam(): TextContract.TextStickerUIParam =
        TextContract.TextStickerUIParam(currentState.textFonts.getOrNull(0))
    
    /**
     * Both lists start with one READY entry, so textFonts holds index 0 from the start;
     * createStickerParam and the fallback in findFontPosition both rely on that entry.
     */
    override fun createInitialState(): TextContract.TextState =
        TextContract.TextState(
            textFonts = mutableListOf(
                EffectItem(
                    name = getString(R.string.publish_text_font_default),
                    state = EffectState.READY,
                    id = FontResourceHelper.defaultFontId()
                )
            ),
            textBubbles = mutableListOf(
                EffectItem(
                    name = getString(R.string.publish_text_font_default),
                    state = EffectState.READY,
                )
            )
        )
    
    /**
     * Only entry point for events; any event type not listed reaches the else branch and is
     * ignored.
     */
    override fun handleEvent(event: TextContract.TextEvent) {
        when (event) {
            is TextContract.TextEvent.BubbleSelected -> clickFont(event.position)
            is TextContract.TextEvent.FontPageSelected -> clickBubble(event.position)
            is TextContract.TextEvent.Reset -> fetchFonts()
            is TextContract.TextEvent.Done -> fetchBubbles()
            is TextContract.TextEvent.ColorChanged -> selectBubbleColor(event.color)
            is TextContract.TextEvent.StickerSelected -> onStickerSelected(event.stickerId)
            is TextContract.TextEvent.StickerUpdated -> onStickerUpdated(event.stickerId, event.uiParam)
            is TextContract.TextEvent.StickerRemoved -> onStickerRemoved(event.stickerId)
            is TextContract.TextEvent.Close -> onClose()
            is TextContract.TextEvent.Confirm -> onConfirm()
            is TextContract.TextEvent.TextChanged -> onTextChanged(event)
            else -> {}
        }
    }
    
    private fun fetchFonts() {
        // Launched in viewModelScope on Main, so the load is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.Main) {
            loadFontList(this@TextViewModel)
        }
    }
    
    private fun fetchBubbles() {
        viewModelScope.launch(Dispatchers.Main) {
            fetchBubblesBody()
        }
    }
    
    /** Applies a reducer of the text panel's state. */
    fun dispatchState(reducer: (TextContract.TextState) -> TextContract.TextState) = setState { reducer(this) }

    fun dispatchEffect(builder: () -> TextContract.TextUiEffect) = setEffect(builder)

    override fun onCleared() {
        // Released before super.onCleared so no download outlives the scope that started it.
        fontDownloader.release()
        super.onCleared()
    }
    
    /**
     * Handles three cases. An unknown id clears the selection and sends Redo. Re-selecting the
     * current sticker only sends Undo. Any other id moves to the end of the list, becomes
     * selected, and has its saved parameters applied to the panel.
     */
    private fun onStickerSelected(stickerId: Int) {
        val contains = currentState.stickers.contains(stickerId)
        if (!contains) {
            selectNoSticker()
            return
        }
        if (stickerId == currentState.selectedSticker) {
            emitNoneEvent()
            return
        }
        
        selectNewSticker(stickerId)
        val model = currentState.stickersParam[stickerId]
        applyStickerModel(model)
    }
    
    private fun applyStickerModel(model: TextContract.TextStickerUIParam?) {
        // A sticker with no saved parameters has never been updated, so the panel returns to its
        // defaults instead of keeping the previous sticker's look.
        if (model == null) {
            resetEffectState()
            return
        }
        
        selectTextItem(model.fontEffect)
        selectBubbleItem(model.bubbleEffect)
        sendEvent(TextContract.TextEvent.TextColorChanged(model.textColor))
    }
    
    private fun resetEffectState() {
        // Resets to font 0 (the default entry) and calls selectBubble with no argument; its -1
        // matches no index and so clears every bubble selection.
        selectFont(0)
        selectBubble()
        sendEvent(TextContract.TextEvent.TextColorChanged(-1))
        setState { copy(selectedSticker = -1) }
    }
    
    private fun onStickerUpdated(
        stickerId: Int,
        uiModel: TextContract.TextStickerUIParam,
    ) {
        // Removing and then appending moves the id to the end. The updated sticker then becomes
        // the last one, which setFontItem, setBubbleItem and setBubbleColor act on. The list and
        // map change in place, not through setState.
        currentState.stickers.remove(stickerId)
        currentState.stickers.addLast(stickerId)
        currentState.stickersParam[stickerId] = uiModel
    }
    
    private fun onStickerRemoved(stickerId: Int) {
        setState { copy(selectedSticker = -1) }
        currentState.stickers.remove(stickerId)
        currentState.stickersParam.remove(stickerId)
        // After removal the panel shows whichever sticker getLastStickerId now names. If that id
        // has no saved parameters, applyStickerModel resets the panel.
        applyStickerModel(currentState.stickersParam[currentState.getLastStickerId()])
    }
    
    private fun onClose() {
        resetEffectState()
        clearStickers()
    }
    
    private fun clickFont(pos: Int) {
        // The item state decides the path. NEED_DOWNLOAD with no network shows a toast. Otherwise
        // the font downloads and is applied. READY or SELECTED fonts apply at once. Any other
        // state, such as DOWNLOADING, is ignored, so repeated taps during a download do nothing.
        viewModelScope.launch(Dispatchers.Main) {
            val state = currentState.textFonts[pos].state
            when (state) {
                EffectState.NEED_DOWNLOAD -> {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        setEffect(ClickFontNoNetToast)
                        return@launch
                    }
                    val ret = downloadAndSelectFont(pos)
                    if (ret) {
                        // On success downloadAndSelectFont has already marked pos as SELECTED, so
                        // findSelectedFont returns the newly downloaded item.
                        setFontItem(currentState.findSelectedFont())
                    } else {
                        setEffect(ClickFontDownloadFailToast)
                    }
                    return@launch
                }
                
                EffectState.READY,
                EffectState.SELECTED -> {
                    selectFont(pos)
                    setFontItem(currentState.findSelectedFont())
                    return@launch
                }
                
                else -> {
                    return@launch
                }
            }
        }
    }
    
    private fun clickBubble(requestPos: Int) {
        val bubbleModel = currentState.textBubbles.getOrNull(requestPos) ?: return
        val fontId = bubbleModel.fontId
        // A bubble whose fontId matches no font falls back to position 0, the default font,
        // because findFontPosition never returns -1.
        val fontPos = findFontPosition(fontId)
        val fontModel = currentState.textFonts[fontPos]
        
        HLogger.tag("Publish").d("bubble id: ${bubbleModel.id}, fontId: $fontId, fontPos: $fontPos, color: ${bubbleModel.color}")
        
        viewModelScope.launch(Dispatchers.Main) {
            when (fontModel.state) {
                EffectState.NEED_DOWNLOAD -> {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        setEffect(ClickFontNoNetToast)
                        return@launch
                    }
                    val result: Boolean = downloadAndSelectFont(fontPos)
                    if (result) {
                        // The bubble is applied only once its font is usable. Its colour is set
                        // before the bubble item, and both go to the last sticker.
                        selectBubble(requestPos)
                        setBubbleColor(bubbleModel.color)
                        setBubbleItem(bubbleModel)
                    } else {
                        setEffect(ClickFontDownloadFailToast)
                    }
                }
                
                EffectState.READY,
                EffectState.SELECTED -> {
                    selectBubble(requestPos)
                    setBubbleColor(bubbleModel.color)
                    setBubbleItem(bubbleModel)
                }
                
                else -> {
                    // do nothing
                }
            }
        }
    }
    
    private fun onTextChanged(textEvent: TextContract.TextEvent.TextChanged) {
        val stickerModel = currentState.stickersParam[textEvent.stickerId]
        // Only stickers that already have saved parameters keep the new text; no event is sent.
        stickerModel?.text = textEvent.text
    }
    
    private fun onConfirm() {
        // Clears the bubble selection and detaches the bubble from the last sticker. If no sticker
        // is selected, it then asks for the last sticker to be selected.
        selectBubble()
        setBubbleItem(null)
        if (!currentState.hasSelectedSticker()) {
            sendEvent(TextContract.TextEvent.StickerSelected(currentState.getLastStickerId()))
        }
    }
    
    /**
     * Returns false for an index outside the list and true at once for a font that is already
     * usable. Otherwise it downloads, replaces the entry and selects it. On failure it restores
     * NEED_DOWNLOAD. In every case a BubblePageSelected for pos is sent when it finishes.
     */
    suspend fun downloadAndSelectFont(pos: Int): Boolean {
        return withContext(Dispatchers.Main) {
            val item = currentState.textFonts.getOrNull(pos) ?: return@withContext false
            
            if (item.state == EffectState.READY ||
                item.state == EffectState.SELECTED
            ) {
                return@withContext true
            }
            // Set before suspending, so clickFont and clickBubble fall into their ignore branch
            // for this font until the download ends.
            item.state = EffectState.DOWNLOADING
            sendEvent(TextContract.TextEvent.BubblePageSelected(pos))
            val id = item.id
            var flag = false
            try {
                val download: EffectItem = withContext(Dispatchers.IO) { fontDownloader.downloadFont(id) }
                // The downloaded item replaces the old object in the list, so selectFont marks the
                // new item rather than the stale one.
                currentState.textFonts.set(pos, download)
                selectFont(pos)
                flag = true
            } catch (t: Throwable) {
                HLogger.tag("Publish").e("fetch target effect fail: $t")
                item.state = EffectState.NEED_DOWNLOAD
            } finally {
                sendEvent(TextContract.TextEvent.BubblePageSelected(pos))
            }
            flag
        }
    }
    
    private fun clearStickers() {
        setState { copy(stickers = LinkedList(), stickersParam = mutableMapOf()) }
    }
    
    private fun selectFont(selectFont: Int) {
        // Keeps at most one SELECTED font. For example, if 2 is selected and selectFont(0) runs,
        // index 2 becomes READY and index 0 becomes SELECTED, with one event each. An index of -1
        // only clears the selection.
        currentState.textFonts.forEachIndexed { index, effectItem ->
            if (effectItem.state == EffectState.SELECTED && index != selectFont) {
                effectItem.state = EffectState.READY
                sendEvent(TextContract.TextEvent.BubblePageSelected(index))
            }
            if (index == selectFont) {
                effectItem.state = EffectState.SELECTED
                sendEvent(TextContract.TextEvent.BubblePageSelected(index))
            }
        }
    }
    
    private fun selectBubble(selectBubble: Int = -1) {
        // Same single-selection rule for bubbles, reported with FontPageScrolled; the default -1
        // deselects all.
        currentState.textBubbles.forEachIndexed { index, effectItem ->
            if (effectItem.state == EffectState.SELECTED && index != selectBubble) {
                effectItem.state = EffectState.READY
                sendEvent(TextContract.TextEvent.FontPageScrolled(index))
            }
            if (index == selectBubble) {
                effectItem.state = EffectState.SELECTED
                sendEvent(TextContract.TextEvent.FontPageScrolled(index))
            }
        }
    }
    
    private fun findFontPosition(fontId: String): Int {
        // Takes the last matching index. When nothing matches, -1 fails the range check and 0 is
        // returned. For example, a missing id with three fonts gives 0.
        val reverseProgress = currentState.textFonts.withIndex().findLast {
            it.value.id == fontId
        }?.index ?: -1
        
        return if (reverseProgress in 0..<currentState.textFonts.size) reverseProgress else 0
    }
    
    /**
     * indexOf compares with equals; a null or missing model yields -1, which clears the font
     * selection.
     */
    private fun selectTextItem(model: EffectItem?) = selectFont(currentState.textFonts.indexOf(model))
    
    private fun selectBubbleItem(model: EffectItem?) = selectBubble(currentState.textBubbles.indexOf(model))
    
    private fun setFontItem(model: EffectItem?) {
        // Acts on the last sticker; when it has no saved parameters, FontApplied is still sent,
        // but nothing is stored.
        val stickerId = currentState.getLastStickerId()
        val stickerModel = currentState.stickersParam[stickerId]
        if (stickerModel != null) {
            stickerModel.fontEffect = model
        }
        sendEvent(TextContract.TextEvent.FontApplied(stickerId, model))
    }
    
    private fun setBubbleItem(model: EffectItem?) {
        val stickerId = currentState.getLastStickerId()
        val stickerModel = currentState.stickersParam[stickerId]
        if (stickerModel != null) {
            stickerModel.bubbleEffect = model
        }
        sendEvent(TextContract.TextEvent.BubbleApplied(stickerId, model))
    }
    
    private fun setBubbleColor(color: Int) {
        val stickerId = currentState.getLastStickerId()
        val stickerModel = currentState.stickersParam[stickerId]
        if (stickerModel != null) {
            stickerModel.textColor = color
        }
        // getLastStickerId is read a second time here; nothing between the two reads changes the
        // sticker list.
        sendEvent(TextContract.TextEvent.StickerColorChanged(currentState.getLastStickerId(), color))
    }
    
    private fun selectNoSticker() {
        setState { copy(selectedSticker = -1) }
        sendEvent(TextContract.TextEvent.Redo)
    }
    
    private fun selectNewSticker(stickerId: Int) {
        // Moving the id to the end makes it the last sticker; the new order is then sent in
        // StickersReordered.
        currentState.stickers.remove(stickerId)
        currentState.stickers.addLast(stickerId)
        setState { copy(selectedSticker = stickerId) }
        sendEvent(TextContract.TextEvent.Redo)
        sendEvent(TextContract.TextEvent.StickersReordered(currentState.stickers))
    }
    
    private fun emitNoneEvent() {
        sendEvent(TextContract.TextEvent.Undo)
    }
    
    // Colors outside the known set fall back to -1
    private fun selectBubbleColor(color: Int) {
        // Any colour not in TextContract.colors becomes -1, and that value goes both to the
        // sticker and to TextColorChanged.
        val selectedColor = if (TextContract.colors.contains(color)) color else -1
        setBubbleColor(selectedColor)
        sendEvent(TextContract.TextEvent.TextColorChanged(selectedColor))
    }
    
    companion object
}

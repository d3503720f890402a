/*
 * Splits the view model into LiveData that the page observes and calls it makes for state,
 * position, taps and loading.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

import androidx.lifecycle.LiveData
import com.bytedance.jedi.arch.JediEvent
import com.ss.android.ugc.tools.repository.api.CommonDataState
import com.ss.android.ugc.tools.view.widget.state.CommonUiState

/** What a sticker list page reads from and asks of its view model. */
interface StickerListActions<T> {
    val eventData: LiveData<JediEvent<T>>

    val downloadStates: LiveData<Triple<T, CommonDataState, Int>>

    val effectList: LiveData<List<T>>

    val uiState: LiveData<CommonUiState>

    fun queryDownloadState(data: T): Pair<CommonDataState, Int>

    fun handleRequest(request: EffectRequest<T>)

    /**
     * getViewType in the adapter package returns this value unchanged.
     */
    fun getEffectPosition(effect: T?): Int

    fun loadCategory(categoryKey: String)

}

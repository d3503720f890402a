/*
 * Drives the tag-picking screen of the publish flow by turning events into new immutable state
 * items. A Reload event launches a fetch on the repository's flow, moving the state to Loading and
 * then to Success with the tags or to Failure. An ItemSelected event replaces the whole state with
 * one that holds only the chosen tag.
 */
package com.welsato.parent.plugin.publish.tag

import androidx.lifecycle.viewModelScope
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState
import com.welsato.parent.plugin.publish.base.BasePublishViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class TagViewModel : BasePublishViewModel<PublishTagUiState.PublishTagUiStateItem, UiEvent, UiEffect>() {
    @JvmField
    val repository = TagRepository()

    override fun createInitialState(): PublishTagUiState.PublishTagUiStateItem = buildInitialState()

    override fun handleEvent(event: UiEvent) {
        // Only PublishTagUiState.Event values are accepted here, and any other UiEvent fails the
        // cast with a ClassCastException.
        handleEvent(event as PublishTagUiState.Event)
    }

    fun buildInitialState(): PublishTagUiState.PublishTagUiStateItem {
        return PublishTagUiState.PublishTagUiStateItem()
    }

    fun handleEvent(event: PublishTagUiState.Event) {
        HLogger.tag("TagViewModel").d("handle event: $event")
        when (event) {
            is PublishTagUiState.Event.Reload -> {
                getTagListDate(event.tagItem)
            }
            is PublishTagUiState.Event.ItemSelected -> {
                // Selecting a tag starts a fresh state that only holds the selection
                setState {
                    PublishTagUiState.PublishTagUiStateItem(selectedTag = event.tagItem)
                }
            }
        }
    }

    private fun getTagListDate(selected: PublishTagUiState.TagItem) {
        // The coroutine runs on Main so every setState happens there, while the flowOn below moves
        // only the upstream fetch to IO.
        viewModelScope.launch(Dispatchers.Main) {
            setState {
                copy(loadState = PublishTagUiState.LoadState.Loading)
            }

            val request = PublishTagUiState.TagListRequest()
            repository.fetchTagList(request)
                .flowOn(Dispatchers.IO)
                .onCompletion {  }
                .catch {
                    // On an upstream error, only loadState changes, so any tags from an earlier
                    // load stay in the state.
                    setState {
                        copy(loadState = PublishTagUiState.LoadState.Failure)
                    }
                }
                .collect { resp ->
                    val tagData = repository.markSelected(selected, resp.tagList)
                    setState {
                        copy(tags = tagData, loadState = PublishTagUiState.LoadState.Success)
                    }
                }
        }
    }

    companion object
}

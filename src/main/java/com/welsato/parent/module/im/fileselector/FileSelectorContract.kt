package com.welsato.parent.module.im.fileselector

import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState
import com.welsato.parent.module.im.fileselector.filemodel.FileModel

/**
 * The file selector's state, the user's events and the one-off effects of its view model.
 */
object FileSelectorContract {

    /**
     * The loaded files and the ones picked so far, in the order they were picked.
     */
    data class State(
        val loadState: LoadState = LoadState.INIT,
        val files: List<FileModel> = emptyList(),
        val selectedFiles: MutableList<FileModel> = mutableListOf()
    ) : UiState

    sealed class Event2 : UiEvent {
        data class SelectFile(val file: FileModel) : Event2()
        data class DeselectFile(val file: FileModel) : Event2()
        object ConfirmSelection : Event2()
        object Dismiss : Event2()
    }

    sealed class Effect2 : UiEffect {
        data class ItemSelected(val file: FileModel) : Effect2()
        data class SelectionConfirmed(val files: List<FileModel>) : Effect2()
        object Finish : Effect2()
    }
}

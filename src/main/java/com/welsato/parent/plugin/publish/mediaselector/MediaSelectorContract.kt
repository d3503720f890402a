package com.welsato.parent.plugin.publish.mediaselector

import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState
import com.welsato.parent.plugin.publish.mediaselector.base.PublishSelectMediaType
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaFolderModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel

/**
 * The media selector's state, the events that its pages send to MediaSelectorViewModel and the
 * effects that the view model hands back to the activity.
 */
interface MediaSelectorContract {

    data class MediaSelectorState(
        val loadState: LoadState = LoadState.INIT,
        val updateBy: UpdateBy = UpdateBy.LOAD,
        // every album that the loader found, the first holding all media
        val folders: List<MediaFolderModel> = emptyList(),
        // the album shown in the grid
        val folder: MediaFolderModel = MediaFolderModel(),
        // the selection in the order it was made
        val selectedMedias: MutableList<MediaModel> = mutableListOf(),
        val selectType: PublishSelectMediaType = PublishSelectMediaType.TYPE_ALL,
        val selectEnabled: Boolean = true,
        val imageIndex: Int = 0,
        val previewIndex: Int = 0
    ) : UiState

    sealed class Event : UiEvent {
        class SelectItem(val media: MediaModel) : Event()
        class CancelSelectEvent(val media: MediaModel) : Event()
        class MediaPreviewEvent(val media: MediaModel) : Event()
        object OpenFromButton : Event()
        class AlbumSelectEvent(val folder: MediaFolderModel) : Event()
        class ImageIndexChanged(val index: Int) : Event()
        class BottomIndexChanged(val index: Int) : Event()
        object BackEvent : Event()
        object ConfirmEvent : Event()
    }

    sealed class Effect : UiEffect {
        object Finish : Effect()
        class ShowPreview(val mediaList: List<MediaModel>) : Effect()
        class OpenPicker(val openBy: OpenBy) : Effect()
        class ShowEditor(val media: MediaModel) : Effect()
        class ShowCurrentMedia(val media: MediaModel, val position: Int) : Effect()
    }
}

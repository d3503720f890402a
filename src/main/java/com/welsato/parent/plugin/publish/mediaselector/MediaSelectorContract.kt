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
    ) : UiState {
        // the names that the album and preview pages read the state under
        val albums: List<MediaFolderModel> get() = folders
        val selectedAlbum: MediaFolderModel get() = folder
        fun selectedMedias(): MutableList<MediaModel> = selectedMedias
        fun mediaData(): MediaFolderModel = folder
        fun currentIndex(): Int = imageIndex
    }

    sealed class Event2 : UiEvent {
        class SelectItem(val media: MediaModel) : Event2()
        class CancelSelectEvent(val media: MediaModel) : Event2()
        // a chosen item that left the selection from where it stood in it (the preview listens)
        class UnselectItem(val media: MediaModel, val index: Int) : Event2()
        class MediaPreviewEvent(val media: MediaModel) : Event2()
        object OpenFromButton : Event2()
        class AlbumSelectEvent(val folder: MediaFolderModel) : Event2()
        class ImageIndexChanged(val index: Int) : Event2()
        class BottomIndexChanged(val index: Int) : Event2()
        object BackEvent : Event2()
        object ConfirmEvent : Event2()
    }

    sealed class Effect2 : UiEffect {
        object Finish : Effect2()
        class ShowPreview(val mediaList: List<MediaModel>) : Effect2()
        class OpenPicker(val openBy: OpenBy) : Effect2()
        class ShowEditor(val media: MediaModel) : Effect2()
        class ShowCurrentMedia(val media: MediaModel, val position: Int) : Effect2()
    }
}

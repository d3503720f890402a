package com.welsato.parent.module.im.mediaselector

import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState
import com.welsato.parent.module.im.mediaselector.base.IMSelectMediaType
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaFolderModel
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel

/**
 * The chat media selector's state, the events that its pages send to MediaSelectorViewModel and
 * the effects that the view model hands back.
 */
interface MediaSelectorContract {

    data class MediaSelectorState(
        val loadState: LoadState = LoadState.INIT,
        val updateBy: UpdateBy = UpdateBy.LOAD,
        // every album that the loader found, the first holding all media
        val folders: List<MediaFolderModel> = emptyList(),
        // the album shown, null until one is chosen
        val currentFolder: MediaFolderModel? = null,
        // the selection in the order it was made
        val selectedMedias: MutableList<MediaModel> = mutableListOf(),
        // the kind of the latest pick, TYPE_ALL while nothing is picked
        val mediaType: IMSelectMediaType = IMSelectMediaType.TYPE_ALL,
        val selectEnabled: Boolean = true,
        val previewPosition: Int = 0,
        val previewPage: Int = 0
    ) : UiState

    sealed class MediaSelectorEvent : UiEvent {
        class SelectEvent(val media: MediaModel) : MediaSelectorEvent()
        class CancelSelectEvent(val media: MediaModel) : MediaSelectorEvent()
        class EditEvent(val media: MediaModel) : MediaSelectorEvent()
        object PreviewEvent : MediaSelectorEvent()
        class SelectAlbumEvent(val folder: MediaFolderModel) : MediaSelectorEvent()
        class PreviewPositionEvent(val position: Int) : MediaSelectorEvent()
        class PreviewPageEvent(val page: Int) : MediaSelectorEvent()
        object BackEvent : MediaSelectorEvent()
        object ConfirmEvent : MediaSelectorEvent()
        // told to the preview page: the media was picked, or taken out at this place of the selection
        class SelectedEvent(val model: MediaModel) : MediaSelectorEvent()
        class DeselectedEvent(val model: MediaModel, val position: Int) : MediaSelectorEvent()
    }

    sealed class MediaSelectorEffect : UiEffect {
        class ShowError(val media: MediaModel) : MediaSelectorEffect()
        // the media taken out of the selection and the place it had there
        class PreviewSelection(val media: MediaModel, val position: Int) : MediaSelectorEffect()
        class OpenPreview(val openBy: OpenBy) : MediaSelectorEffect()
        object Finish : MediaSelectorEffect()
        class SelectionResult(val medias: List<MediaModel>) : MediaSelectorEffect()
    }
}

/*
 * Runs a media picker screen as an MVI view model: handleEvent passes each event to dispatchEvent,
 * which turns it into state updates through setState or one-shot effects through setEffect.
 * Loading runs in viewModelScope and moves loadState from LOADING to SUCCESS, EMPTY or ERROR,
 * storing the folders only on success. Selection changes the isSelect and isSelectEnable flags on
 * the MediaModel objects in the folders, and adds to or removes from the state's selectedMedias
 * list before setting selectType and updateBy. The enable and disable passes only reach items held
 * in the current folders, so they depend on loadMedia having filled them.
 */
package com.welsato.parent.plugin.publish.mediaselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Effect2
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Event2
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.MediaSelectorState
import com.welsato.parent.plugin.publish.mediaselector.base.Config
import com.welsato.parent.plugin.publish.mediaselector.base.PublishSelectMediaType
import com.welsato.parent.plugin.publish.mediaselector.loader.MediaLoader2
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaFolderModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModelUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaSelectorViewModel(val config: Config) : BaseViewModel<MediaSelectorState, Event2, Effect2>() {
    /**
     * One loader per view model; both load paths call it from inside their coroutine.
     */
    private val mediaLoader = MediaLoader2()

    class ViewModeFactory(private val config: Config) : ViewModelProvider.Factory {
        // Ignores modelClass and always builds a MediaSelectorViewModel with the captured config,
        // using an unchecked cast to T.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MediaSelectorViewModel(config) as T
        }
    }

    override fun createInitialState(): MediaSelectorState {
        return buildDefaultState()
    }

    override fun handleEvent(event: Event2) {
        // The base class routes events here; dispatchEvent is public and can also be called
        // directly.
        dispatchEvent(event)
    }

    fun buildDefaultState(): MediaSelectorState {
        return MediaSelectorState()
    }

    fun dispatchEvent(event: Event2) {
        HLogger.tag("MediaSelectorViewModel").d("handle event: $event")
        when (event) {
            is Event2.SelectItem -> {
                // The selection rules run first, so the editor opens after selectedMedias and the
                // flags have changed.
                selectMedia(event.media)
                setEffect {
                    Effect2.ShowEditor(event.media)
                }
            }
            is Event2.CancelSelectEvent -> {
                // The position is read before unselectMedia removes the item, and it is -1 when
                // the item is not in the list.
                val index = currentState.selectedMedias.indexOf(event.media)
                unselectMedia(event.media)
                setEffect {
                    Effect2.ShowCurrentMedia(event.media, index)
                }
            }
            is Event2.MediaPreviewEvent -> {
                setEffect {
                    Effect2.OpenPicker(OpenBy.SELECT_IMAGE)
                }
            }
            is Event2.OpenFromButton -> {
                setEffect {
                    Effect2.OpenPicker(OpenBy.SELECT_BUTTON)
                }
            }
            is Event2.AlbumSelectEvent -> {
                setNewFolder(event.folder)
            }
            is Event2.ImageIndexChanged -> {
                setState {
                    copy(imageIndex = event.index, updateBy = UpdateBy.PREVIEW_CHANGE)
                }
            }
            is Event2.BottomIndexChanged -> {
                setState {
                    copy(previewIndex = event.index, updateBy = UpdateBy.PREVIEW_CHANGE)
                }
            }
            is Event2.BackEvent -> {
                setEffect {
                    Effect2.Finish
                }
            }
            is Event2.ConfirmEvent -> {
                setEffect {
                    // Passes the live selectedMedias list as it stands now, not a snapshot.
                    Effect2.ShowPreview(currentState.selectedMedias)
                }
            }
            // the preview's own notice of an item leaving the selection: nothing for the model
            is Event2.UnselectItem -> {}
        }
    }

    private fun selectMedia(model: MediaModel) {
        // Flags are set on the model object itself, so every folder that holds the same object
        // sees the change.
        model.isSelect = true
        currentState.selectedMedias.add(model)
        // The item is added first, so the count includes it. With videoSelectLimit 1, picking a
        // video gives 1 >= 1, and every unselected item in every folder is disabled.
        if (isSelectLimitReached(model)) {
            disableUnselectable()
        } else if (currentState.selectedMedias.size == 1) {
            // 如果这是唯一选择的了，那么可以将可选的状态切换至类型。
            updateSelectableState(model)
        }
        if (MediaModelUtils.isVideo(model)) {
            setVideoState()
        } else {
            setImageState()
        }
    }

    private fun unselectMedia(model: MediaModel) {
        model.isSelect = false
        // The check runs before the removal, so a list that sits exactly at the limit still
        // matches. With imageSelectLimit 9 and nine images selected, 9 >= 9 holds and images
        // become selectable again while videos stay disabled.
        if (isSelectLimitReached(model)) {
            updateSelectableState(model)
        }
        currentState.selectedMedias.remove(model)
        if (currentState.selectedMedias.isEmpty()) {
            // Once nothing is selected, both types are enabled again and selectType goes back to
            // TYPE_ALL.
            enableAll()
            setNormalState()
        } else {
            setSameState()
        }
    }

    private fun isSelectLimitReached(model: MediaModel): Boolean {
        return if (MediaModelUtils.isVideo(model)) {
            // Counts every selected item, whatever its type, against the limit for the given
            // model's type.
            currentState.selectedMedias.size >= config.videoSelectLimit
        } else {
            currentState.selectedMedias.size >= config.imageSelectLimit
        }
    }

    /**
     * 将当前还未选择的媒体设置为不可选状态。
     */
    private fun disableUnselectable() {
        val folders = currentState.folders
        val selected = currentState.selectedMedias

        // Uses contains, so an item counts as selected when it equals a list entry. Selected items
        // keep their current isSelectEnable value.
        folders.forEach { folder ->
            folder.medias.filter {
                !selected.contains(it)
            }.forEach {
                it.isSelectEnable = false
            }
        }
    }

    private fun enableAll() {
        for (folder in currentState.folders) {
            for (media in folder.medias) {
                media.isSelectEnable = true
            }
        }
    }

    private fun updateSelectableState(model: MediaModel) {
        val folders = currentState.folders
        // Limits further picks to the type of the given model. It re-enables every item of that
        // type, including ones that disableUnselectable had turned off.
        if (MediaModelUtils.isVideo(model)) {
            // 如果这是视频，那么将所有的图像置为不可选状态，视频置为可选状态.
            for (folder in folders) {
                for (media in folder.medias) {
                    media.isSelectEnable = MediaModelUtils.isVideo(media)
                }
            }
        } else {
            // 反之，将视频设置为不可选状态
            for (folder in folders) {
                for (media in folder.medias) {
                    media.isSelectEnable = !MediaModelUtils.isVideo(media)
                }
            }
        }
    }

    fun loadMedia() {
        // Only TYPE_ALL and TYPE_IMAGE start a load. Any other type leaves loadState as it is and
        // never sends a load request.
        when (config.selectMediaType) {
            PublishSelectMediaType.TYPE_ALL -> {
                loadAllMedias()
            }
            PublishSelectMediaType.TYPE_IMAGE -> {
                loadAllImages()
            }
            else -> {
            }
        }
    }

    private fun loadAllMedias() {
        // LOADING is set right away, before the coroutine starts, so observers see it even if
        // loading fails at once.
        setState {
            copy(loadState = LoadState.LOADING, updateBy = UpdateBy.LOAD)
        }
        viewModelScope.launch (Dispatchers.Main) {
            try {
                val folders = mediaLoader.loadAllMedias()
                // An empty result sets EMPTY and keeps the previous folders in the state.
                if (folders.isEmpty()) {
                    setState {
                        copy(loadState = LoadState.EMPTY, updateBy = UpdateBy.LOAD)
                    }
                    return@launch
                }
                setState {
                    copy(loadState = LoadState.SUCCESS, folders = folders, updateBy = UpdateBy.LOAD)
                }
            } catch (e: Exception) {
                setState {
                    copy(loadState = LoadState.ERROR, updateBy = UpdateBy.LOAD)
                }
            }
        }
    }

    private fun loadAllImages() {
        setState {
            copy(loadState = LoadState.LOADING, updateBy = UpdateBy.LOAD)
        }
        // Same flow as loadAllMedias, but it asks the loader for images only.
        viewModelScope.launch (Dispatchers.Main) {
            try {
                val folders = mediaLoader.loadAllImages()
                if (folders.isEmpty()) {
                    setState {
                        copy(loadState = LoadState.EMPTY, updateBy = UpdateBy.LOAD)
                    }
                    return@launch
                }
                setState {
                    copy(loadState = LoadState.SUCCESS, folders = folders, updateBy = UpdateBy.LOAD)
                }
            } catch (e: Exception) {
                setState {
                    copy(loadState = LoadState.ERROR, updateBy = UpdateBy.LOAD)
                }
            }
        }
    }

    private fun setNewFolder(model: MediaFolderModel) {
        setState {
            // Flipping selectEnabled makes each album switch produce a state that differs from the
            // one before.
            copy(folder = model, updateBy = UpdateBy.SELECT_ALBUM, selectEnabled = !this.selectEnabled)
        }
    }

    private fun setSameState() {
        setState {
            // Changes only the toggle and updateBy, so observers redraw the selection flags that
            // were mutated in place.
            copy(selectEnabled = !this.selectEnabled, updateBy = UpdateBy.SELECT_MEDIA)
        }
    }

    private fun setImageState() {
        setState {
            // Like the other selection setters, it negates selectEnabled, so that field alternates
            // on every selection change rather than holding a fixed meaning.
            copy(selectType = PublishSelectMediaType.TYPE_IMAGE, updateBy = UpdateBy.SELECT_MEDIA, selectEnabled = !this.selectEnabled)
        }
    }

    private fun setVideoState() {
        setState {
            copy(selectType = PublishSelectMediaType.TYPE_VIDEO, updateBy = UpdateBy.SELECT_MEDIA, selectEnabled = !this.selectEnabled)
        }
    }

    /**
     * 设置到默认状态。
     */
    private fun setNormalState() {
        setState {
            copy(selectType = PublishSelectMediaType.TYPE_ALL, updateBy = UpdateBy.SELECT_MEDIA, selectEnabled = !this.selectEnabled)
        }
    }
}

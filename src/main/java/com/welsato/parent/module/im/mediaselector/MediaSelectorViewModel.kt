/*
 * Holds the state of a media picker and applies user events to it. The UI sends MediaSelectorEvent
 * values to handleEvent, which either changes MediaSelectorState through setState or emits a
 * one-off MediaSelectorEffect through setEffect. Selection is tracked by mutating MediaModel flags
 * and the selectedMedias list in place, and then a copied state is pushed so observers see the
 * change. loadMedia must be called before folders appear, and it fills state asynchronously
 * through MediaFolderLoader. Every method first offers its call to PatchProxy.proxy and returns
 * that result instead when isSupported is true.
 */
package com.welsato.parent.module.im.mediaselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEffect
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorState
import com.welsato.parent.module.im.mediaselector.base.Config
import com.welsato.parent.module.im.mediaselector.base.IMSelectMediaType
import com.welsato.parent.module.im.mediaselector.loader.MediaFolderLoader
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaFolderModel
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Config comes from the factory and is read for the selection limit and for which media kind to
 * load; state, events and effects are typed by MediaSelectorContract.
 */
class MediaSelectorViewModel(val config: Config) :
    BaseViewModel<MediaSelectorState, MediaSelectorEvent, MediaSelectorEffect>() {
    /**
     * Builds a MediaSelectorViewModel with the given Config, so ViewModelProvider can create it
     * with a constructor argument.
     */
    class ViewModeFactory(private val config: Config) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Pattern used in every method here: the arguments, the receiver, the shared
            // changeQuickRedirect, a false flag and a per-site integer go to PatchProxy.proxy, and
            // a supported result replaces the normal body.
            val result = PatchProxy.proxy(
                arrayOf(
                    modelClass
                ),
                this,
                changeQuickRedirect,
                false,
                21810
            )
            if (result.isSupported) {
                return result.result as T
            }
            // Ignores modelClass and always builds this type; the unchecked cast fails only if the
            // provider asks for a different class.
            return MediaSelectorViewModel(config) as T
        }

    }

    /**
     * A single static field shared by all instances, starting as null, and passed into every
     * PatchProxy.proxy call in this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Exposed as a plain Java field; loadAllMedias and loadAllImages are its only callers here.
     */
    @JvmField
    val loader = MediaFolderLoader()

    // 构建初始状态
    override fun createInitialState(): MediaSelectorState {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            21848
        )
        if (result.isSupported) {
            return result.result as MediaSelectorState
        }
        // Uses the contract's default constructor values; the loaders later replace loadState and
        // folders.
        return MediaSelectorState()
    }

    // 事件处理流程
    override fun handleEvent(event: MediaSelectorEvent) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(event),
                this,
                changeQuickRedirect,
                false,
                21838
            ).isSupported
        ) {
            return
        }
        // Logs only events that get past the PatchProxy check.
        HLogger.tag("MediaSelectorViewModel").d("handle event: $event")
        when (event) {
            is MediaSelectorEvent.SelectEvent -> {
                // Selection is applied before the effect is queued, so by the time ShowError is
                // observed, the media is already in selectedMedias.
                selectMedia(event.media)
                setEffect {
                    val result = PatchProxy.proxy(
                        arrayOf<Any?>(),
                        this,
                        changeQuickRedirect,
                        false,
                        21811
                    )
                    if (result.isSupported) {
                        return@setEffect result.result as MediaSelectorEffect
                    }
                    return@setEffect MediaSelectorEffect.ShowError(event.media)
                }
            }
            is MediaSelectorEvent.CancelSelectEvent -> {
                // Read before deselectMedia removes the item, because afterwards indexOf would
                // return -1. For example, with [a, b, c] and cancel b, index is 1. A media not in
                // the list gives -1 here too.
                val index = currentState.selectedMedias.indexOf(event.media)
                deselectMedia(event.media)

                setEffect {
                    val result = PatchProxy.proxy(
                        arrayOf<Any?>(),
                        this,
                        changeQuickRedirect,
                        false,
                        21812
                    )
                    if (result.isSupported) {
                        return@setEffect result.result as MediaSelectorEffect
                    }
                    return@setEffect MediaSelectorEffect.PreviewSelection(event.media, index)
                }
            }
            is MediaSelectorEvent.EditEvent -> {
                // EditEvent and PreviewEvent differ only in the OpenBy value that the preview
                // receives.
                setEffect {
                    val result = PatchProxy.proxy(
                        arrayOf<Any?>(),
                        this,
                        changeQuickRedirect,
                        false,
                        21813
                    )
                    if (result.isSupported) {
                        return@setEffect result.result as MediaSelectorEffect
                    }
                    return@setEffect MediaSelectorEffect.OpenPreview(OpenBy.SELECT_IMAGE)
                }
            }
            is MediaSelectorEvent.PreviewEvent -> {
                setEffect {
                    val result = PatchProxy.proxy(
                        arrayOf<Any?>(),
                        this,
                        changeQuickRedirect,
                        false,
                        21814
                    )
                    if (result.isSupported) {
                        return@setEffect result.result as MediaSelectorEffect
                    }
                    return@setEffect MediaSelectorEffect.OpenPreview(OpenBy.SELECT_BUTTON)
                }
            }
            is MediaSelectorEvent.SelectAlbumEvent -> {
                selectFolder(event.folder)
            }
            is MediaSelectorEvent.PreviewPositionEvent -> {
                // Changes only previewPosition; updateBy PREVIEW_CHANGE lets observers tell this
                // apart from load and selection updates.
                setState {
                    val result = PatchProxy.proxy(
                        arrayOf<Any?>(this),
                        this@MediaSelectorViewModel,
                        changeQuickRedirect,
                        false,
                        21815
                    )
                    if (result.isSupported) {
                        return@setState result.result as MediaSelectorState
                    }
                    copy(previewPosition = event.position, updateBy = UpdateBy.PREVIEW_CHANGE)
                }
            }
            is MediaSelectorEvent.PreviewPageEvent -> {
                setState {
                    val result = PatchProxy.proxy(
                        arrayOf<Any?>(this),
                        this@MediaSelectorViewModel,
                        changeQuickRedirect,
                        false,
                        21816
                    )
                    if (result.isSupported) {
                        return@setState result.result as MediaSelectorState
                    }
                    copy(previewPage = event.page, updateBy = UpdateBy.PREVIEW_CHANGE)
                }
            }
            is MediaSelectorEvent.BackEvent -> {
                // Unlike the other effect lambdas, this one has no PatchProxy check.
                setEffect { MediaSelectorEffect.Finish }
            }
            is MediaSelectorEvent.ConfirmEvent -> {
                setEffect {
                    val result = PatchProxy.proxy(
                        arrayOf<Any?>(),
                        this,
                        changeQuickRedirect,
                        false,
                        21817
                    )
                    if (result.isSupported) {
                        return@setEffect result.result as MediaSelectorEffect
                    }
                    // currentState is read when the lambda runs, and the list object handed over
                    // is the same one that selectMedia and deselectMedia mutate.
                    return@setEffect MediaSelectorEffect.SelectionResult(currentState.selectedMedias)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Mutates the media and the state's list in place, then pushes a copied state whose mediaType
     * follows the kind just selected. The add must come before the limit check so the new item
     * counts: with mediaSelectLimit 9, the ninth add makes the size 9, and the other media are
     * disabled.
     */
    private fun selectMedia(media: MediaModel) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(media),
                this,
                changeQuickRedirect,
                false,
                21849
            ).isSupported
        ) {
            return
        }
        media.isSelect = true
        // No duplicate check, so selecting the same media twice adds it twice and counts twice
        // toward the limit.
        currentState.selectedMedias.add(media)
        if (isSelectLimitReached()) {
            disableUnselectableMedias()
        }
        // The last media selected decides mediaType, whichever kind came before it.
        if (MediaTypes.isVideo(media)) {
            setVideoState()
        } else {
            setImageState()
        }

    }

    /**
     * The limit is checked before removal, so it sees the count that still includes this media.
     * With limit 9 and 9 selected, every media is re-enabled, and then the size drops to 8.
     */
    private fun deselectMedia(media: MediaModel) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(media),
                this,
                changeQuickRedirect,
                false,
                21839
            ).isSupported
        ) {
            return
        }
        media.isSelect = false
        if (isSelectLimitReached()) {
            enableAllMedias()
        }
        // remove drops only the first equal element, so a doubly added media leaves one copy
        // behind.
        currentState.selectedMedias.remove(media)
        // An empty selection resets mediaType to TYPE_ALL; otherwise mediaType is kept and only
        // the toggle is flipped.
        if (currentState.selectedMedias.isEmpty()) {
            setNormalState()
        } else {
            setSameState()
        }
    }

    /**
     * Uses >= so a size at or above the limit both count; a limit of 0 or less makes this true
     * even with nothing selected.
     */
    private fun isSelectLimitReached(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            21844
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return currentState.selectedMedias.size >= config.mediaSelectLimit
    }

    /**
     * Walks every folder in state and disables each media not found in the selection, using
     * contains and therefore equals. Media already selected keep their flag, so they can still be
     * deselected.
     */
    private fun disableUnselectableMedias() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                21841
            ).isSupported
        ) {
            return
        }

        val folders = currentState.folders
        val selected = currentState.selectedMedias
        folders.forEach { folder ->
            val medias = folder.medias
            medias.filterNot { selected.contains(it) }.forEach { it.isSelectEnable = false }
        }
    }

    /**
     * Sets the flag on every media in every folder, selected ones included, so nothing stays
     * disabled after the count falls below the limit.
     */
    private fun enableAllMedias() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                21850
            ).isSupported
        ) {
            return
        }

        currentState.folders.forEach { folder ->
            folder.medias.forEach { it.isSelectEnable = true }
        }
    }

    /**
     * Nothing loads until this is called; it is not called from construction. The outcome arrives
     * later through loadState.
     */
    fun loadMedia() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                21851
            ).isSupported
        ) {
            return
        }

        when (config.selectMediaType) {
            IMSelectMediaType.TYPE_ALL -> loadAllMedias()
            IMSelectMediaType.TYPE_IMAGE -> loadAllImages()
            else -> {
                // other types load nothing
            }
        }
    }

    /**
     * LOADING is set synchronously before the coroutine starts, so observers see it even if
     * loading fails at once.
     */
    private fun loadAllMedias() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                21837
            ).isSupported
        ) {
            return
        }

        setState {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(this),
                this@MediaSelectorViewModel,
                changeQuickRedirect,
                false,
                21825
            )
            if (result.isSupported) {
                return@setState result.result as MediaSelectorState
            }
            copy(loadState = LoadState.LOADING, updateBy = UpdateBy.LOAD)
        }

        // Runs on the main dispatcher; any move off the main thread is up to MediaFolderLoader.
        // The job is tied to viewModelScope and ends with the ViewModel.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val folders = loader.loadAll()
                // An empty result sets EMPTY and leaves the previous folders in state untouched.
                if (folders.isEmpty()) {
                    setState {
                        val result = PatchProxy.proxy(
                            arrayOf<Any?>(this),
                            this@MediaSelectorViewModel,
                            changeQuickRedirect,
                            false,
                            21826
                        )
                        if (result.isSupported) {
                            return@setState result.result as MediaSelectorState
                        }
                        copy(loadState = LoadState.EMPTY, updateBy = UpdateBy.LOAD)
                    }
                } else {
                    setState {
                        val result = PatchProxy.proxy(
                            arrayOf<Any?>(this),
                            this@MediaSelectorViewModel,
                            changeQuickRedirect,
                            false,
                            21827
                        )
                        if (result.isSupported) {
                            return@setState result.result as MediaSelectorState
                        }
                        // Only this branch replaces folders, together with SUCCESS.
                        copy(loadState = LoadState.SUCCESS, folders = folders, updateBy = UpdateBy.LOAD)
                    }
                }
            } catch (e: Exception) {
                // Any Exception ends in ERROR, including a CancellationException raised when
                // viewModelScope is cancelled.
                setState {
                    val result = PatchProxy.proxy(
                        arrayOf<Any?>(this),
                        this@MediaSelectorViewModel,
                        changeQuickRedirect,
                        false,
                        21828
                    )
                    if (result.isSupported) {
                        return@setState result.result as MediaSelectorState
                    }
                    copy(loadState = LoadState.ERROR, updateBy = UpdateBy.LOAD)
                }
            }
        }
    }

    /**
     * Same LOADING, then EMPTY, SUCCESS or ERROR sequence as loadAllMedias, but filled from
     * loader.loadImages().
     */
    private fun loadAllImages() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                21852
            ).isSupported
        ) {
            return
        }

        setState {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(this),
                this@MediaSelectorViewModel,
                changeQuickRedirect,
                false,
                21818
            )
            if (result.isSupported) {
                return@setState result.result as MediaSelectorState
            }
            copy(loadState = LoadState.LOADING, updateBy = UpdateBy.LOAD)
        }

        viewModelScope.launch(Dispatchers.Main) {
            try {
                val folders = loader.loadImages()
                if (folders.isEmpty()) {
                    setState {
                        val result = PatchProxy.proxy(
                            arrayOf<Any?>(this),
                            this@MediaSelectorViewModel,
                            changeQuickRedirect,
                            false,
                            21819
                        )
                        if (result.isSupported) {
                            return@setState result.result as MediaSelectorState
                        }
                        copy(loadState = LoadState.EMPTY, updateBy = UpdateBy.LOAD)
                    }
                } else {
                    setState {
                        val result = PatchProxy.proxy(
                            arrayOf<Any?>(this),
                            this@MediaSelectorViewModel,
                            changeQuickRedirect,
                            false,
                            21820
                        )
                        if (result.isSupported) {
                            return@setState result.result as MediaSelectorState
                        }
                        copy(loadState = LoadState.SUCCESS, folders = folders, updateBy = UpdateBy.LOAD)
                    }
                }
            } catch (e: Exception) {
                setState {
                    val result = PatchProxy.proxy(
                        arrayOf<Any?>(this),
                        this@MediaSelectorViewModel,
                        changeQuickRedirect,
                        false,
                        21821
                    )
                    if (result.isSupported) {
                        return@setState result.result as MediaSelectorState
                    }
                    copy(loadState = LoadState.ERROR, updateBy = UpdateBy.LOAD)
                }
            }
        }
    }

    /**
     * Changes the folder shown, but leaves selectedMedias and every media flag as they were.
     */
    private fun selectFolder(folder: MediaFolderModel) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(folder),
                this,
                changeQuickRedirect,
                false,
                21847
            ).isSupported
        ) {
            return
        }

        setState {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(this),
                this@MediaSelectorViewModel,
                changeQuickRedirect,
                false,
                21833
            )
            if (result.isSupported) {
                return@setState result.result as MediaSelectorState
            }
            // selectEnabled is inverted, not set, so its value depends on how many updates came
            // before; two calls in a row bring it back to where it started.
            copy(
                currentFolder = folder,
                selectEnabled = !selectEnabled,
                updateBy = UpdateBy.SELECT_ALBUM
            )
        }
    }

    /**
     * Keeps the current mediaType and flips selectEnabled, so a new state is emitted while the
     * selection still holds media.
     */
    private fun setSameState() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                21846
            ).isSupported
        ) {
            return
        }
        setState {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(this),
                this@MediaSelectorViewModel,
                changeQuickRedirect,
                false,
                21835
            )
            if (result.isSupported) {
                return@setState result.result as MediaSelectorState
            }
            copy(selectEnabled = !selectEnabled, updateBy = UpdateBy.SELECT_MEDIA)
        }
    }

    /**
     * Called after an image is selected; sets TYPE_IMAGE and flips the same toggle as the other
     * selection updates.
     */
    private fun setImageState() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                21845
            ).isSupported
        ) {
            return
        }
        setState {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(this),
                this@MediaSelectorViewModel,
                changeQuickRedirect,
                false,
                21832
            )
            if (result.isSupported) {
                return@setState result.result as MediaSelectorState
            }
            copy(
                mediaType = IMSelectMediaType.TYPE_IMAGE,
                selectEnabled = !selectEnabled,
                updateBy = UpdateBy.SELECT_MEDIA
            )
        }
    }

    /**
     * Called after a video is selected; sets TYPE_VIDEO and flips the toggle.
     */
    private fun setVideoState() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                21840
            ).isSupported
        ) {
            return
        }

        setState {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(this),
                this@MediaSelectorViewModel,
                changeQuickRedirect,
                false,
                21836
            )
            if (result.isSupported) {
                return@setState result.result as MediaSelectorState
            }
            copy(
                mediaType = IMSelectMediaType.TYPE_VIDEO,
                selectEnabled = !selectEnabled,
                updateBy = UpdateBy.SELECT_MEDIA
            )
        }
    }

    /**
     * Called once the selection is empty; TYPE_ALL sets mediaType back to the unrestricted kind as
     * the selection clears.
     */
    private fun setNormalState() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                21842
            ).isSupported
        ) {
            return
        }

        setState {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(this),
                this@MediaSelectorViewModel,
                changeQuickRedirect,
                false,
                21834
            )
            if (result.isSupported) {
                return@setState result.result as MediaSelectorState
            }
            copy(
                mediaType = IMSelectMediaType.TYPE_ALL,
                selectEnabled = !selectEnabled,
                updateBy = UpdateBy.SELECT_MEDIA
            )
        }
    }
}

/*
 * Backs a sticker list screen: it holds the list, UI state, event and download-state LiveData, and
 * turns a click request into a selection event plus an apply, download or fetch dispatch.
 * handleRequest first checks whether the effect is already selected (or checked, in multi-select),
 * posts a StickerSelectionEvent, and then takes the first path that applies: apply at once, start
 * a download, or update the tag and dispatch a fetch request. Subclasses supply selectEffect for
 * the cached-pool case and may override createPositionMapper. getEffectPosition reads an index
 * that subclasses must rebuild whenever they publish a new list.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.jedi.arch.JediEvent
import com.ss.android.ugc.aweme.sticker.dispatcher.ClickController
import com.ss.android.ugc.aweme.sticker.dispatcher.request.RequestSource
import com.ss.android.ugc.aweme.sticker.extension.StickerExtensions
import com.ss.android.ugc.aweme.sticker.extension.createDispatchRequest
import com.ss.android.ugc.aweme.sticker.fetcher.StickerFetcher
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.presenter.StickerSelectionEvent
import com.ss.android.ugc.aweme.sticker.repository.internals.downloader.EffectDownloadUtils
import com.ss.android.ugc.aweme.sticker.view.internal.StickerTagHandler
import com.ss.android.ugc.effectmanager.effect.listener.IUpdateTagListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.repository.api.CommonDataState
import com.ss.android.ugc.tools.view.base.HumbleViewModel
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import io.reactivex.disposables.CompositeDisposable

/**
 * BaseStickerListViewModel
 *
 * @see StickerListViewModel
 */
internal abstract class BaseStickerListViewModel(
    lifecycleOwner: LifecycleOwner,
    protected val stickerDataManager: StickerDataManager,
    private val clickController: ClickController,
    private val tagHandler: StickerTagHandler
) : HumbleViewModel(lifecycleOwner), StickerListActions<Effect> {

    /**
     * Cleared in onCleared, so anything added here is released when the view model ends.
     */
    private val disposables = CompositeDisposable()

    /** Map of effect to download state */
    val effectStateMap = MutableLiveData<Map<Effect, Pair<CommonDataState, Int>>>()

    /**
     * Backing store for downloadStates; outside code only sees it as read-only LiveData.
     */
    private val downloadStateData = MutableLiveData<Triple<Effect, CommonDataState, Int>>()

    /** Effect list */
    protected val effectListData = MutableLiveData<List<Effect>>()

    /** common ui state */
    protected val uiStateData = MutableLiveData<CommonUiState>()

    /**
     * Backing store for eventData, kept private so only this class can post events.
     */
    private val eventLiveData = MutableLiveData<JediEvent<Effect>>()

    /** live data of events */
    override val eventData: LiveData<JediEvent<Effect>>
        get() = eventLiveData

    /**
     * Passed with every fetch request that handleRequest dispatches for an effect that is neither
     * selected nor downloading; it overrides no members.
     */
    private val fetchCallback = object : StickerFetcher.StickerFetchCallback {
    }

    /** @see StickerListActions.downloadStates */
    override val downloadStates: LiveData<Triple<Effect, CommonDataState, Int>>
        get() = downloadStateData

    /** @see StickerListActions.effectList */
    override val effectList: LiveData<List<Effect>>
        get() = effectListData

    /** @see StickerListActions.uiState */
    override val uiState: LiveData<CommonUiState>
        get() = uiStateData

    /** @see StickerListActions.queryDownloadState */
    override fun queryDownloadState(data: Effect): Pair<CommonDataState, Int> =
        effectStateMap.value?.get(data) ?: defaultDownloadState(data)

    /**
     * Fallback used when effectStateMap has no entry for the effect. For example, an effect that
     * is absent from the map and not on disk yields (NOT_DOWNLOAD, 0), while one already on disk
     * yields (UNKNOWN, 0).
     */
    private fun defaultDownloadState(effect: Effect): Pair<CommonDataState, Int> =
        if (stickerDataManager.stickerRepository.downloadChecker.isDownloaded(effect)) {
            Pair(CommonDataState.UNKNOWN, 0)
        } else {
            Pair(CommonDataState.NOT_DOWNLOAD, 0)
        }

    /**
     * Ends in exactly one of three outcomes: an immediate apply, or nothing at all, when the
     * effect is already selected; a download when startDownload accepts it; otherwise a tag update
     * plus a fetch dispatch. The selection event is posted first in every case.
     */
    override fun handleRequest(request: EffectRequest<Effect>) {
        val effect = request.effect
        val position = request.position
        val categoryPosition = request.categoryPosition
        val autoApply = request.autoApply
        val isMultiSelect = request.isMultiSelect
        val useCachedPool = request.useCachedPool
        val bundle = request.bundle
        val options = request.options
        val onStartAction = request.onStartAction
        val onFailedAction = request.onFailedAction

        // Single-select mode asks whether the effect is the selected one, while multi-select asks
        // whether it is among the checked ones.
        val isAlreadyDownloaded = if (!isMultiSelect) {
            StickerExtensions.isEffectSelected(stickerDataManager, effect)
        } else {
            StickerExtensions.isEffectChecked(stickerDataManager, effect)
        }
        // The event reports auto-apply only when both flags hold. For example, autoApply = true on
        // an unselected effect posts false.
        val autoApplyActual = autoApply && isAlreadyDownloaded

        // fire trigger event
        stickerDataManager.selectionEvents.post(
            StickerSelectionEvent(
                effect,
                categoryPosition,
                position,
                autoApplyActual,
                isMultiSelect
            )
        )

        // A selected effect never reaches the download or fetch steps. If autoApply is false,
        // nothing happens beyond the event.
        if (isAlreadyDownloaded) {
            //  when sticker is already downloaded, apply it immediately.
            if (autoApply) {
                // Runs before the dispatch, so callers can react before the apply request goes
                // out.
                onStartAction?.invoke()
                clickController.dispatch(
                    effect.createDispatchRequest(
                        position = position,
                        source = RequestSource.UI_CLICK,
                        bundle = bundle
                    )
                )
            }
            return
        }

        // A true result means the download was started here, so neither onFailedAction nor the
        // fetch dispatch runs.
        if (EffectDownloadUtils.startDownload(stickerDataManager, effect)) {
            return
        }

        // Reached only when the effect is not selected and startDownload returned false.
        onFailedAction?.invoke()
        // The listener is a no-op, so the outcome of the tag update is not waited for or checked.
        tagHandler.updateTag(effect, IUpdateTagListener { })
        // Fetching sticker not downloaded to local.
        clickController.dispatch(
            effect.createDispatchRequest(
                position = position,
                source = RequestSource.UI_CLICK,
                assetItem = if (useCachedPool) {
                    // Only the cached-pool path asks the subclass for an effect; the result may be
                    // null when no match is found.
                    selectEffect(request)
                } else {
                    null
                },
                bundle = bundle,
                fetchCallback = fetchCallback,
                options = options,
                categoryPosition = categoryPosition
            )
        )
    }

    /** Select effect from given position */
    protected abstract fun selectEffect(request: EffectRequest<Effect>): Effect?

    override fun getEffectPosition(effect: Effect?): Int =
        positionMapper.getPosition(effect)

    /**
     * Create position mapper for current list
     */
    protected open fun createPositionMapper(): EffectPositionMapper<Effect> = EffectPositionIndex()

    /** Position mapper */
    protected val positionMapper: EffectPositionMapper<Effect> by lazy { createPositionMapper() }

    /** position index */
    private class EffectPositionIndex : EffectPositionMapper<Effect> {
        private val idIndex = HashMap<String, Int>()
        private val resIndex = HashMap<String, Int>()

        /**
         * The effect id is tried first, and the resource id only if the id is not indexed. For
         * example, if the id is missing from idIndex and the resource id sits at 3, the result is
         * 3. A null effect, an empty resource id, or no match gives -1.
         */
        override fun getPosition(effect: Effect?): Int {
            if (effect == null) {
                return -1
            }
            return idIndex[effect.getEffectId()]
                ?: if (TextUtils.isEmpty(effect.getResourceId())) {
                    -1
                } else {
                    resIndex[effect.getResourceId()] ?: -1
                }
        }

        /**
         * Both maps are emptied and refilled from scratch. Null entries and empty ids are skipped,
         * but they still take up an index, so in [A, null, B] B maps to 2. When two entries share
         * a key, the later index wins.
         */
        override fun rebuildIndex(list: List<Effect?>) {
            if (list.isEmpty()) {
                clear()
                return
            }
            clear()
            list.forEachIndexed { index, effect ->
                if (effect != null) {
                    if (!TextUtils.isEmpty(effect.getEffectId())) {
                        idIndex[effect.getEffectId()] = index
                    }
                    if (!TextUtils.isEmpty(effect.getResourceId())) {
                        resIndex[effect.getResourceId()] = index
                    }
                }
            }
        }

        fun clear() {
            idIndex.clear()
            resIndex.clear()
        }
    }

    /**
     * Runs the superclass cleanup first, then releases the disposables.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}

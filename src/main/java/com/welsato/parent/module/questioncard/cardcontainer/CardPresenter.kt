/*
 * Keeps the context, view, page, arguments and selected index in nullable fields. The host sets
 * these through bindContext, attachView and loadPage. Without a view, card lookups return null;
 * without a page, re-cut searches do nothing. submitCutRequest sends a search; when an item comes
 * back, it runs onPreCut and onReplaced, swaps the item into the page, rebinds the card and calls
 * onCollapsedIfHidden. The Rx subscriptions sit in one CompositeDisposable that release clears.
 * isVisible follows onShow, onVisible, onHide and a hidden sheet state.
 */
package com.welsato.parent.module.questioncard.cardcontainer

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.common.rx.ioMain
import com.welsato.common.track.ITrackHandler
import com.welsato.h.item.proto.PB_Item
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.homeworkcorrection.newitemsearch.SearchCutRequest
import com.welsato.parent.module.questioncard.questionitem.QuestionItemCallback
import io.reactivex.disposables.CompositeDisposable

/**
 * Drives a card sheet of one search page: a card for each displayed item. A box re-cut on the photo
 * is searched again; its answer replaces the card's item, after [onPreCut] is told of the new box
 * and before [onReplaced] updates the photo.
 */
open class CardPresenter(
    private val host: Any?,
    private val onReplaced: (Int, Long, Long, Model_ImageSearch.ImageSearchItem) -> Unit,
    private val onPreCut: (Int, List<Model_ImageSearch.ImageSearchPoint>) -> Unit,
    private val onCollapsedIfHidden: () -> Unit
) {
    var nextHandler: ITrackHandler? = null

    private var context: Context? = null
    private var view: CardContainerView? = null
    private var page: Model_ImageSearch.ImageSearchPage? = null
    private var arguments: Bundle? = null
    private var selectedIndex: Int? = null
    private val requests = CompositeDisposable()

    /** Whether the sheet is on screen, as the host last said. */
    var isVisible = false
        private set

    /**
     * host is typed Any?, so a host that does not implement CardContainerListener gives null here
     * and every listener call is skipped.
     */
    fun getListener(): CardContainerListener? = host as? CardContainerListener

    fun bindContext(context: Context) {
        this.context = context
    }

    fun attachView(view: CardContainerView) {
        this.view = view
    }

    open fun onBind() {}

    fun loadPage(page: Model_ImageSearch.ImageSearchPage?, bundle: Bundle?) {
        this.page = page
        this.arguments = bundle
    }

    fun getPage(): Model_ImageSearch.ImageSearchPage? = page

    /**
     * True only when at least one item has display set. A null page, null items or all items
     * hidden all give false.
     */
    fun isDataReady(): Boolean = page?.items?.any { it.display } == true

    /** With nothing to show the host hears of no result; otherwise that the cards are shown. */
    fun prepareItems() {
        if (isDataReady()) getListener()?.onCardsShown() else getListener()?.onSearchNoResult()
    }

    fun selectItem(index: Int?) {
        selectedIndex = index
    }

    open fun getTopView(): View? = null

    open fun onTopViewAttached() {}

    fun getItemCallback(): QuestionItemCallback = QuestionItemCallback()

    open fun onSheetState(state: Int, callback: QuestionItemCallback?) {
        // Only the hidden state changes visibility here; every other state leaves isVisible as it
        // was.
        if (state == BottomSheetBehavior.STATE_HIDDEN) isVisible = false
    }

    fun getCardAt(index: Int): QuestionItemCallback? = view?.getItemAt(index)

    /**
     * With no view attached, the sheet is reported as hidden.
     */
    fun getCardState(): Int = view?.getBehaviorState() ?: BottomSheetBehavior.STATE_HIDDEN

    fun selectPage(index: Int) {
        selectedIndex = index
        view?.setCurItemAt(index)
    }

    fun onShow() {
        isVisible = true
    }

    fun onVisible() {
        isVisible = true
    }

    /**
     * The reason is not used; every hide clears isVisible.
     */
    fun onHide(reason: Any?) {
        isVisible = false
    }

    /** Searches the re-cut box; no answer tells the host there is no result. */
    fun submitCutRequest(request: SearchCutRequest) {
        // The request is dropped with no callback when there is no page or request.index is
        // outside the items.
        val page = page ?: return
        val old = page.items?.getOrNull(request.index) ?: return
        val req = PB_Item.SubmitItemSearchV2Req().apply {
            searchId = page.searchId
            image = request.imageUri
            points = request.region
            relativePoints = request.region.map {
                Model_Common.CoordinatePoint().apply {
                    // maxOf(1, …) keeps a zero width or height from dividing by zero; with width
                    // 0, x is sent unchanged.
                    x = it.x / maxOf(1, request.imageWidth)
                    y = it.y / maxOf(1, request.imageHeight)
                }
            }
        }
        requests.add(Pb_Service.submitSearchItemV3RxJava(req)
            .ioMain()
            .subscribe({ resp ->
                val found = resp.result?.pages?.firstOrNull()?.items?.firstOrNull()
                if (found == null) {
                    getListener()?.onSearchNoResult()
                } else {
                    onPreCut(request.index, found.cutFrame?.points.orEmpty())
                    // old's ids are captured before the item is replaced, so onReplaced gets the
                    // old ids together with the new item.
                    onReplaced(request.index, old.searchItemId, old.searchCorrectId, found)
                    // The page's list is changed in place, so getPage then returns the new item at
                    // that index.
                    page.items[request.index] = found
                    // The card is rebound with its own current arguments, not the ones given to
                    // loadPage.
                    getCardAt(request.index)?.onItemBundle(found, getCardAt(request.index)?.arguments)
                    onCollapsedIfHidden()
                }
            }, { getListener()?.onSearchNoResult() }))
    }

    fun onDetach() {
        // After this, getCardAt returns null and selectPage only records the index.
        view = null
    }

    fun release() {
        // clear disposes pending searches so their callbacks do not run, and leaves the container
        // usable for later requests.
        requests.clear()
        context = null
    }
}

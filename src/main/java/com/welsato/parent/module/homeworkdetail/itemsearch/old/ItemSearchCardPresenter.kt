/*
 * Runs one image item search when the card is created, then shows either the result page or a
 * retry layer. onCreate reads the request from the arguments and hides the content. It then
 * submits the request through Pb_Service, maps the response into a SearchDataWrapper and hands it
 * to SearchObserver. The observer stores the banner ads and video style on the presenter, then
 * either fills and shows the page or falls back to the retry view. Every outcome closes the
 * QuestionCardTracker request opened in submitSearch, and retrying repeats the whole path from
 * onCreate.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.old

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.PageStack2
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.h.item.proto.PB_Item
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1.ImageSearchCardContainer
import com.welsato.parent.module.homeworkdetail.itemsearch.PhotoSearchTracker
import com.welsato.parent.module.homeworkdetail.itemsearch.SearchDataWrapper
import com.welsato.parent.module.questioncard.base.cardcontainer.CardContainerCallback
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerView
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemController
import io.reactivex.functions.Function

class ItemSearchCardPresenter(private val containerListener: CardContainerCallback) : ImageSearchCardContainer() {

    /**
     * Request image captured in onCreate; only reported by logShowEvent when the search yields
     * nothing usable.
     */
    private var image: String? = null
    private var bannerAd: Model_Ops.BannerAd? = null
    private var commercialBannerAd: Model_Ops.BannerAd? = null
    /**
     * Written through addPendingPosition from the response settings; stays 0 until a response has
     * been handled.
     */
    private var itemVideoStyle: Int = 0

    internal fun setBannerAd(banner: Model_Ops.BannerAd?) {
        bannerAd = banner
    }

    /**
     * Returns the banner stored by setBannerAd; null before any response or when the response
     * carried none.
     */
    internal fun takeElapsedTime(): Model_Ops.BannerAd? {
        return bannerAd
    }

    internal fun setCommercialBannerAd(commercialAd: Model_Ops.BannerAd?) {
        commercialBannerAd = commercialAd
    }

    internal fun getCommercialBannerAd(): Model_Ops.BannerAd? {
        return commercialBannerAd
    }

    internal fun addPendingPosition(position: Int) {
        itemVideoStyle = position
    }

    internal fun getItemVideoStyle(): Int {
        return itemVideoStyle
    }

    override fun attach(view: QuestionCardContainerView) {
        super.attach(view)
        // The cast requires the attached view to be a DialogFragment, otherwise it throws; status
        // bar styling is skipped while the dialog or its window is still null.
        val dialog = view as DialogFragment
        dialog.dialog?.window?.let {
                    StatusBarUtils.quickWhiteStatusWithLightMode(it)
                }
    }

    override fun createLayerView(context: Context): View =
            LayoutInflater.from(context)
                    .inflate(R.layout.homeworkdetail_layout_singleitem_extra_layer, null).also {
                        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        lp.leftMargin = dp2px(16f)
                        lp.rightMargin = dp2px(16f)
                        lp.topMargin = dp2px(22f)
                        it.layoutParams = lp
                    }

    override fun onCreate() {
        // A missing or differently typed argument falls back to an empty request, which is still
        // submitted.
        val request = getArguments()?.getSerializable("extra_request_bean")
                as? PB_Item.SubmitItemSearchV2Req ?: PB_Item.SubmitItemSearchV2Req()
        // Content stays hidden until handleSearchResult gets a usable page and calls showContent.
        getView().hideContent()
        image = request.image
        submitSearch(request)
    }

    private fun submitSearch(request: PB_Item.SubmitItemSearchV2Req) {
        // Each begin is matched by exactly one endDataRequest, either in onError or in
        // handleSearchResult.
        QuestionCardTracker.beginDataRequest()

        PhotoSearchTracker.startTracking()
        // The mapper only sees successful responses, which is why it logs the result as true.
        val searchObservable = Pb_Service.submitSearchItemV3RxJava(request).map(SearchResultMapper)

        val resObservable = bindObservableLifeCycle(searchObservable.ioMain())

        resObservable.subscribe(SearchObserver(this))
    }

    private fun trackCardType(page: Model_ImageSearch.ImageSearchPage?) {
        // Defaults to other when there is no page. A positive matrixPageId wins first; otherwise
        // nested items exceeding top-level items means similar results, e.g. 2 items holding 3
        // each gives 6 > 2, while 1 each gives 2, not > 2, so other.
        var cardType = "other"
        if (page != null) {
            var itemCount = 0
            for (searchItem in page.items) {
                itemCount += searchItem.items.size
            }
            if (page.pageInfo.matrixPageId > 0) {
                cardType = "em_question"
            } else if (itemCount > page.items.size) {
                cardType = "similar_question"
            }
        }

        // The card type is dropped when no page is on the stack.
        PageStack2.peekPage()?.pageInfo?.addParams("card_type", cardType)
    }

    private fun showRetryView() {
        // Does nothing when no layer view exists; clearing the background leaves only the logo,
        // text and retry button.
        getLayerView()?.let {
            it.findViewById<View>(R.id.iv_logo).visibility = View.VISIBLE
            it.findViewById<View>(R.id.tv_text).visibility = View.VISIBLE
            it.findViewById<View>(R.id.tv_retry).run {
                visibility = View.VISIBLE
                setOnClickListener(AntiShakeClickListener(View.OnClickListener { retrySearch() }))
            }
            it.background = null
        }

    }

    private fun retrySearch() {
        HLogger.tag("ItemSearchCardPresenter").i { "ItemSearchCardPresenter onRetryClick" }
        // Repeats the full flow: re-reads the arguments, hides the content again, resubmits and
        // opens a new tracker request.
        onCreate()

    }

    /**
     * The item is given this presenter as its next handler before being returned.
     */
    override fun createItem(): QuestionItemController<*> =
            ItemSearchWrongBookCard()
                    .also { it.setNextHandler(this) } as QuestionItemController<*>

    override fun getCallback(): CardContainerCallback {
        return containerListener
    }

    private fun logShowEvent() {
        log("homework_item_card_show", this, "image" to image, "has_result" to "no")
    }

    override fun isCardEnabled() = false

    companion object

    internal object SearchResultMapper : Function<PB_Item.SubmitItemSearchV2Resp, SearchDataWrapper> {

        override fun apply(resp: PB_Item.SubmitItemSearchV2Resp): SearchDataWrapper {

            PhotoSearchTracker.logResult(true)
            return SearchDataWrapper(resp.searchId, resp.result, resp.bannerAd, resp.commercialBannerAd, resp.settings.itemVideoStyle)
        }
    }

    private class SearchObserver(private val presenter: ItemSearchCardPresenter) : HObserver<SearchDataWrapper>() {

        override fun onNext(result: SearchDataWrapper) {
            handleSearchResult(result)
        }

        override fun onError(msg: String, e: Throwable) {
            QuestionCardTracker.endDataRequest(false)
            HLogger.tag("ItemSearchCardPresenter").e { "onSearchSingleItem onError err = $e" }
            presenter.showRetryView()
        }

        private fun handleSearchResult(result: SearchDataWrapper) {
            // Ads and video style are stored before the page check, so they are kept even when the
            // retry view is shown.
            presenter.setBannerAd(result.bannerAd)
            presenter.setCommercialBannerAd(result.commercialBanner)
            presenter.addPendingPosition(result.videoStyle)
            // Only the first page is used; with no pages, page is null and the retry branch runs.
            val page = result.imageSearchResult.pages.getOrNull(0)
            HLogger.tag("ItemSearchCardPresenter").i {
                "onSearchSingleItem success searchId = ${result.searchId}, imageSearchPage status: ${page?.status}, " +
                        "items size: ${page?.items?.size}"
            }
            // Anything other than a present page whose status is not 4 and which has items counts
            // as failure and gets a retry.
            if (page != null && page.status != 4 && page.items.isNotEmpty()) {
                QuestionCardTracker.endDataRequest(true)
                HLogger.tag("ItemSearchCardPresenter").i { "onSearchSingleItem success ExtraLayerView is not null: ${presenter.getLayerView() != null}" }
                presenter.trackCardType(page)
                presenter.updateImageSearchPage(page)
                presenter.getView().showContent()
                presenter.hideLayerView()
            } else {
                QuestionCardTracker.endDataRequest(false)
                presenter.showRetryView()
                presenter.logShowEvent()
            }
        }
    }
}

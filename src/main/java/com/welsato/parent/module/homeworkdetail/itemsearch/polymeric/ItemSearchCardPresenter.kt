/*
 * Runs a single-item photo search for a question-card dialog and shows its result, cutting item
 * images out of the source photo before the content appears. onCreate reads the search request
 * from the arguments and hands it to requestSearch. requestSearch maps the response through
 * SearchResultMapper. Its onNext stores the banner ads and video style, then either shows the
 * retry view or passes the first page to cropAndShowImages. Calling bindLifecycle first lets the
 * cut-finished step be tied to the same owner that imageCutter uses, and retry simply runs
 * onCreate again.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.polymeric

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.thread.HSchedulers
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.h.homework.proto.ItemOcrSearchApi
import com.welsato.h.item.proto.PB_Item
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2.BaseQuestionCardContainer
import com.welsato.parent.module.homeworkdetail.itemsearch.PhotoSearchTracker
import com.welsato.parent.module.homeworkdetail.itemsearch.SearchDataWrapper
import com.welsato.parent.module.questioncard.base.BooleanCallback
import com.welsato.parent.module.questioncard.base.cardcontainer.CardContainerCallback
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerView
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemController
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Presenter behind the search card dialog. containerListener is what getCallback returns.
 * sourceBitmap may be null, in which case results are shown without cutting. saveImageDir is
 * passed to every cutSolveItemImgs call.
 */
class ItemSearchCardPresenter(
    private val containerListener: CardContainerCallback,
    private val sourceBitmap: Bitmap?,
    private val saveImageDir: String
) : BaseQuestionCardContainer() {

    /**
     * Shares lifecycleOwner with this presenter through bindLifecycle and unbindLifecycle.
     */
    private val imageCutter = ItemImageCutter()

    var lifecycleOwner: LifecycleOwner? = null
    private var imageUrl: String? = null
    private var bannerAd: Model_Ops.BannerAd? = null
    private var commercialBannerAd: Model_Ops.BannerAd? = null
    /**
     * Stays 0 until a search result arrives through addPendingIndex.
     */
    private var itemVideoStyle: Int = 0

    fun setBannerAd(bannerAd: Model_Ops.BannerAd?) {
        this.bannerAd = bannerAd
    }

    /**
     * Returns the banner set by setBannerAd, which onNext fills from the latest search result;
     * null before any result.
     */
    fun consumeStudyTime(): Model_Ops.BannerAd? {
        return this.bannerAd
    }

    fun setCommercialBannerAd(bannerAd: Model_Ops.BannerAd?) {
        commercialBannerAd = bannerAd
    }

    fun getCommercialBannerAd(): Model_Ops.BannerAd? {
        return commercialBannerAd
    }

    /**
     * Stores the value that getItemVideoStyle returns; onNext passes the result's video style
     * here.
     */
    fun addPendingIndex(videoStyle: Int) {
        itemVideoStyle = videoStyle
    }

    fun getItemVideoStyle(): Int {
        return itemVideoStyle
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // When the patch proxy reports the call as supported, the method returns early and skips
        // its own body; every guarded method below follows the same pattern.
        if (PatchProxy.proxy(arrayOf(lifecycleOwner), this, changeQuickRedirect, false, 21081).isSupported) {
            return
        }
        this.lifecycleOwner = lifecycleOwner
        // Gives the cutter the same owner, so its work and this presenter's follow one lifecycle.
        imageCutter.lifecycleOwner = lifecycleOwner
    }

    /** Drops the card sheet that bindLifecycle bound the searches and cuts to. */
    fun unbindLifecycle() {
        lifecycleOwner = null
        imageCutter.lifecycleOwner = null
    }

    /** Frees the cropped photo that the cut-outs were taken from, once the sheet is gone. */
    fun clearBitmaps() {
        sourceBitmap?.takeUnless { it.isRecycled }?.recycle()
    }

    override fun attach(view: QuestionCardContainerView) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 21088).isSupported) {
            return
        }
        super.attach(view)
        // The attached view must be a DialogFragment, or this cast throws.
        val dialog = (view as DialogFragment).dialog
        // Styles the status bar only when the dialog and its window both exist.
        dialog?.window?.run { StatusBarUtils.quickWhiteStatusWithLightMode(this) }
    }

    override fun createLayerView(context: Context): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false,
                        21076)
        if (result.isSupported) {
            return result.result as View
        }
        // Inflated with no parent, so the margin layout params are set by hand below.
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.homeworkdetail_layout_singleitem_extra_layer, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            // Leaves a 16dp gap on the left and right and 22dp at the top.
            leftMargin = 16f.dp2px()
            rightMargin = leftMargin
            topMargin = 22f.dp2px()
        }
        return view
    }

    override fun onCreate() {
        if (PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,21072).isSupported){
            return
        }
        // A missing argument, or one of another type, becomes null here, so the search then runs
        // with a default-constructed request.
        @Suppress("DEPRECATION")
        val req: PB_Item.SubmitItemSearchV4Req? = getArguments()?.getSerializable(
            "extra_request_bean"
        ) as? PB_Item.SubmitItemSearchV4Req
        val request = req ?: PB_Item.SubmitItemSearchV4Req()
        // Content stays hidden until a result is shown. Retry passes through here again, so it is
        // re-hidden before each new request.
        view.hideContent()
        // Kept so that reportCardShow can include the searched image in its event.
        imageUrl = request.image
        requestSearch(request)
    }

    /**
     * 请求搜题
     */
    private fun requestSearch(req: PB_Item.SubmitItemSearchV4Req) {
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false,
                        21082).isSupported) {
            return
        }
        /**
         * 打点数据相关，请勿修改逻辑
         * @see PhotoSearchTracker
         * 开始卡片数据加载
         */
        QuestionCardTracker.beginDataRequest()
        // Starts the photo-search timing before the request. SearchResultMapper logs the result
        // once the response is mapped.
        PhotoSearchTracker.startTracking()
        // The request runs off the main thread, and ioMain delivers results on the main thread.
        // The stream is bound to this presenter's lifecycle.
        val observable = ItemOcrSearchApi.submitItemSearchV4(req)
                .map { SearchResultMapper.mapResponse(it) }
        bindObservableLifeCycle(observable.ioMain())
                .subscribe(object : HObserver<SearchDataWrapper>() {
                    override fun onNext(result: SearchDataWrapper) {
                        if (PatchProxy.proxy(arrayOf<Any>(result),this,changeQuickRedirect,false,21065).isSupported){
                            return
                        }
                        setBannerAd(result.bannerAd)
                        setCommercialBannerAd(result.commercialBanner)
                        addPendingIndex(result.videoStyle)
                        val bean = result.imageSearchResult
                        // Only the first page is used; a result with no pages gives null here.
                        val pageItem = bean.pages.getOrNull(0)
                        HLogger.tag(TAG).i {
                            "onSearchSingleItem success searchId = ${result.searchId}, " +
                                    "imageSearchPage status: ${pageItem?.status}, itemV2S size: ${pageItem?.itemV2S?.size}"
                        }
                        // Any of three cases counts as no result: no page, a page with status 4,
                        // or a page with zero items. Each goes to the retry view, the no-result
                        // event and a false host result.
                        if (pageItem == null || pageItem.status == 4 || pageItem.itemV2S.isEmpty()) {
                            QuestionCardTracker.endDataRequest(false)
                            showErrorView()
                            reportCardShow()
                            updateHostResult(false)
                        } else {
                            // Cutting starts here, but the content appears later, when the first
                            // batch of cuts finishes. With no usable bitmap it appears at once.
                            cropAndShowImages(pageItem)
                            QuestionCardTracker.endDataRequest(true)
                            updateHostResult(true)
                        }
                    }

                    override fun onError(msg: String, e: Throwable) {
                        if (PatchProxy.proxy(arrayOf<Any>(msg,e),this,changeQuickRedirect,false,21066).isSupported){
                            return
                        }
                        // Marks the data request as failed and offers retry; no card-show event is
                        // logged on this path.
                        QuestionCardTracker.endDataRequest(false)
                        HLogger.tag(TAG).e { "onSearchSingleItem onError err = $e" }
                        showErrorView()
                    }
                })
    }

    private fun cropAndShowImages(pageItem: Model_ImageSearch.ImageSearchPage) {
        if (PatchProxy.proxy(arrayOf(pageItem), this, changeQuickRedirect, false, 21089).isSupported) {
            return
        }
        val startAt = SystemClock.elapsedRealtime()
        val sourceBitmap = sourceBitmap
        // A null bitmap, or one with no width or height, cannot be cut, so the page is shown
        // directly.
        if (sourceBitmap == null || sourceBitmap.width <= 0 || sourceBitmap.height <= 0) {
            updateImageSearchPage(pageItem)
            view.showContent()
            HLogger.tag(TAG).i {
                "onSearchSingleItem success ExtraLayerView is not null: ${getLayerView() != null}"
            }
            hideLayerView()
        } else {
            // Runs once the first batch of cuts is done. It re-emits the page on the main thread,
            // bound to the owner when one is set, then shows it.
            val onCutFinished: () -> Unit = {
                var observable = Observable.just(pageItem)
                if (lifecycleOwner != null) {
                    observable = observable.bindObservableLifeCycle(lifecycleOwner!!)
                }
                observable.observeOn(HSchedulers.main()).subscribe(object : Consumer<Model_ImageSearch.ImageSearchPage> {
                    override fun accept(page: Model_ImageSearch.ImageSearchPage) {
                        if (PatchProxy.proxy(arrayOf<Any>(page),this,changeQuickRedirect,false,21068).isSupported){
                            return
                        }
                        // The logged time covers the span from the start of cropAndShowImages to
                        // the moment the page is shown.
                        HLogger.tag(TAG).d("${Thread.currentThread()}, onCutFinised subscribe cut premier twos questioncard imgs spend ${SystemClock.elapsedRealtime() - startAt}ms")
                        updateImageSearchPage(page)
                        view.showContent()
                        HLogger.tag(TAG).i {
                            "onSearchSingleItem success ExtraLayerView is not null: ${getLayerView() != null}"
                        }
                        hideLayerView()
                    }
                })
            }
            pageItem.itemV2S.let {
                val lastIndex = it.lastIndex
                HLogger.tag(TAG).i { "onSearchSuccess lastIndex:$lastIndex" }
                // Splits the items so the first two are cut before anything is shown. For 2 items,
                // lastIndex is 1 and one batch holds both. For 5 items, lastIndex is 4: items 0
                // and 1 go in the first batch, and items 2 to 4 go in a second batch with no
                // callback.
                if (lastIndex <= 1) {
                    imageCutter.cutSolveItemImgs(
                        saveImageDir,
                        sourceBitmap,
                        it, onCutFinished, "[premier twos questioncard imgs]"
                    )
                } else {
                    val first2Items = it.subList(0, 2)
                    val otherItems = it.subList(2, it.size)
                    imageCutter.cutSolveItemImgs(
                        saveImageDir,
                        sourceBitmap,
                        first2Items, onCutFinished, "[premier twos questioncard imgs]"
                    )
                    // This batch has no finish callback, so showing the content never waits on it.
                    imageCutter.cutSolveItemImgs(saveImageDir, sourceBitmap, otherItems, null)
                }
            }
        }
    }

    /**
     * 搜题失败
     */
    private fun showErrorView() {
        if (PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,21079).isSupported){
            return
        }
        // Without a layer view nothing is shown, and the retry button is not wired.
        getLayerView()?.run {
            val iconFailed = findViewById<View>(R.id.iv_logo)
            iconFailed.visibility = View.VISIBLE
            val tvFailed = findViewById<View>(R.id.tv_text)
            tvFailed.visibility = View.VISIBLE
            val tvRetry = findViewById<View>(R.id.tv_retry)
            tvRetry.visibility = View.VISIBLE
            // The anti-shake wrapper filters repeated taps. Each accepted tap is recorded by
            // ClickAgent before retrying.
            tvRetry.setOnClickListener(AntiShakeClickListener(View.OnClickListener { clickedView ->
                ClickAgent.onClick(clickedView)
                onRetryClick()
            }))
            background = null
        }
    }

    private fun onRetryClick() {
        if (PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,21086).isSupported){
            return
        }
        HLogger.tag(TAG).i { "ItemSearchCardPresenter onRetryClick" }
        // Retry reruns the full start-up: it re-reads the arguments, hides the content and sends a
        // new request.
        onCreate()
    }

    override fun createItem(): QuestionItemController<*> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,21080)
        if (result.isSupported){
            return result.result as QuestionItemController<*>
        }
        // Each item controller is a WrongBookCard whose next handler is this presenter.
        val card = WrongBookCard()
        card.setNextHandler(this)
        return card
    }

    override fun getCallback(): CardContainerCallback {
        return containerListener
    }

    /**
     * The base container is told this card is disabled.
     */
    override fun isCardEnabled(): Boolean {
        return false
    }


    /**
     * 上报无结果的卡片展示
     */
    private fun reportCardShow() {
        if (PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,21075).isSupported){
            return
        }
        // Called only from the empty-result path in onNext, so has_result is always sent as no.
        log(
            "homework_item_card_show",
            this,
            "image" to imageUrl,
            "has_result" to "no"
        )
    }

    /**
     * 通知当前页面搜题成功与否
     */
    fun updateHostResult(isSuccess: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(isSuccess),this,changeQuickRedirect,false,21074).isSupported){
            return
        }
        // Only the current activity is told, and only when it implements BooleanCallback;
        // otherwise the result is dropped.
        ActivityManager.getInstance().currentActivity?.run {
            val booleanCallback = this as? BooleanCallback
            booleanCallback?.onResult(isSuccess)
        }
    }

    /**
     * Turns the raw search response into the SearchDataWrapper that onNext consumes.
     */
    private object SearchResultMapper {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun mapResponse(resp: PB_Item.SubmitItemSearchV4Resp): SearchDataWrapper {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(resp),this,changeQuickRedirect,false,21062)
            if (result.isSupported){
                return result.result as SearchDataWrapper
            }
            // Logs true for every response that gets mapped, including ones onNext later treats as
            // empty.
            PhotoSearchTracker.logResult(true)
            return SearchDataWrapper(
                searchId = resp.searchId,
                imageSearchResult = resp.result,
                bannerAd = resp.bannerAd,
                commercialBanner = resp.commercialBannerAd,
                videoStyle = resp.settings.itemVideoStyle
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "V2ItemSearchCardPresenter"
    }

}

/*
 * Loads one page of a tap-to-read book over RPC, turns its paragraphs into label items and plays
 * their audio in order through a PlayControl. loadReadingPage fills the page ids and pageData and
 * hands the page to the view. applyPageData, playItemInPage and playItem each replace mLabelItems
 * and the player's package list together, because the player callbacks treat a package index as an
 * index into mLabelItems. The listener set in init keeps `playing` in step with the player and,
 * while `loaded` is true, moves on after each paragraph, wrapping to the first after the last.
 * Feedback reports use the ids kept from loading.
 */
package com.welsato.parent.module.tapread

import android.app.Activity
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.feedback.proto.PB_Feedback
import com.welsato.h.reading.proto.PB_READING
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.LoadRetryObserver
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.basebiz.widget.label.page.AbsLabelItem
import com.welsato.parent.module.basebiz.widget.label.page.LabelPageData
import com.welsato.parent.module.basebiz.widget.label.page.PageDataConverter
import com.welsato.parent.module.dictationtool.api.DictationToolService
import com.welsato.parent.module.play.PlayerRegistry
import com.welsato.parent.module.play.callback.PlayerListener
import com.welsato.parent.module.play.control.PlayControl
import com.welsato.parent.module.tapread.item.paragraph.ParagraphAudioPlanner
import com.welsato.parent.module.tapread.item.paragraph.ParagraphItem
import com.welsato.parent.module.tapread.item.paragraph.ParagraphItemConverter
import com.welsato.parent.module.tapread.item.paragraph.ParagraphRawItem

/**
 * All analytics go through trackCenter; the presenter never logs reading metrics itself.
 */
class TapReadActivityPresenter(
    val trackCenter: TapReadTracker
) : BaseParentPresenter<TapReadView>() {

    @JvmField
    var pageData: LabelPageData? = null

    /**
     * These defaults mark an unloaded page: sendFeedback refuses while readingId or pageId is -1,
     * and openWordSelect needs a positive textId.
     */
    var readingId = -1L
    var pageId = -1L
    var bookId = 0L
    var pageRealNo = 0L
    var imageUri = ""
    var textId: Long = -1L

    /**
     * Becomes true only when applyPageData receives a non-empty page, and false again in
     * resetPlayState; while true, finishing a paragraph starts the next one.
     */
    var loaded = false
        private set
    var playing = false
    /**
     * Holds the page index of the last packet that started playing.
     */
    private var currentIndex = -1

    @JvmField
    val playController: PlayControl = PlayerRegistry.createDefaultPlayer()
    /**
     * Builds the player's package list either for a whole page or for a single item.
     */
    private val mPageToPlayPackageMapper = ParagraphAudioPlanner()
    @JvmField
    val mLabelItems = mutableListOf<AbsLabelItem>()

    init {
        playController.apply {
            setDictationPlayListener(object : PlayerListener {
                // Both fields belong to this listener and are reset in onPacketStart, so each
                // paragraph start times its own read duration.
                private var startTime: Long = 0L
                private var finishLearningStat = false
                override fun onPacketPause() {
                    playing = false
                    view.refreshPage()
                    HLogger.tag("module-tapread").d { "TapReadActivityPresenter onPlayPause isPlaying:$playing" }
                }

                override fun onPlayFailed() {
                    playing = false
                    view.refreshPage()
                    view.showToast(NCAppContext.getAppContext().resources.getString(R.string.tapread_play_error))
                    HLogger.tag("module-tapread").d { "TapReadActivityPresenter onPlayError isPlaying:$playing" }
                }

                override fun onPacketStop() {
                    playing = false
                    view.refreshPage()
                    HLogger.tag("module-tapread").d { "TapReadActivityPresenter onPlayStop isPlaying:$playing" }
                }

                override fun onLoading(b: Boolean) {
                    playing = true
                    view.refreshPage()
                    HLogger.tag("module-tapread").d { "TapReadActivityPresenter onPlayResume isPlaying:$playing" }
                    // Read duration is logged at most once per paragraph start, and only when the
                    // flag is true; onPacketStart resets both the flag and startTime.
                    if (!b || finishLearningStat) {
                        return
                    }
                    finishLearningStat = true
                    // For example, a start at time 10000 ms and a loading call with b true at
                    // 11500 ms logs 1500 ms.
                    val usedTime: Long = System.currentTimeMillis() - startTime
                    trackCenter.logReadDuration(usedTime)
                }

                override fun onPacketComplete(page: Int) {
                    playing = false
                    val item = getParagraphAt(page)
                    item?.let {
                        showParagraph(item)
                        if (loaded) {
                            // With three items, finishing page 2 equals size - 1, so playback
                            // wraps to position 0; finishing page 0 calls next() instead.
                            if (page == mLabelItems.size - 1) {
                                playController.setPlayPosition(0)
                            } else {
                                playController.next()
                            }
                            // The final true marks a play that followed on automatically; plays
                            // started by the user pass false.
                            trackCenter.logPlay(item, loaded, true)
                        }
                        HLogger.tag("module-tapread").d { "TapReadActivityPresenter onPlayComplete isPlaying:$playing" }
                    }
                }

                override fun onPacketStart(page: Int) {
                    val item = getParagraphAt(page)
                    // Each start runs the paragraph's own click handling, so the paragraph the
                    // player reaches behaves as if it had been tapped.
                    onParagraphClicked(item)
                    playing = true
                    setCurrentIndex(page)
                    view.refreshPage()
                    HLogger.tag("module-tapread").d { "TapReadActivityPresenter onPlayStart isPlaying:$playing" }
                    startTime = System.currentTimeMillis()
                    finishLearningStat = false
                }
            })
        }
        PageDataConverter.addConverter(ParagraphItemConverter())
    }

    fun setCurrentIndex(currentIndex: Int) {
        this.currentIndex = currentIndex
    }

    fun onParagraphClicked(item: ParagraphItem?) {
        item?.onClicked()
    }

    fun showParagraph(item: ParagraphItem?) {
        item?.let { view.selectLabelItem(item) }
    }

    fun getParagraphAt(index: Int): ParagraphItem? {
        // Returns null when the index is out of range or the item there is not a paragraph.
        return mLabelItems.getOrNull(index) as? ParagraphItem
    }

    fun loadReadingPage(readingId: Long) {
        // Storing the requested id first means it is set even before the response arrives; a
        // successful response then overwrites it with the server's value.
        this.readingId = readingId
        val req = PB_READING.GetReadingPageReq().apply {
            this.readingId = readingId
        }

        bindObservableLifeCycle(Pb_Service.getReadingPageRxJava(req)
                .ioMain())
                .subscribe(object : LoadRetryObserver<PB_READING.GetReadingPageResp>(view) {
                    override fun onNext(response: PB_READING.GetReadingPageResp) {
                        handleReadingPage(response)
                    }

                    private fun handleReadingPage(response: PB_READING.GetReadingPageResp) {
                        // pageData is assigned first because imageUri and the showPageData call
                        // read it; the later !! holds because convertReadingPage never returns
                        // null.
                        pageData = convertReadingPage(response)
                        pageId = response.page.pageId
                        this@TapReadActivityPresenter.readingId = response.page.readingId
                        bookId = response.page.bookId
                        val pageNo: Long = response.page.pageRealNo
                        pageRealNo = pageNo
                        imageUri = pageData?.getImageUri() ?: ""
                        textId = response.page.textId

                        trackCenter.logDictationStatus(textId)
                        trackCenter.logReadingIds(pageId, this@TapReadActivityPresenter.readingId)

                        view.showRetryContent()
                        view.showPageData(pageData!!, textId)
                    }

                    override fun onError(msg: String, throwable: Throwable) {
                        super.onError(msg, throwable)
                        // After the base observer's error handling, the view is switched to its
                        // empty state.
                        view.showEmptyState()
                    }
                })
    }

    /**
     * Wraps each paragraph in a ParagraphRawItem that also carries the page id and image; a page
     * with no paragraphs gives LabelPageData with no items.
     */
    private fun convertReadingPage(response: PB_READING.GetReadingPageResp): LabelPageData {
        val items: MutableList<ParagraphRawItem> = mutableListOf()
        val page = response.page
        val paragraphs = page.paragraphs
        val image = page.image
        val pageId = page.pageId
        paragraphs.forEach { paragraph ->
            val item = ParagraphRawItem(pageId, image, paragraph)
            items.add(item)
        }
        return LabelPageData(image, items)
    }

    /**
     * A null page or one without items does nothing, leaving `loaded` and the player as they were.
     */
    fun applyPageData(pageData: LabelPageData?) {
        pageData?.let {
            if (pageData.labelItems.isEmpty()) {
                return
            }
            loaded = true
            val playPackages = mPageToPlayPackageMapper.buildPagePlan(pageData)
            // mLabelItems is replaced before the new list is given to the player, so callbacks
            // from play() find the matching items.
            mLabelItems.clear()
            mLabelItems.addAll(pageData.labelItems)
            playController.setPlayPackageList(playPackages)
            playController.play()
            // fails fast if the page does not start with a paragraph item
            (pageData.labelItems[0] as ParagraphItem)
            // Reports that auto-play is on, since `loaded` is always true at this point.
            trackCenter.logAutoPlayStatus(loaded)
        }
    }

    /**
     * Turns off auto-advance before stopping, so onPacketComplete no longer moves to the next
     * paragraph.
     */
    fun resetPlayState() {
        loaded = false
        playController.stop()
        trackCenter.logAutoPlayStatus(loaded)
    }

    /**
     * A null labelItem plays the page from its first item, and a non-paragraph item is ignored.
     */
    fun playItemInPage(pageData: LabelPageData, labelItem: AbsLabelItem?) {
        if (labelItem != null && labelItem !is ParagraphItem) {
            return
        }
        // For a paragraph at index 2, playback starts at package 2; an item missing from the page
        // gives -1, which is passed on as it is.
        val targetIndex = labelItem?.let {
            pageData.labelItems.indexOf(it)
        } ?: 0
        val playPackages = mPageToPlayPackageMapper.buildPagePlan(pageData)
        mLabelItems.clear()
        mLabelItems.addAll(pageData.labelItems)
        playController.setPlayPackageList(playPackages, targetIndex)
        playController.play()
        (labelItem as? ParagraphItem)?.let { trackCenter.logPlay(it, loaded, false) }
    }

    /**
     * Plays one paragraph alone. Its index is 0, which is also size - 1, so when `loaded` is true
     * finishing it wraps back to position 0 instead of calling next().
     */
    fun playItem(labelItem: AbsLabelItem) {
        if (labelItem !is ParagraphItem) {
            return
        }
        val playPackages = mPageToPlayPackageMapper.buildItemPlan(labelItem)
        mLabelItems.clear()
        mLabelItems.add(labelItem)
        playController.setPlayPackageList(playPackages)
        playController.play()
        trackCenter.logPlay(labelItem, loaded, false)
    }

    /**
     * Depends on `playing`, which only the player listener keeps current.
     */
    fun togglePlay() {
        HLogger.tag("module-tapread").d { "TapReadActivityPresenter togglePlay isPlaying:$playing" }
        if (playing) {
            playController.pause()
        } else {
            playController.resume()
        }
    }

    fun release() {
        // The listener is removed before the player is cleared.
        playController.setDictationPlayListener(null)
        playController.clear()
    }

    fun openWordSelect(activity: Activity) {
        // Only a positive text id from a loaded page opens word selection.
        if (textId > 0) {
            load(DictationToolService::class.java).toEnglishWordsSelectUIFromTapRead(activity, textId)
        }
    }

    fun reportOption(option: Int) {
        sendFeedback(option, null)
    }

    fun reportComment(comment: String) {
        // A free-text comment is always sent as option 5.
        sendFeedback(5, comment)
    }

    private fun sendFeedback(option: Int, feedbackComment: String?) {
        // Both ids must have been set by loadReadingPage and its response; otherwise the report is
        // dropped without notice.
        if (readingId == -1L || pageId == -1L) {
            return
        }
        val req = PB_Feedback.ErrorReportReq().apply {
            itemType = 9
            // The report names the reading and the page as its two item ids.
            itemId = this@TapReadActivityPresenter.readingId
            itemId2 = pageId
            options = listOf(option)
            // The comment is set only when it is non-empty, so a plain option report carries no
            // comment.
            if (!feedbackComment.isNullOrEmpty()) {
                this.feedbackComment = feedbackComment
            }
        }

        bindObservableLifeCycle(Pb_Service.feedbackErrorReportRxJava(req)
                .ioMain())
                .subscribe(object : LoadingObserver<PB_Feedback.ErrorReportResp>(view) {
                    override fun onNext(response: PB_Feedback.ErrorReportResp) {
                        handleFeedbackResponse(response)
                    }

                    private fun handleFeedbackResponse(response: PB_Feedback.ErrorReportResp) {
                        HLogger.tag("module-tapread").d("TapReadActivityPresenter onFeedback success option = $option, feedbackComment = $feedbackComment")
                        view.showToast(NCAppContext.getAppContext().getString(R.string.basebiz_feedback_success))
                    }

                    // Does not call the base handler: it logs the failure and shows the error
                    // message as a toast.
                    override fun onError(msg: String, throwable: Throwable) {
                        HLogger.tag("module-tapread").e(throwable) { "TapReadActivityPresenter onFeedback error msg:$msg" }
                        view.showToast(msg)
                    }
                })
    }

    companion object
}

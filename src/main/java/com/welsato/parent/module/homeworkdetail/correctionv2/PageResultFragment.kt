/*
 * Shows the correction result for one homework photo page inside a result screen. The page is
 * placed in the fragment by newInstance or read from HomeworkDetailStore, and the photo, item
 * regions and ads are bound to a CorrectionResultGroupView. Clicks on items can be blocked with a
 * toast, or held while the user logs in and then replayed by loginEventListener. After items are
 * laid out it builds a new-user guide over the first right and first wrong auto-corrected items.
 * On sample data it also shows two hint bars and a full overlay, and removes them as the user
 * selects the matching items.
 */
package com.welsato.parent.module.homeworkdetail.correctionv2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import com.bytedance.retroapplog.RetroAppLog
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.correction.correctitem.ClickRegion
import com.welsato.common.homework.correction.correctitem.CorrectItem
import com.welsato.common.homework.correction.create.CorrectItemView
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageStack2
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.applog.GuideLogger
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.flags.GlobalSwitch
import com.welsato.parent.module.basebiz.widget.guide.GuidePage
import com.welsato.parent.module.basebiz.widget.guide.NewUserGuideView
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar
import com.welsato.uikit.module.toast.HToast
import com.welsato.parent.module.homeworkdetail.DetailActionListener
import com.welsato.parent.module.homeworkdetail.HomeworkDetailStore
import com.welsato.parent.module.homeworkdetail.UploadCoverDialog
import com.welsato.parent.module.homeworkdetail.common.correction.ClickRegionChecker
import com.welsato.parent.module.homeworkdetail.common.correction.CorrectionView
import com.welsato.parent.module.homeworkdetail.common.correction.CorrectionResultGroupView
import com.welsato.parent.module.homeworkdetail.common.correction.getFirstRightWithAutoCorrected
import com.welsato.parent.module.homeworkdetail.common.correction.getFirstWrongWithAutoCorrected
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment

class PageResultFragment : BaseMVPParentFragment<CorrectionView, GradePresenter>(), CorrectionView {

    /**
     * Hint bar over the first item that is not auto-corrected. It is only set by
     * showSampleGuideMessage and cleared in hideSampleGuideBarIfNeed.
     */
    private var originalTitleNewUserGuideBar: NewUserGuideBar? = null

    /**
     * Hint bar over the first auto-corrected item whose correctResult is 2. It is cleared
     * independently of the other bar, and the overlay goes away only when both are null.
     */
    private var calculateNewUserGuideBar: NewUserGuideBar? = null
    /**
     * Guide built in updateItems. It is stored even when it is not shown, so showEmpty can still
     * hide it, and its hide listener sets it back to null.
     */
    var autoCorrectNewUserGuide: NewUserGuideView? = null

    private var interaction: DetailActionListener? = null

    /**
     * True when the page has at least one item; set in initData before initViews reads it.
     */
    var isRecognizeSuccess = false
    private var imageSearchPage: Model_ImageSearch.ImageSearchPage? = null
    private var photoUri: String? = null
    private var isCorrectComplete: Boolean = false
    private var isAllRight: Boolean = false
    /**
     * Position read from the "extra_index" argument, 0 when absent; it is only used in the
     * initViews log line.
     */
    var index: Int = 0
    private var isFromSample: Boolean = false

    /**
     * Click held back by the login check in initViews. The -1, -1 and null values mean no click is
     * pending, and all three must be set for loginEventListener to replay it.
     */
    var curClickItemId = -1L
    var curClickCorrectId = -1L
    var curClickRegion: ClickRegion? = null

    // Replays the click that was intercepted for login once the login has finished
    private val loginEventListener = object : HEventListener() {
        // Does nothing unless a full pending click is stored. It always returns false, whether or
        // not a replay was posted.
        override fun callback(event: HEvent): Boolean {
            if (curClickItemId == -1L || curClickCorrectId == -1L || curClickRegion == null) {
                return false
            }
            // The replay is posted to the main thread because the view lookup and onItemClick
            // touch the UI. The pending fields are cleared inside the same posted block, after the
            // replay.
            HExecutors.main().post {
                requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).onItemClick(
                    curClickItemId, curClickCorrectId,
                    curClickRegion!!
                )
                // Resets the pending click, so a later profile event cannot replay the same click
                // twice.
                curClickItemId = -1
                curClickCorrectId = -1
                curClickRegion = null
            }
            return false
        }
    }

    var onQuestionCardDisplayListener: OnQuestionCardDisplayListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes any child fragment left over from an earlier instance before new child fragments
        // are added by bind.
        QuestionCardContainerFragment.removeOldFragment(childFragmentManager, this)
    }

    override fun onResume() {
        super.onResume()
        // The arguments are kept, so initData and initViews read the same values if they run
        // again after recreation.
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared HomeworkDetailStore when this fragment is destroyed.
        HomeworkDetailStore.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_fragment_correction
    }

    override fun onCreatePresenter(): GradePresenter {
        return GradePresenter()

    }

    override fun initData() {
        val args = arguments
        // Without arguments, every field keeps its default and the page stays as newInstance set
        // it, or null.
        if (args != null) {
            // The page set by newInstance is used. Otherwise it comes from HomeworkDetailStore,
            // not the bundle. It is only read when arguments exist.
            imageSearchPage = imageSearchPage ?: HomeworkDetailStore.getImageSearchPage()
            photoUri = args.getString("extra_photo_path")
            isCorrectComplete = args.getBoolean("extra_is_correct_complete", false)
            isAllRight = args.getBoolean("extra_is_all_right", false)
            index = args.getInt("extra_index", 0)
            isFromSample = args.getBoolean("extra_is_from_sample", false)
        }
        // A null page or a page with no items counts as a failed recognition. For example, items =
        // [] gives false, and the presenter then loads the user grade.
        isRecognizeSuccess = !imageSearchPage?.items.isNullOrEmpty()
        if (isRecognizeSuccess.not()) {
            presenter.loadUserGrade()
        }

        // Only a BaseParentActivity host becomes the next handler; any other host is skipped
        // without error.
        val activity = activity
        if (activity is BaseParentActivity) {
            setNextHandler(activity)
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // Binding needs a page, so with a null page the view gets no items but still gets the
        // listeners and photo set below. The video style defaults to 0 when the argument is
        // missing.
        imageSearchPage?.let {
            requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).bind(
                this, it,
                childFragmentManager, this,
                this, { item ->
                    item.display
                },
                { isAdded },
                HomeworkDetailStore.getBannerAd(),
                HomeworkDetailStore.getSecondBannerAd(),
                arguments?.getInt("extra_video_style") ?: 0,
            )
        }

        // One-shot listener. On the first layout pass it stores the view's y position in the
        // window as the highlight offset, then removes itself, so later layouts do not overwrite
        // the value.
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    val location = IntArray(2)
                    this@PageResultFragment.view?.findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
                        ?.let {
                            it.getLocationInWindow(location)
                            it.adjustHighlightPositionOffsetHeight = location[1]
                            it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                }
            })

        // Full-screen mode reports a margin of 0 to the question card listener, and leaving it
        // reports 40dp converted to pixels.
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).setOnFullScreenMargin {
            onQuestionCardDisplayListener?.onMarginChanged(0)
        }

        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).setOffFullScreenMargin {
            onQuestionCardDisplayListener?.apply {
                this.onMarginChanged(dp2px(40f))
            }
        }

        activity?.let {
            // The highlight baseline sits at 28% of the app screen height; for a 2000 px screen
            // that gives (2000 * 0.28).toInt() = 560. It is not set when the fragment has no
            // activity.
            requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).adjustHighlightPositionBaseLine = (UIUtils.getAppScreenHeight(it) * 0.28).toInt()
        }
        photoUri?.run {
            requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).setImageUri(this)
        }


        // Runs after initData has set isRecognizeSuccess, which the check depends on.
        checkNeedShowNoAnswerDialog()

        HLogger.tag("module-homeworkcorre").d {
            "PageResultFragment initViews index:$index isRecognizeSuccess:$isRecognizeSuccess, userVisibleHint:$userVisibleHint"
        }

        // The checker decides whether the item click is consumed: returning true stops the click,
        // and false lets the view handle it.
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).setOnItemClickIntercept(object :
            ClickRegionChecker {
            override fun isInRegion(
                itemId: Long,
                correctResultId: Long,
                clickRegion: ClickRegion?
            ): Boolean {
                // A non-empty forbidden tip blocks every item click with a toast, before the login
                // rule is looked at.
                val toastMsg = HSettings.homeworkSearchAliveSetting().questionCardForbiddenTip
                if (toastMsg.isNotEmpty()) {
                    HToast.show(toastMsg)
                    return true
                } else {
                    // If login is required and the user is logged out, the click is saved for
                    // loginEventListener, the login dialog opens, and the click is consumed.
                    if (HSettings.homeworkSearchAliveSetting().questionCardNeedLogin && !load(ILoginService::class.java).isLogin(
                            activity!!
                        )
                    ) {
                        curClickItemId = itemId
                        curClickCorrectId = correctResultId
                        curClickRegion = clickRegion
                        (load(ILoginService::class.java)).showLoginDialog(
                            "homeworkDetail",
                            activity!!
                        )
                        return true
                    }

                    // Nothing blocks the click, so the view handles it normally.
                    return false
                }
            }
        })

        // Registered here and removed in onDestroyView, so the listener lives only as long as the
        // view.
        HEventPool.addListener(
            "parent_profile_changed_from_login",
            loginEventListener
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DetailActionListener; any other host makes attach
        // throw.
        if (context is DetailActionListener) {
            interaction = context
        } else {
            throw RuntimeException("$context must implement OnConfirmFragmentInteractionListener")
        }
    }

    override fun setEditable(hasRender: Boolean) {
    }

    override fun showEmpty() {
        hideAutoCorrectNewUserGuide()
    }

    /**
     * The size and sample values are ignored; the call only tells the host to confirm.
     */
    override fun updateCounts(bitmapWidth: Int, bitmapHeight: Int, sampleSize: Int) {
        interaction?.onConfirm()
    }

    /**
     * Sharing being already enabled on the result activity means updateItems ran before, so the
     * guide is built only once. A host of another type skips this check and rebuilds the guide on
     * each call.
     */
    override fun updateItems(correctItems: Map<String, CorrectItem>) {
        (activity as? CorrectionResultV2Activity)?.run {
            if (this.isShareEnabled()) return
            this.setShareEnabled(true)
        }

        // Counts the guide pages actually added, 0 to 2, and goes into both the show and finish
        // events.
        var guideCount = 0
        val builder = NewUserGuideView.newBuilder().context(context!!)
            .highlightPadding(0f)
            .touchHide(true)
            .touchThroughHighlight(true)
        guideCount += addGuidePage(correctItems,
            builder,
            imageSearchPage?.getFirstRightWithAutoCorrected(),
            "guide_auto_correct_right",
            R.drawable.basebiz_new_user_guide_right_tip_text_icon,
            0)
        guideCount += addGuidePage(correctItems,
            builder,
            imageSearchPage?.getFirstWrongWithAutoCorrected(),
            "guide_auto_correct_wrong",
            R.drawable.basebiz_new_user_guide_wrong_tip_text_icon,
            0)

        // The listeners capture the final guideCount. Hiding the guide also drops the stored
        // reference.
        val guideView = builder.hideListener {
            logGuideFinishEvent(guideCount)
            autoCorrectNewUserGuide = null
        }
            .showListener {
                logGuideShowEvent(guideCount)
            }
            .build()
        // On sample data the guide is built and stored but not shown.
        if (isFromSample.not()) {
            guideView.show()
        }
        autoCorrectNewUserGuide = guideView
    }

    override fun onRefreshDone() {
        val a = activity as? CorrectionResultV2Activity ?: return
        a.logAnswerIgnore()
    }

    /**
     * The host is told to dismiss first; the answer result then goes to the result activity if it
     * is the host.
     */
    override fun setLoading(correctResult: Boolean) {
        interaction?.apply {
            this.onDismiss()
        }
        val a = activity as? CorrectionResultV2Activity ?: return
        a.onAnswerResult(correctResult)
    }

    /**
     * Selecting and deselecting both give the sample hint bars a chance to hide, then log the
     * check with "2" for select or "1" for deselect.
     */
    override fun selectItem(searchItemId: Long, searchCorrectId: Long) {
        hideSampleGuideBarIfNeed(searchItemId, searchCorrectId)
        val a = activity as? CorrectionResultV2Activity ?: return
        a.logAnswerCheck("2")
    }

    override fun deselectItem(searchItemId: Long, searchCorrectId: Long) {
        hideSampleGuideBarIfNeed(searchItemId, searchCorrectId)
        val a = activity as? CorrectionResultV2Activity ?: return
        a.logAnswerCheck("1")
    }

    override fun onInflateComplete() {
        //显示示例数据答疑引导
        if (isAdded) {
            showSampleGuideMessage()
        }
    }

    /**
     * Renders the whole result view, including the photo and marks, to a bitmap. Returns null once
     * the fragment is not added.
     */
    fun getHomeworkBitmap(): Bitmap? {
        return if (isAdded) requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).run {
            UIUtils.viewToBitmap(this)
        } else {
            null
        }
    }

    /**
     * Does nothing when the view is gone.
     */
    fun setFullScoreMarkVisible(visible: Boolean) {
        view?.findViewById<ImageView>(R.id.iv_full_score_mark)?.let {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The upload-cover dialog appears only when recognition failed and the page status is not 8. A
     * null page also reaches the dialog.
     */
    private fun checkNeedShowNoAnswerDialog() {
        if (isRecognizeSuccess) return

        if (imageSearchPage?.status == 8) return

        showUploadCoverDialog()
    }

    private fun showUploadCoverDialog() {
        if (activity != null) {
            UploadCoverDialog(activity!!).show()
        }
    }


    private fun hideAutoCorrectNewUserGuide() {
        autoCorrectNewUserGuide?.let {
            it.hide()
            autoCorrectNewUserGuide = null
        }
    }

    /**
     * Returns 1 when a guide page was added and 0 otherwise, so the caller can sum the result into
     * the page count.
     */
    private fun addGuidePage(
        correctItems: Map<String, CorrectItem>,
        builder: NewUserGuideView.Builder,
        item: Model_ImageSearch.ImageSearchItem?,
        tag: String,
        icon: Int,
        deltaHeight: Int
    ): Int {
        if (item == null) return 0
        // The key is the item id and correct id written one after the other; item 12 with correct
        // id 3 gives "123". A missing item, a view that is not a CorrectItemView, or null points
        // all give 0.
        val correctPoints = (correctItems["${item.searchItemId}${item.searchCorrectId}"]
            as? CorrectItemView)?.getParams()
            ?.points
            ?: return 0

        val view = requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
        // The anchor is the bounding box of the item's points, shifted down by deltaHeight. For
        // points (10,40) and (30,20) with a delta of 0, it is left 10, right 30, top 20, bottom
        // 40. An empty list gives all zeros.
        val anchorRect = RectF().apply {
            left = correctPoints.minByOrNull { it.x }?.x?.toFloat() ?: 0F
            right = correctPoints.maxByOrNull { it.x }?.x?.toFloat() ?: 0F
            top = correctPoints.minByOrNull { it.y }?.let { it.y.toFloat() + deltaHeight } ?: 0F
            bottom = correctPoints.maxByOrNull { it.y }?.let { it.y.toFloat() + deltaHeight } ?: 0F
        }

        builder.addGuidePage(
            GuidePage(
                tag,
                view,
                icon,
                anchorRect
            )
        )
        return 1
    }

    fun showQuestionCardOnClickBottomBtn() {
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).showFirstDisplayItem()
    }

    /**
     * The result view is reset before the superclass call. Removing the login listener here means
     * a login that ends after the view is gone replays nothing.
     */
    override fun onDestroyView() {
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).reset()
        super.onDestroyView()
        interaction = null

        HEventPool.removeListener(
            "parent_profile_changed_from_login",
            loginEventListener
        )
    }

    /**
     * Runs from onInflateComplete, only for sample data with the global switch on. It covers the
     * page with the overlay and turns off photo gestures until both bars are dismissed.
     */
    private fun showSampleGuideMessage() {
        //是否是体验数据
        if (!isFromSample || !GlobalSwitch.isEnabled()) return
        val sampleGuideLayout = requireView().findViewById<FrameLayout>(R.id.sample_guide_medium)
        val correctionResultGroupView = requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view)

        sampleGuideLayout.visibility = View.VISIBLE
        correctionResultGroupView.photoDraweeView.setGestureEnable(false) //禁止示例点击调整
        //定位计算气泡和原题原题气泡
        var calculateSearchItemId = 0L
        var calculateCorrectResultId = 0L
        var originalTitleSearchItemId = 0L
        // Scans the items in order, keeping the first match for each bar, with 0 meaning none
        // found yet. If nothing matches, 0 ids are passed to getItemBounds unchanged.
        imageSearchPage?.items?.forEach {
            if (it.autoCorrected && 2 == it.correctResult) {
                if (calculateSearchItemId == 0L) {
                    calculateSearchItemId = it.searchItemId
                    calculateCorrectResultId = it.searchCorrectId
                }
            } else if (!it.autoCorrected) {
                if (originalTitleSearchItemId == 0L) {
                    originalTitleSearchItemId = it.searchItemId
                }
            }
        }
        //计算气泡
        val calculateTargetRect: Rect =
            correctionResultGroupView.correctItemContainerView.getItemBounds(
                calculateSearchItemId, calculateCorrectResultId
            )
        // Each bar is placed at the top-left of its item bounds and given the same width and
        // height as the item.
        val calculateAnchorPoints = intArrayOf(calculateTargetRect.left, calculateTargetRect.top)
        // The old bar is hidden before it is replaced, so calling this again does not stack bars.
        calculateNewUserGuideBar?.hide()

        calculateNewUserGuideBar = NewUserGuideBar.newBuilder()
            .targetParent(requireView().findViewById<FrameLayout>(R.id.sample_guide_medium))
            .anchorView(requireView().findViewById<FrameLayout>(R.id.sample_guide_medium))
            .anchorPoints(calculateAnchorPoints)

            .defBackgroundTintColor(ColorResolver.getColor(R.color.buttonNormalColor))
            .width(calculateTargetRect.width())
            .height(calculateTargetRect.height())
            .content(NCAppContext.getAppContext().getString(R.string.homeworkdetail_new_click_hint))
            .direction(NewUserGuideBar.Direction.UP)
            .build()
        (calculateNewUserGuideBar)?.show()

        //原题气泡
        val originalTitleTargetRect: Rect =
            correctionResultGroupView.correctItemContainerView.getItemBounds(
                originalTitleSearchItemId, 0
            )
        val originalTitleAnchorPoints = intArrayOf(originalTitleTargetRect.left, originalTitleTargetRect.top)
        // The original-title bar is looked up by item id with a correct id of 0.
        originalTitleNewUserGuideBar?.hide()
        originalTitleNewUserGuideBar = NewUserGuideBar.newBuilder()
            .targetParent(requireView().findViewById<FrameLayout>(R.id.sample_guide_medium))
            .anchorView(requireView().findViewById<FrameLayout>(R.id.sample_guide_medium))
            .anchorPoints(originalTitleAnchorPoints)

            .defBackgroundTintColor(ColorResolver.getColor(R.color.buttonNormalColor))
            .width(originalTitleTargetRect.width())
            .height(originalTitleTargetRect.height())
            .content(NCAppContext.getAppContext().getString(R.string.homeworkdetail_new_click_hint))
            .direction(NewUserGuideBar.Direction.UP)
            .build()
        (originalTitleNewUserGuideBar)?.show()
    }

    /**
     * Called on both select and deselect. The clicked item's autoCorrected flag picks which bar to
     * remove; an item with no match removes neither.
     */
    private fun hideSampleGuideBarIfNeed(itemId: Long, correctResultId: Long) {
        var imageSearchItem =
                imageSearchPage?.items?.firstOrNull {
                    it.searchItemId == itemId && it.searchCorrectId == correctResultId
                }
        if (imageSearchItem != null) {
            if (imageSearchItem.autoCorrected) {
                calculateNewUserGuideBar?.hide()
                calculateNewUserGuideBar = null
            } else {
                originalTitleNewUserGuideBar?.hide()
                originalTitleNewUserGuideBar = null
            }
        }
        //取消盖全屏蒙层
        if (calculateNewUserGuideBar == null && originalTitleNewUserGuideBar == null) {
            // Once both bars are gone, the overlay is hidden and photo gestures come back. On
            // non-sample pages both bars are null from the start, so this branch runs on every
            // selection.
            if (requireView().findViewById<FrameLayout>(R.id.sample_guide_medium).visibility != View.GONE) {
                requireView().findViewById<FrameLayout>(R.id.sample_guide_medium)
                    .visibility = View.GONE
            }
            //打开图片手势
            requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).photoDraweeView.setGestureEnable(true)
        }
        GlobalSwitch.isEnabled()
        //打个log
        RetroAppLog.create(GuideLogger::class.java)
            .logAnswerClick()
    }

    /**
     * Logs the guide being shown, with the number of pages in it.
     */
    private fun logGuideShowEvent(count: Int) {
        val event = Event.create("homework_correct_guide_show")
        event.addParams("guide_cnt", count)
        EventLogger.log(this, event)
    }

    private fun logGuideFinishEvent(count: Int) {
        val event = Event.create("homework_correct_guide_finish")
        event.addParams("guide_cnt", count)
        EventLogger.log(this, event)
    }

    /**
     * Adds the "homework_id" found in the extras of the page on top of PageStack2 to every tracked
     * event. When it is absent the event is left as it is.
     */
    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        val skuId = PageStack2.peekPage()
            ?.pageInfo?.extras?.get("homework_id")

        skuId?.run {
            event.params.put("homework_id", skuId)
        }
    }

    /**
     * Setting a new listener replaces any earlier one. Only the margin callbacks set up in
     * initViews use it.
     */
    fun setOnQuestionCardClickListner(onQuestionCardDisplayListener: OnQuestionCardDisplayListener) {
        this.onQuestionCardDisplayListener = onQuestionCardDisplayListener
    }

    interface OnQuestionCardDisplayListener {
        fun onMarginChanged(marginValue: Int)
    }

    companion object {

        /**
         * The page is both stored in HomeworkDetailStore and set on the new fragment. After
         * recreation the field is empty, and initData reads the page back from the store.
         */
        fun newInstance(
            homeworkLogData: HomeworkLogData,
            imageSearchPage: Model_ImageSearch.ImageSearchPage,
            photoUri: String,
            isCorrectComplete: Boolean,
            isAllRight: Boolean,
            index: Int,
            bannerResource: Model_Ops.BannerAd?,
            secondBannerResource: Model_Ops.BannerAd?,
            sourceType: Int,
            isFromSample: Boolean
        ): PageResultFragment {
            val fragment = PageResultFragment()

            val args = Bundle()
            // The page, log data and banners go through the shared HomeworkDetailStore. Only the
            // primitive values go into the bundle. Creating a second fragment overwrites what the
            // first one stored, so each fragment also keeps its own page.
            HomeworkDetailStore.setLogData(homeworkLogData)
            HomeworkDetailStore.setImageSearchPage(imageSearchPage)
            // This keeps the page for this fragment, since initData prefers it over the store.
            fragment.imageSearchPage = imageSearchPage
            args.putString("extra_photo_path", photoUri)
            args.putBoolean("extra_is_correct_complete", isCorrectComplete)
            args.putBoolean("extra_is_all_right", isAllRight)
            args.putInt("extra_index", index)
            HomeworkDetailStore.setBannerAd(bannerResource)
            HomeworkDetailStore.setSecondBannerAd(secondBannerResource)
            args.putInt("extra_video_style", sourceType)
            args.putBoolean("extra_is_from_sample", isFromSample)
            fragment.arguments = args
            return fragment
        }
    }
}

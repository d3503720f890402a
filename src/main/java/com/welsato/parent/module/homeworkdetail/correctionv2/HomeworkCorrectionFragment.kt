/*
 * Shows one page of a homework correction result and reports the user's actions on it to the
 * hosting activity. The arguments written by inflate are read back in initData. initViews then
 * binds the CorrectionResultGroupView to the image search page and the photo, and wires the
 * margin, click-interception and login listeners. Once the items are laid out, updateItems builds
 * a guide that highlights the first right and the first wrong auto-corrected item. showSampleGuide
 * places two guide bars that updateGuideBars removes as the user selects items. A blocked click
 * that needs login is stored in the pending fields and replayed by loginListener after the login
 * event.
 */
package com.welsato.parent.module.homeworkdetail.correctionv2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.retroapplog.RetroAppLog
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
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.flags.GlobalSwitch
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar
import com.welsato.parent.module.basebiz.widget.guide.GuidePage
import com.welsato.parent.module.basebiz.widget.guide.NewUserGuideView
import com.welsato.parent.module.homeworkdetail.DetailActionListener
import com.welsato.parent.module.homeworkdetail.UploadCoverDialog
import com.welsato.parent.module.homeworkdetail.common.correction.ClickRegionChecker
import com.welsato.parent.module.homeworkdetail.common.correction.CorrectionResultGroupView
import com.welsato.parent.module.homeworkdetail.common.correction.CorrectionView
import com.welsato.parent.module.homeworkdetail.common.correction.getFirstRightWithAutoCorrected
import com.welsato.parent.module.homeworkdetail.common.correction.getFirstWrongWithAutoCorrected
import com.welsato.parent.module.applog.GuideLogger
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment
import com.welsato.android.h.parent.R
import com.welsato.uikit.module.toast.HToast

class HomeworkCorrectionFragment : BaseMVPParentFragment<CorrectionView, GradePresenter>(), CorrectionView {

    companion object {
        /**
         * Packs every parameter into the arguments bundle under the keys that initData and
         * initViews read back, so a key renamed here must be renamed there too. Null banner ads
         * are stored as null and come back as null through the safe casts in initViews.
         */
        fun inflate(
            data: HomeworkLogData,
            imageSearchPage: Model_ImageSearch.ImageSearchPage,
            path: String,
            isCorrectComplete: Boolean,
            isAllRight: Boolean,
            index: Int,
            banner: Model_Ops.BannerAd?,
            commercialBanner: Model_Ops.BannerAd?,
            videoStyle: Int,
            isFromSample: Boolean,
        ): HomeworkCorrectionFragment {
            val fragment = HomeworkCorrectionFragment()

            val bundle = Bundle()
            bundle.putSerializable("extra_homework_log_data", data)
            bundle.putSerializable("extra_image_search_page", imageSearchPage)
            bundle.putString("extra_photo_path", path)
            bundle.putBoolean("extra_is_correct_complete", isCorrectComplete)
            bundle.putBoolean("extra_is_all_right", isAllRight)
            bundle.putInt("extra_index", index)
            bundle.putSerializable("extra_banner_ad", banner)
            bundle.putSerializable("extra_commercial_banner_ad", commercialBanner)
            bundle.putInt("extra_video_style", videoStyle)
            bundle.putBoolean("extra_is_from_sample", isFromSample)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only from the arguments in initData, and read by nearly every later method, so any
     * access before initData has run throws.
     */
    internal lateinit var imageSearchPage: Model_ImageSearch.ImageSearchPage

    private lateinit var photoUri: String

    private var isCorrectComplete: Boolean = false

    private var isAllRight = false

    private var index: Int = 0

    private var isFromSample: Boolean = false

    /**
     * True only when the page was initialized and holds at least one item. False makes initData
     * load the user grade and lets showGuideIfNeeded open the feedback dialog.
     */
    private var recognizeSuccess: Boolean = false

    /**
     * Set in onAttach, reassigned from the context in initViews and cleared in onDestroyView, so
     * callbacks after the view is destroyed reach no listener.
     */
    private var activityListener: DetailActionListener? = null

    /**
     * Holds the guide built by updateItems, even when it was not shown. It is cleared by that
     * guide's hide listener or by hideGuide.
     */
    var guideView: NewUserGuideView? = null

    /**
     * Bars of the sample guide, created in showSampleGuide. updateGuideBars nulls each one once
     * its kind of item is selected, and both being null means the overlay can be closed.
     */
    private var autoCorrectGuideBar: NewUserGuideBar? = null
    private var wrongCorrectGuideBar: NewUserGuideBar? = null

    override fun onCreatePresenter(): GradePresenter {
        return GradePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A question card left in the child fragment manager (from a recreated page) is removed
        // as soon as the fragment is created.
        QuestionCardContainerFragment.removeOldFragment(childFragmentManager, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_fragment_correction
    }

    /**
     * Must run before initViews, which reads imageSearchPage and photoUri. The isInitialized check
     * keeps the recognizeSuccess test from throwing when no arguments were set.
     */
    override fun initData() {
        arguments?.let {
            imageSearchPage = it.getSerializable("extra_image_search_page") as Model_ImageSearch.ImageSearchPage
            // The double-bang throws if the bundle has no photo path, so inflate must always be
            // given one.
            photoUri = it.getString("extra_photo_path")!!
            isCorrectComplete = it.getBoolean("extra_is_correct_complete")
            isAllRight = it.getBoolean("extra_is_all_right")
            index = it.getInt("extra_index")
            isFromSample = it.getBoolean("extra_is_from_sample", false)
        }
        // Example: a page whose items list is empty gives recognizeSuccess false, so loadUserGrade
        // is called right below.
        recognizeSuccess = this::imageSearchPage.isInitialized && imageSearchPage.items.isNotEmpty()
        if (!recognizeSuccess) {
            (presenter as GradePresenter).loadUserGrade()
        }
        (activity as? BaseParentActivity)?.let {
            setNextHandler(it)
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        activityListener = context as? DetailActionListener
        // The two lambdas let the view read each item's display value and ask whether the fragment
        // is still attached. The video style falls back to 0 when there are no arguments.
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).bind(
            this, imageSearchPage,
            childFragmentManager,
            this,
            this,
            {
                 it.display
            },
            { isAdded },
            arguments?.getSerializable("extra_banner_ad") as? Model_Ops.BannerAd,
            arguments?.getSerializable("extra_commercial_banner_ad") as? Model_Ops.BannerAd,
            arguments?.getInt("extra_video_style")?:0,
        )

        // Records the view's y position in the window on the first layout pass that finds the
        // view, then removes itself so the offset is measured only once.
        view.findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
            .viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val location = IntArray(2)
                    val correctionResultView =
                        this@HomeworkCorrectionFragment.view?.findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
                    if (correctionResultView != null) {
                        correctionResultView.getLocationInWindow(location)
                        correctionResultView.adjustHighlightPositionOffsetHeight = location[1]
                        correctionResultView.viewTreeObserver
                            .removeOnGlobalLayoutListener(this);
                    }


                }
            });

        // In full screen the question card margin becomes 0, and leaving full screen restores 40dp
        // in pixels. Either way the value is dropped if no display listener was set.
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).setOnFullScreenMargin {
            questionCardDisplayListener?.onMarginChanged(0)
        }

        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).setOffFullScreenMargin {
            questionCardDisplayListener?.onMarginChanged(dp2px(40f))
        }

        // The highlight baseline is 28% of the app screen height. For example, 2000 px gives (2000
        // * 0.28).toInt() = 560.
        activity?.let {
            requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).adjustHighlightPositionBaseLine =
                (UIUtils.getAppScreenHeight(it) * 0.28).toInt()
        }

        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).setImageUri(photoUri)
        showGuideIfNeeded()
        HLogger.tag("module-homeworkcorre").d { "PageResultFragment initViews index:$index isRecognizeSuccess:$recognizeSuccess, userVisibleHint:$userVisibleHint" }

        // Returning true blocks the click. A non-empty forbidden tip wins over the login check,
        // and a click passes through only when neither applies.
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).setOnItemClickIntercept(object : ClickRegionChecker{
            override fun isInRegion(
                itemId: Long,
                correctId: Long,
                clickRegion: ClickRegion?
            ): Boolean {
                val interceptToast = HSettings.homeworkSearchAliveSetting().questionCardForbiddenTip
                if (interceptToast.isNotEmpty()) {
                    HToast.show(interceptToast)
                    return true
                }
                if (HSettings.homeworkSearchAliveSetting().questionCardNeedLogin) {
                    // activity!! throws if the fragment is detached when the click arrives.
                    if (!load(ILoginService::class.java).isLogin(activity!!)) {
                        // remember the click and replay it once the login finished
                        pendingSearchItemId = itemId
                        pendingSearchCorrectId = correctId
                        pendingClickRegion = clickRegion
                        load(ILoginService::class.java).showLoginDialog(
                            "homeworkDetail",
                            activity!!
                        )
                        return true
                    }
                }
                return false
            }

        })

        HEventPool.addListener("parent_profile_changed_from_login", loginListener)
    }
    /**
     * -1 ids and a null region mean that no click is waiting for login. loginListener checks all
     * three before replaying.
     */
    var pendingSearchItemId = -1L
    var pendingSearchCorrectId = -1L
    var pendingClickRegion : ClickRegion?= null
    /**
     * Fired by the "parent_profile_changed_from_login" event, added in initViews and removed in
     * onDestroyView. The replay is posted to the main thread, where the region is read again and
     * all pending values are reset after the click. It always returns false.
     */
    private val loginListener = object : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            if (pendingSearchItemId == -1L || pendingSearchCorrectId == -1L || pendingClickRegion == null) {
                return false
            }
            HExecutors.main().post {
                val region = pendingClickRegion ?: return@post
                requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).onItemClick(pendingSearchItemId, pendingSearchCorrectId, region)
                pendingSearchItemId = -1
                pendingSearchCorrectId = -1
                pendingClickRegion = null
            }
            return false
        }
    }
    /**
     * The host must implement DetailActionListener, otherwise attaching throws a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DetailActionListener) {
            activityListener = context
        } else {
            throw RuntimeException("$context must implement OnConfirmFragmentInteractionListener")
        }
    }

    /**
     * Selecting and deselecting both go through updateGuideBars. Only the value logged differs:
     * "2" here and "1" on deselect.
     */
    override fun selectItem(itemId: Long, searchId: Long) {
        updateGuideBars(itemId, searchId)
        (activity as? CorrectionResultV2Activity)?.logAnswerCheck("2")
    }

    override fun deselectItem(itemId: Long, searchId: Long) {
        updateGuideBars(itemId, searchId)
        (activity as? CorrectionResultV2Activity)?.logAnswerCheck("1")
    }

    override fun showEmpty() {
        hideGuide()
    }

    /**
     * The sample guide needs requireView, so it is only attempted while the fragment is added.
     */
    override fun onInflateComplete() {
        if (isAdded) {
            showSampleGuide()
        }
    }

    /**
     * The counts are not used here. Any count update only signals onConfirm to the host.
     */
    override fun updateCounts(
        totalCount: Int,
        rightCount: Int,
        wrongCount: Int
    ) {
        activityListener?.onConfirm()
    }

    /**
     * Builds the guide at most once per host activity. If sharing is already enabled it returns
     * early, otherwise it enables sharing and goes on. A host that is not a
     * CorrectionResultV2Activity skips this check, so the guide is built on every call.
     */
    override fun updateItems(correctItems: Map<String, CorrectItem>) {
        (activity as? CorrectionResultV2Activity)?.apply {
            if(isShareEnabled()){
               return
            }
            setShareEnabled(true)
        }
        val guideViewBuilder = NewUserGuideView.newBuilder()
            .context(requireContext())
            .highlightPadding(0f)
            .touchHide(true)
            .touchThroughHighlight(true)
        // guideCnt ends between 0 and 2: one for each of the first right and first wrong
        // auto-corrected items that has a view with points.
        var guideCnt = 0
        guideCnt += addGuidePageForItem(
            correctItems,
            guideViewBuilder,
            imageSearchPage.getFirstRightWithAutoCorrected(),
            "guide_auto_correct_right",
            R.drawable.basebiz_new_user_guide_right_tip_text_icon,
            0,
        )
        guideCnt += addGuidePageForItem(
            correctItems,
            guideViewBuilder,
            imageSearchPage.getFirstWrongWithAutoCorrected(),
            "guide_auto_correct_wrong",
            R.drawable.basebiz_new_user_guide_wrong_tip_text_icon,
            0,
        )
        val newGuideView = guideViewBuilder
            .hideListener {
                logGuideFinish(guideCnt)
                guideView = null
            }
            .showListener {
                logGuideShow(guideCnt)
            }
            .build()
        // A guide built for a sample page is stored but never shown, so hideGuide can still
        // dismiss it.
        if (!isFromSample) {
            newGuideView.show()
        }
        guideView = newGuideView
    }

    /**
     * The feedback dialog opens only when recognition failed and the page status is not 8.
     */
    private fun showGuideIfNeeded() {
        if (recognizeSuccess) {
            return
        }
        if (imageSearchPage.status == 8) {
            return
        }
        showFeedbackDialog()
    }

    private fun showFeedbackDialog() {
        activity?.let { UploadCoverDialog(it).show() }
    }

    /**
     * The host is told to dismiss for every call, whether loading starts or ends.
     */
    override fun setLoading(isLoading: Boolean) {
        activityListener?.onDismiss()
        (activity as? CorrectionResultV2Activity)?.onAnswerResult(isLoading)
    }

    override fun onRefreshDone() {
        (activity as? CorrectionResultV2Activity)?.logAnswerIgnore()
    }

    override fun setEditable(editable: Boolean) {
    }

    /**
     * Returns null when the fragment is not added, otherwise a bitmap of the whole correction
     * view.
     */
    fun captureBitmap(): Bitmap? {
        if (isAdded) {
            val view = requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
            return UIUtils.viewToBitmap(view)
        }
        return null
    }

    fun setFullScoreMarkVisible(visible: Boolean) {
        view?.findViewById<ImageView>(R.id.iv_full_score_mark)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun hideGuide() {
        guideView?.hide()
        guideView = null
    }

    /**
     * Returns 1 after adding one guide page, or 0 if the item is null, its view is not a
     * CorrectItemView, or it has no params or points. The map key is the two ids written one after
     * the other, for example ids 12 and 3 give "123".
     */
    private fun addGuidePageForItem(
        correctItems: Map<String, CorrectItem>,
        builder: NewUserGuideView.Builder,
        item: Model_ImageSearch.ImageSearchItem?,
        key: String,
        iconRes: Int,
        deltaHeight : Int,
    ): Int {
        item?.let { searchItem ->
            val itemKey = "${searchItem.searchItemId}${searchItem.searchCorrectId}"
            val correctItemView = correctItems[itemKey] as? CorrectItemView
            correctItemView?.let { itemView ->
                itemView.getParams()?.points?.let { points ->
                    val view = requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
                    // bounding box of the item's points, shifted down by deltaHeight
                    val highlightArea = RectF().apply {
                        // With an empty points list every side falls back to 0, which gives an
                        // empty rectangle. Example: points (10,40) and (30,20) with deltaHeight 5
                        // give left 10, right 30, top 25 and bottom 45.
                        left = points.minByOrNull { it.x }?.x?.toFloat() ?: 0f
                        right = points.maxByOrNull { it.x }?.x?.toFloat() ?: 0f
                        top = points.minByOrNull { it.y }?.y?.toFloat()?.plus(deltaHeight) ?: 0f
                        bottom = points.maxByOrNull { it.y }?.y?.toFloat()?.plus(deltaHeight) ?: 0f
                    }
                    builder.addGuidePage(
                        GuidePage(
                            key,
                            view,
                            iconRes,
                            highlightArea
                        )
                    )
                    return 1
                }
            }
        }
        return 0
    }

    /**
     * Delegates to the correction view to show only its first displayed item.
     */
    fun showFirstDisplayItemOnly(){
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).showFirstDisplayItem()
    }

    override fun onDestroyView() {
        // Reset runs before super so that requireView still finds the view. Removing the login
        // listener stops later login events from replaying a click into a destroyed view.
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).reset()
        super.onDestroyView()
        activityListener = null
        HEventPool.removeListener("parent_profile_changed_from_login", loginListener)
    }

    /**
     * Runs only when GlobalSwitch is enabled. It shows the sample overlay and turns off photo
     * gestures until updateGuideBars closes the overlay. Earlier bars are hidden before new ones
     * replace them, so repeated calls leave one bar of each kind.
     */
    private fun showSampleGuide() {
        if (!GlobalSwitch.isEnabled()) {
            return
        }
        val parent = requireView().findViewById<FrameLayout>(R.id.sample_guide_medium)
        parent.visibility = View.VISIBLE
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).photoDraweeView.setGestureEnable(false)
        // one bar on the first auto-corrected item with result 2, one on the first manual item
        var autoCorrectId = 0L
        var autoSearchCorrectId = 0L
        var manualCorrectId = 0L
        imageSearchPage.items.forEach {
            if (it.autoCorrected && 2 == it.correctResult) {
                // Ids of 0 mean nothing has been picked yet, so only the first match of each kind
                // is kept. If no item matches, getItemBounds is still called with 0.
                if (autoCorrectId == 0L) {
                    autoCorrectId = it.searchItemId
                    autoSearchCorrectId = it.searchCorrectId
                }
            } else if (!it.autoCorrected) {
                if (manualCorrectId == 0L) {
                    manualCorrectId = it.searchItemId
                }
            }

        }

        // The bounds give the top-left anchor and the size of the bar, so the bar covers exactly
        // that item.
        val autoCorrectRect = requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).correctItemContainerView.getItemBounds(autoCorrectId, autoSearchCorrectId)
        val anchorLocation = intArrayOf(autoCorrectRect.left, autoCorrectRect.top)
        autoCorrectGuideBar?.hide()
        autoCorrectGuideBar = NewUserGuideBar.newBuilder()
            .targetParent(requireView().findViewById<FrameLayout>(R.id.sample_guide_medium))
            .anchorView(requireView().findViewById<FrameLayout>(R.id.sample_guide_medium))
            .anchorPoints(anchorLocation)
            .defBackgroundTintColor(getColor(R.color.buttonNormalColor))
            .width(autoCorrectRect.width())
            .height(autoCorrectRect.height())
            .content(NCAppContext.getAppContext().getString(R.string.homeworkdetail_new_click_hint))
            .direction(NewUserGuideBar.Direction.UP)
            .build().apply { this.show() }

        // A manual item is looked up with a correct id of 0, since only its search item id was
        // recorded.
        val manualCorrectRect = requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).correctItemContainerView.getItemBounds(manualCorrectId, 0L)
        val wrongCorrectAnchorLocation = intArrayOf(manualCorrectRect.left, manualCorrectRect.top)
        wrongCorrectGuideBar?.hide()
        wrongCorrectGuideBar = NewUserGuideBar.newBuilder()
            .targetParent(requireView().findViewById<FrameLayout>(R.id.sample_guide_medium))
            .anchorView(requireView().findViewById<FrameLayout>(R.id.sample_guide_medium))
            .anchorPoints(wrongCorrectAnchorLocation)
            .defBackgroundTintColor(getColor(R.color.buttonNormalColor))
            .width(manualCorrectRect.width())
            .height(manualCorrectRect.height())
            .content(NCAppContext.getAppContext().getString(R.string.homeworkdetail_new_click_hint))
            .direction(NewUserGuideBar.Direction.UP)
            .build().apply { this.show() }
    }

    /**
     * Hides the bar of the same kind as the selected item: the auto-corrected bar or the manual
     * bar. Once both are null the overlay is hidden and gestures are turned back on. Without a
     * sample guide both bars are already null, so every selection just hides the overlay again.
     * Every call logs an answer click.
     */
    private fun updateGuideBars(itemId: Long, searchId: Long) {
        val item =
            imageSearchPage.items.firstOrNull { it.searchItemId == itemId && it.searchCorrectId == searchId }
        item?.let {
            if (it.autoCorrected) {
                autoCorrectGuideBar?.hide()
                autoCorrectGuideBar = null
            } else {
                wrongCorrectGuideBar?.hide()
                wrongCorrectGuideBar = null
            }
        }
        if (autoCorrectGuideBar == null && wrongCorrectGuideBar == null) {
            requireView().findViewById<FrameLayout>(R.id.sample_guide_medium).visibility = View.GONE
            requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).photoDraweeView.setGestureEnable(true)
        }
        GlobalSwitch.isEnabled()
        RetroAppLog.create(GuideLogger::class.java).logAnswerClick()
    }

    /**
     * Logged from the guide's show listener with the number of pages added to it.
     */
    private fun logGuideShow(guideCnt: Int) {
        val event = Event.create("homework_correct_guide_show")
        event.addParams("guide_cnt", guideCnt)
        EventLogger.log(this, event)
    }

    /**
     * Logged from the hide listener before guideView is cleared.
     */
    private fun logGuideFinish(guideCnt: Int) {
        val event = Event.create("homework_correct_guide_finish")
        event.addParams("guide_cnt", guideCnt)
        EventLogger.log(this, event)
    }

    /**
     * Adds the homework_id from the top page's extras to every tracked event when that page has
     * one.
     */
    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        PageStack2.peekPage()?.pageInfo?.extras?.get("homework_id")?.let {
            event.params.put("homework_id", it)
        }
    }
    /**
     * Null until setOnQuestionCardDisplayListener is called. Margin changes before then are
     * dropped.
     */
    private var questionCardDisplayListener : OnFullScreenMarginListener ?= null

    fun setOnQuestionCardDisplayListener(onQuestionCardDisplayListener: OnFullScreenMarginListener){
        questionCardDisplayListener = onQuestionCardDisplayListener
    }

    /**
     * Receives the new question card margin in pixels: 0 in full screen, 40dp otherwise.
     */
    interface OnFullScreenMarginListener{
         fun onMarginChanged(height : Int)
    }

}

package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.retroapplog.c_2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.tabs.TabLayout
import com.welsato.android.h.parent.R
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.image.FrescoHelper
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.NoScrollViewPager
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.applog.ResultPageLogService
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.basebiz.widget.CustomTabLayout
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.homeworkdetail.device.DeviceCallback
import com.welsato.parent.module.homeworkdetail.device.helper.AudioPlayerBridge
import com.welsato.parent.module.homeworkdetail.device.brush.BrushState
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.ConditionCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.FinishCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.ProgressCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.StepCallback
import com.welsato.parent.module.homeworkdetail.device.guide.TaskQueue
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.share.ShareListener
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.StickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView
import com.welsato.parent.module.questioncard_device.cardcontainer.CardContainerFragment
import io.reactivex.disposables.Disposable

/**
 * Receives events from two pagers: the correction pager (vp_correction) and, via its own listener,
 * the edit-tool pager (option_switch).
 */
class CorrectionResultV2Activity : BaseMVPParentActivity<CorrectionResultPresenter>(), View.OnClickListener,
    ViewPager.OnPageChangeListener, ActivityManager.OnAppBackGroundListener, DeviceCallback, CorrectionResultView,
    AudioFragment.Callback, DrawBoardFragment.Callback, ImageStickerFragment.Callback, TextStickerFragment.Callback,
    CorrectionFragment.EditListener, CorrectionFragment.LoadListener, CorrectionFragment.StateListener,
    ShareListener, StickerPanelView.Callback, TextStickerPanelView.Callback {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private var editPanelHeight = 0f
        /**
         * Companion fields are shared by every instance of this activity. onDestroy sets this back
         * to true, so the next instance starts as a first entry again.
         */
        private var isFirstEnter = true
    }

    private var hasReportedShow = false
    private var enterTime = 0L
    private var isLoginChanged = false
    private var isPaused = false
    private var stepCallback: StepCallback? = null
    private var progressCallback: ProgressCallback? = null
    private var finishCallback: FinishCallback? = null
    private var conditionCallback: ConditionCallback? = null
    private var isShareShown = false

    @JvmField
    var homeworkResult: LampHomeWorkResult? = null

    @JvmField
    var homeworkId = 0L

    @JvmField
    var deviceUserId = 0L

    @JvmField
    var pageIndex = 0

    @JvmField
    var disposable: Disposable? = null

    @JvmField
    var isEditMode = false

    private var bannerAd: Model_Ops.BannerAd? = null
    private var correctionIndex = 0
    private lateinit var homeworkDrawAudioAdapter: CommonPagerAdapter
    private var isGuestMode = false
    private var imageUrl = ""

    @JvmField
    val correctionFragments = ArrayList<CorrectionFragment>()

    private val drawBoardFragment = DrawBoardFragment()
    private val audioFragment = AudioFragment()
    private val imageStickerFragment = ImageStickerFragment()
    private val textStickerFragment = TextStickerFragment()
    private val brushState = BrushState(0, 0)
    private var hintText = ""

    @JvmField
    var isFirstLoad = true

    private var isFirstResume = true
    private var homeworkLogData = HomeworkLogData("2", "1")
    private val taskQueue = TaskQueue()
    private var menuItems: MutableList<String> = ArrayList()

    private fun initMenuItems() {
        // Every method opens with this guard: if the proxy reports the call as supported, the body
        // below is skipped. For methods that return a value, the proxy's result is returned
        // instead.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19852).isSupported) {
            return
        }
        // Items are appended in display order, so later entries shift by position. Invite is added
        // only for a signed-in, non-guest user with a non-zero deviceUserId, and delete only when
        // not in guest mode.
        menuItems.add(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_download_photo_text))
        menuItems.add(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_check_energy_hint))
        menuItems.add(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_feedback_text))
        if (shouldShowInviteRedDot(deviceUserId)) {
            showMenuRedDot(R.id.homeworkdetail_device_menu_invite)
        }
        if (!isGuestMode && deviceUserId != 0L) {
            menuItems.add(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_bind_invite))
        }
        if (!isGuestMode) {
            menuItems.add(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_delete))
        }
    }

    private fun initEditTabs() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19975).isSupported) {
            return
        }
        val context: Context = this
        // 143dp becomes pixels for the current density, e.g. 429px at a density of 3. The value is
        // stored on the companion, so all instances share it.
        editPanelHeight = UIUtils.dp2px(context, 143f)
        val drawables = ArrayList<Drawable>()
        val tabViews = ArrayList<View>()
        // Drawable order must match the pager's page order (image sticker, text, pen, audio). Tab
        // index i is paired with page i.
        drawables.add(getDrawable(R.drawable.homeworkdetail_device_icon_imagesticker_selector))
        drawables.add(getDrawable(R.drawable.homeworkdetail_device_icon_text_selector))
        drawables.add(getDrawable(R.drawable.homeworkdetail_device_icon_pen_selector))
        drawables.add(getDrawable(R.drawable.homeworkdetail_device_icon_audio_selector))
        for (drawable in drawables) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.homeworkdetail_device_view_correction_edit_tab, null)!!
            val imageView: ImageView = view.findViewById(R.id.iv_select)
            imageView.background = drawable
            tabViews.add(view)
        }
        findViewById<CustomTabLayout>(R.id.correction_edit_tablayout).addViewTabs(tabViews)
        // setupWithViewPager rebuilds the tabs from the adapter, which drops the custom views
        // added above. The loop further down therefore sets them again by index.
        findViewById<CustomTabLayout>(R.id.correction_edit_tablayout)
            .setupWithViewPager(findViewById<NoScrollViewPager>(R.id.option_switch))
        findViewById<CustomTabLayout>(R.id.correction_edit_tablayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<ImageView>(R.id.iv_select)?.isSelected = true
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<ImageView>(R.id.iv_select)?.isSelected = false
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        // The first tab starts selected to match page 0. The listener above only updates selection
        // on later changes.
        drawables.forEachIndexed { index, drawable ->
            val tab = findViewById<CustomTabLayout>(R.id.correction_edit_tablayout).getTabAt(index)
            if (tab != null) {
                tab.setCustomView(R.layout.homeworkdetail_device_view_correction_edit_tab)
                val imageView: ImageView = tab.customView!!.findViewById(R.id.iv_select)
                imageView.background = drawable
                imageView.isSelected = index == 0
            }
        }
        // A colour of 0 is fully transparent, so no indicator line is drawn under the selected
        // tab.
        findViewById<CustomTabLayout>(R.id.correction_edit_tablayout).setIndicatorColor(0)
    }

    private fun initEditPager() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19861).isSupported) {
            return
        }
        findViewById<NoScrollViewPager>(R.id.option_switch).setNoScroll(true)
        // A limit of 4 with four pages keeps every tool fragment alive, so switching tools does
        // not recreate them or lose their state.
        findViewById<NoScrollViewPager>(R.id.option_switch).offscreenPageLimit = 4
        // Page order: image sticker, text sticker, drawboard, audio
        homeworkDrawAudioAdapter = CommonPagerAdapter(
            supportFragmentManager,
            arrayListOf<BaseParentFragment>(imageStickerFragment, textStickerFragment, drawBoardFragment, audioFragment),
            1
        )
        findViewById<NoScrollViewPager>(R.id.option_switch).adapter = homeworkDrawAudioAdapter
        findViewById<NoScrollViewPager>(R.id.option_switch).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onPageSelected(position: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 19808).isSupported) {
                    return
                }
                // Positions follow the adapter list order. Reordering the fragments or the tab
                // drawables requires updating this mapping too.
                when (position) {
                    0 -> {
                        getCurrentCorrectionFragment()?.enableTool("homework_image_sticker_enable")
                        reportToolClick("sticker")
                    }
                    1 -> {
                        getCurrentCorrectionFragment()?.enableTool("homework_text_sticker_enable")
                        reportToolClick("text")
                    }
                    2 -> {
                        getCurrentCorrectionFragment()?.enableTool("homework_drawboard_enable")
                        reportToolClick("write")
                    }
                    3 -> {
                        getCurrentCorrectionFragment()?.enableTool("homework_audio_enable")
                        reportToolClick("voice")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        // The toolbar's height and y are not valid until layout has run. Posting defers the read
        // until after the pending layout pass.
        findViewById<NoScrollViewPager>(R.id.option_switch).post(object : Runnable {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19809).isSupported) {
                    return
                }
                // These are written through the class name, so every instance sees the last
                // measured values.
                CorrectionResultV2Activity.toolbarHeight =
                    findViewById<FrameLayout>(R.id.homeworkdetail_device_audio_draw_toolbar).height
                CorrectionResultV2Activity.toolbarY =
                    findViewById<FrameLayout>(R.id.homeworkdetail_device_audio_draw_toolbar).y.toInt()
            }
        })
        onBrushChanged(1, brushState.color)
    }

    override fun obtainLoadTargetView(): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19955)
        if (result.isSupported) {
            return result.result as View
        }
        return findViewById<FrameLayout>(R.id.fl_result_container)
    }

    override fun fetchData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19837).isSupported) {
            return
        }
        // The fetch and render markers are started before either path, so both are measured from
        // this point.
        PhotoSearchTracker.markFetchStart()
        PhotoSearchTracker.markRenderStart()
        // When a result is already held, it is rendered directly with the stored imageUrl and
        // correctionIndex and no request is made. Otherwise the presenter loads it by homeworkId.
        val result = homeworkResult
        if (result == null) {
            presenter.fetchHomework(homeworkId)
        } else {
            onHomeworkLoaded(result, imageUrl, correctionIndex)
            showRetryContent()
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19878).isSupported) {
            return
        }
        super.onDestroy()
        isFirstEnter = true
        // Stay time in milliseconds since enterTime; for example, entering at 10 000 and leaving
        // at 70 000 logs "60000".
        val duration = System.currentTimeMillis() - enterTime
        c_2.a(ResultPageLogService::class.java)
            .logStayTime(homeworkLogData.origin, homeworkLogData.source, duration.toString())
        CardContainerFragment.clearCache()
        FrescoHelper.forbidUseCacheByUrl(imageUrl)
        hideMenuRedDot(R.id.homeworkdetail_device_menu_invite)
        // The adapter is detached before the list is cleared, so the pager no longer holds the
        // fragments being dropped. The safe call covers a view that cannot be found.
        findViewById<CorrectionSSViewPager>(R.id.vp_correction)?.adapter = null
        correctionFragments.clear()
        QuestionCardTracker.reset()
        AudioPlayerBridge.release()
        // Disposing stops any pending subscription from delivering results after the activity is
        // gone.
        disposable?.dispose()
        taskQueue.clear()
    }

    private fun bindClickListeners() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19917).isSupported) {
            return
        }
        val listener: View.OnClickListener = this
        // All these views route to onClick below; a view missing from this list never receives a
        // click.
        clickListeners(
            listener,
            findViewById<FlatButton>(R.id.fb_send_result),
            findViewById<LinearLayout>(R.id.fl_energy_button),
            findViewById<ConstraintLayout>(R.id.homeworkdetail_device_paint_container),
            findViewById<ConstraintLayout>(R.id.homeworkdetail_device_voice_container),
            findViewById<ConstraintLayout>(R.id.homeworkdetail_device_image_sticker_container),
            findViewById<ConstraintLayout>(R.id.homeworkdetail_device_text_sticker_container),
            findViewById<TextView>(R.id.homeworkdetail_device_option_cancel),
            findViewById<FlatButton>(R.id.homeworkdetail_device_option_confirm),
            findViewById<LinearLayout>(R.id.ll_ans_setting),
            findViewById<ImageView>(R.id.iv_toolbar_navi_back),
            findViewById<ImageView>(R.id.iv_toolbar_share),
            findViewById<ImageView>(R.id.iv_toolbar_more),
            findViewById<LinearLayout>(R.id.ll_tutor_entrance)
        )
        // Page changes on the correction pager are delivered to this activity's own
        // OnPageChangeListener methods.
        findViewById<CorrectionSSViewPager>(R.id.vp_correction).addOnPageChangeListener(this)
    }

    override fun onLogin() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19949).isSupported) {
            return
        }
        // Both login and logout reload the homework, because the account change can alter what is
        // shown; the flag records that a reload was caused by this.
        isLoginChanged = true
        loadHomework()
    }

    override fun onLogout() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19961).isSupported) {
            return
        }
        isLoginChanged = true
        loadHomework()
    }

    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 19890).isSupported) {
            return
        }
        // The click is passed to ClickAgent before dispatch, so it is recorded even for ids not
        // handled below.
        ClickAgent.onClick(view)
        when (view.id) {
            R.id.fb_send_result -> sendResult()
            R.id.fl_energy_button -> openEnergy()
            R.id.ll_tutor_entrance -> openTutor()
            // These tool keys are the same strings passed to enableTool when the edit pager
            // changes page.
            R.id.homeworkdetail_device_paint_container -> openEditTool("homework_drawboard_enable")
            R.id.homeworkdetail_device_voice_container -> openEditTool("homework_audio_enable")
            R.id.homeworkdetail_device_image_sticker_container -> openEditTool("homework_image_sticker_enable")
            R.id.homeworkdetail_device_text_sticker_container -> openEditTool("homework_text_sticker_enable")
            R.id.homeworkdetail_device_option_cancel -> cancelEdit()
            R.id.homeworkdetail_device_option_confirm -> confirmEdit()
            R.id.ll_ans_setting -> showAutoCorrectionDialog()
            R.id.iv_toolbar_navi_back -> onBackPressed()
            R.id.iv_toolbar_share -> openShareActivity()
            R.id.iv_toolbar_more -> showMenuSheet()
        }
    }
}

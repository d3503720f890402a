package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.os.Parcelable
import android.text.SpannableString
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.bottomsheet.ActionSheetTitle
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheetBuilder
import com.welsato.parent.module.homeworkdetail.device.DeviceCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.AudioRecorder.AudioRecordListener
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionFragment.CorrectionCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionFragment.GraffitiChangeListener
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionFragment.StickerChangeListener
import com.welsato.parent.module.homeworkdetail.device.correctionv2.HomeworkDrawFragment.DrawBoardListener
import com.welsato.parent.module.homeworkdetail.device.correctionv2.PatchImageLoader.PatchImageListener
import com.welsato.parent.module.homeworkdetail.device.correctionv2.TextStickerManager.TextStickerCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.ConditionCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.ProgressCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.StepCallback
import com.welsato.parent.module.homeworkdetail.device.guide.TaskQueue
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.share.ShareListener
import com.welsato.parent.module.homeworkdetail.device.span.DrawableSpanFactory
import com.welsato.parent.module.homeworkdetail.device.textanno.AnsSettingController
import com.welsato.parent.module.homeworkdetail.device.textanno.AnsSettingDialog
import com.welsato.parent.module.homeworkdetail.device.track.GuideTracker
import com.welsato.parent.module.homeworkdetail.device.viewmodel.UserCreateTimeViewModel
import com.welsato.parent.module.homeworkdetail.device.widget.SpreadPageView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.panel.StickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView

// This file is an excerpt of the CorrectionResultV2Activity class. It covers the auto-correction switch,
// the more-actions menu sheet, the energy label, showing a homework result, and page and subject tracking.
// Members used here but declared in other parts of the class:
// fun getCurrentFragment(): CorrectionFragment?
// fun getCurrentIndex(): Int
// fun updateSubTitle()
// fun setHomeworkStatusResult(status: Int)
// fun loadCorrectionResults(result: LampHomeWorkResult, channel: String, index: Int)
// fun isOtherUser(userId: Long): Boolean
// fun showInviteTip(resId: Int)
// fun hasCorrectionAnnotations(): Boolean
// fun logAutoCorrectPopupShow()
// fun logMoreActionsClick()
// fun logAutoCorrectClick()
// fun updateAudioCount()
// fun showPageProgress(currentIndex: Int, screenType: Int)
// class MenuClickListener
class CorrectionResultV2Activity : BaseMVPParentActivity(), View.OnClickListener, TextStickerPanelView.DialogCallback,
    ViewPager.OnPageChangeListener, ActivityManager.OnAppBackGroundListener, DeviceCallback, RecordListView,
    AudioRecordListener, DrawBoardListener, PatchImageListener, TextStickerCallback,
    CorrectionCallback, GraffitiChangeListener, StickerChangeListener, ShareListener,
    StickerPanelView.ConfirmListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private var pageScale = 0f

        /**
         * Held in the companion object, so one value is shared by all instances.
         */
        @JvmField
        var currentPageIndex = 0
    }

    private var hasClickTutorEntrance = false

    private var isReloadMode = false

    private var progressCallback: ProgressCallback? = null

    private var pendingTask: StepCallback? = null

    private var conditionCallback: ConditionCallback? = null

    private var isAutoCorrectionInit = false

    @JvmField
    var homeworkResult: LampHomeWorkResult? = null

    @JvmField
    var homeworkId = 0L

    @JvmField
    var createUserId = 0L

    @JvmField
    var pageIndex = 0

    @JvmField
    var autoCorrectShown = false

    private var bannerAd: Model_Ops.BannerAd? = null
    private var bottomBannerAd: Model_Ops.BannerAd? = null

    private var activeFragmentIndex = 0
    private var createTime = 0L

    private lateinit var correctionPagerAdapter: CommonPagerAdapter

    private var isReadOnly = false
    private var channel = ""

    /**
     * One fragment per page, and the capturing state is pushed to each of them.
     */
    @JvmField
    val correctionFragments = ArrayList<CorrectionFragment>()

    private val drawFragment = HomeworkDrawFragment()

    private var sourceTag = ""

    @JvmField
    var isAutoCorrectionOn = true

    @JvmField
    var canShowGuide = true

    private var isFirstPageShown = true

    private val correctionTracker = TaskQueue()

    private var menuItems: MutableList<String> = ArrayList()

    private val annotationHelper = UserCreateTimeViewModel()

    private fun setEnergy(energyStatus: Int, count: Int) {
        // Each method first offers the call to PatchProxy and returns early when a patch has
        // handled it.
        if (PatchProxy.proxy(arrayOf(energyStatus, count), this, changeQuickRedirect, false, 19871).isSupported) {
            return
        }
        // 0 means this homework's energy was already given, 1 means an energy ball can be given,
        // and any other value means it cannot be given.
        when (energyStatus) {
            0 -> {
                //本次作业已经赠送，无法再赠送
                findViewById<TextView>(R.id.tv_energy_button)
                    .text = createEnergyLabel(
                        NCAppContext.getAppContext().getString(
                            R.string.homeworkdetail_device_homework_energy_button_already_send_no_point
                        ), 3
                    )
                // States 0 and other values dim the button to 0.4, while state 1 leaves its alpha
                // as it is.
                findViewById<LinearLayout>(R.id.fl_energy_button).alpha = 0.4f
            }
            //有可用能量球，可赠送
            1 -> {
                findViewById<TextView>(R.id.tv_energy_button)
                    .text = createEnergyLabel(
                        NCAppContext.getAppContext().getString(
                            R.string.homeworkdetail_device_homework_energy_button_can_send
                        ), 4
                    )
            }
            //不可赠送
            else -> {
                findViewById<TextView>(R.id.tv_energy_button)
                    .text = createEnergyLabel(
                        NCAppContext.getAppContext().getString(
                            R.string.homeworkdetail_device_homework_energy_button_can_send
                        ), 4
                    )
                findViewById<LinearLayout>(R.id.fl_energy_button).alpha = 0.4f
            }
        }
    }

    private fun createEnergyLabel(text: String, energyState: Int): SpannableString {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(
                text,
                energyState
            ), this, changeQuickRedirect, false, 19963
        )
        // When the patch handles the call, its result is returned in place of the icon span.
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as SpannableString
        } else DrawableSpanFactory.createIconSpan(
            text,
            energyState,
            R.drawable.homeworkdetail_device_homework_energy
        )
    }

    fun setAutoCorrectionOn(enable: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (enable) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 19843).isSupported) {
            return
        }
        // No-op when unchanged, so fragments are not told to set the same capturing state again.
        if (isAutoCorrectionOn == enable) {
            return
        }
        isAutoCorrectionOn = enable

        correctionFragments.forEach {
            it.setCapturing(isAutoCorrectionOn)
        }
    }

    /**
     * Unlike setAutoCorrectionOn, this always flips the flag and pushes the new value to every
     * fragment.
     */
    private fun toggleAutoCorrectionOn() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19924).isSupported) {
            return
        }
        isAutoCorrectionOn = !isAutoCorrectionOn
        correctionFragments.forEach {
            it.setCapturing(isAutoCorrectionOn)
        }
    }

    /**
     * Switching needs confirmation only when annotations exist and auto correction is on. With no
     * annotations, or when turning it back on, the toggle and onSwitchConfirm run at once. In
     * every path onSwitchConfirm runs only after the toggle, so it sees the new value.
     */
    private fun doOnAutoCorrectionSwtichClick(onSwitchConfirm: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(onSwitchConfirm), this, changeQuickRedirect, false, 19918).isSupported) {
            return
        }
        if (!hasCorrectionAnnotations()) {
            toggleAutoCorrectionOn()
            onSwitchConfirm()
            return
        }
        if (!isAutoCorrectionOn) {
            toggleAutoCorrectionOn()
            onSwitchConfirm()
            return
        }
        logAutoCorrectPopupShow()
        // Annotations exist while auto correction is on: ask before switching
        HAlert.show(this) {
            toggleAutoCorrectionOn()
            onSwitchConfirm()
        }
    }

    private fun onAutoCorrectionSwtichClick() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19970).isSupported) {
            return
        }
        logAutoCorrectClick()

        // Declared before assignment so both lambdas can reach the controller. If a callback fired
        // before show() returned, the ?. calls would skip the refresh.
        var dialogController: AnsSettingController? = null
        dialogController = AnsSettingDialog.show(
            this,
            isAutoCorrectionOn,
            canShowGuide,
            {
                doOnAutoCorrectionSwtichClick {
                    dialogController?.apply(isAutoCorrectionOn, canShowGuide)
                }
            },
            {
                // return@show leaves only this callback, not onAutoCorrectionSwtichClick.
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19817).isSupported) {
                    return@show
                }
                // Computed before canShowGuide flips, so it names the action being taken: "close"
                // while the guide is currently shown.
                val option = if (canShowGuide) "close" else "open"

                GuideTracker.trackStatusClick(
                    this, homeworkResult?.homework?.homeworkId.toString(), NCAppContext.getAppContext().getString(
                        R.string.homeworkdetail_device_ans_setting_item_correct_title
                    ), option
                )

                // Changing the guide setting forces auto correction on. The second confirm event
                // is logged only when that happens.
                if (!isAutoCorrectionOn) {
                    isAutoCorrectionOn = true

                    GuideTracker.trackStatusConfirm(
                        this, homeworkResult?.homework?.homeworkId.toString(), NCAppContext.getAppContext().getString(
                            R.string.homeworkdetail_device_ans_setting_item_anno_title
                        ), option
                    )
                }

                GuideTracker.trackStatusConfirm(
                    this, homeworkResult?.homework?.homeworkId.toString(), NCAppContext.getAppContext().getString(
                        R.string.homeworkdetail_device_ans_setting_item_correct_title
                    ), option
                )
                canShowGuide = !canShowGuide

                dialogController?.apply(isAutoCorrectionOn, canShowGuide)
            })
    }

    private fun showMenuSheet() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19872).isSupported) {
            return
        }
        logMoreActionsClick()

        // toList() copies the items, so the click listener keeps the list as it was when the sheet
        // opened.
        val menus = menuItems.toList()
        // The sheet is attached to the current foreground activity, not necessarily this one. If
        // there is none, or it is finishing, no sheet is shown.
        val activity = ActivityManager.getInstance().currentActivity
            ?.takeIf { !it.isFinishing } ?: return

        val builder = BottomActionSheetBuilder(activity)
        for (menu in menuItems) {
            builder.addSheet(ActionSheetTitle(menu))
        }
        builder.addClickListener(MenuClickListener(activity, this, menus)).create()
            .show()
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19943).isSupported) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity",
            "onResume", true
        )
        super.onResume()
        // The pending step runs once on the next resume and is then cleared, so a later resume
        // does not repeat it.
        pendingTask?.onStepDone()
        pendingTask = null
        ActivityAgent.onTrace(
            "com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity",
            "onResume", false
        )
    }

    private fun setInteractionLocked(isLock: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (isLock) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 19938).isSupported) {
            return
        }
        // autoCorrectShown mirrors the lock. While locked, the line config is reset and
        // annotations on the current page are disabled.
        autoCorrectShown = isLock
        if (isLock) {
            drawFragment.resetLineConfig()
        }
        getCurrentFragment()?.setAnnotationsEnabled(!isLock)
    }

    override fun onReload() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19923).isSupported) {
            return
        }
        loadHomework()
    }

    private fun loadHomework() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19881).isSupported) {
            return
        }
        // Reload mode fetches through loadHomeworkV2, otherwise through loadLampHomework, both by
        // homeworkId.
        if (isReloadMode) {
            (presenter as CorrectionV2Presenter).loadHomeworkV2(homeworkId)
        } else {
            (presenter as CorrectionV2Presenter).loadLampHomework(homeworkId)
        }
    }

    override fun onPageSelected(position: Int) {
        if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 19907).isSupported) {
            return
        }
        findViewById<SpreadPageView>(R.id.spv_vp_correction).setCurrentPage(position)
        // position is zero-based, so the first page is shown as 1.
        setPageCount(position + 1)
        updateAudioCount()
        // drawFragment is only notified once it is attached.
        if (drawFragment.isAdded) {
            drawFragment.onPageChanged()
        }
        getCurrentFragment()?.onPageSelected()
        // Cleared on the first page change and never set back here.
        isFirstPageShown = false
        trackSubject(position)
    }

    /**
     * 展示作业结果
     */
    override fun showHomeworkResult(
        homeworkV2: LampHomeWorkResult,
        currentIndex: Int,
        screenType: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    homeworkV2,
                    currentIndex,
                    screenType
                ), this, changeQuickRedirect, false, 19964
            ).isSupported
        ) {
            return
        }

        this.bannerAd = bannerAd
        this.bottomBannerAd = bottomBannerAd
        this.homeworkResult = homeworkV2
        // The cast throws ClassCastException if the result is not Parcelable.
        intent.putExtra("extra_homework_model", homeworkV2 as Parcelable)

        createTime = homeworkV2.searchResult.creatorId
        // Non-null here because homeworkResult was assigned just above.
        loadCorrectionResults(this.homeworkResult!!, channel, activeFragmentIndex)
        setHomeworkStatusResult(this.homeworkResult!!.homework.sendStatus)

        // The subject is tracked from the first page, while later page changes track through
        // onPageSelected.
        trackSubject(0)

        // When isOtherUser is true, createUserId becomes 0. That keeps the invite entry out of the
        // menu below and sends 0 to markChildrenHomeworkRead.
        if (isOtherUser(0L)) {
            createUserId = 0
            showInviteTip(R.id.homeworkdetail_device_menu_invite)
        }

        // The contains check keeps the invite entry to at most one copy when a result is shown
        // again, for example after onReload.
        if (!isReadOnly && 0L != createUserId &&
            !menuItems.contains(getString(R.string.homeworkdetail_device_bind_invite))
        ) {
            menuItems.add(getString(R.string.homeworkdetail_device_bind_invite))
        }

        // The indicator shows one dot per page in the search result.
        findViewById<SpreadPageView>(R.id.spv_vp_correction).setPageCount(homeworkV2.searchResult.pages.size)

        findViewById<LinearLayout>(R.id.ll_homework_toolbar).visibility = View.VISIBLE

        // getCurrentIndex() is zero-based and the title counts from 1.
        setPageCount(getCurrentIndex() + 1)
        updateSubTitle()

        (presenter as CorrectionV2Presenter).markChildrenHomeworkRead(homeworkId, createUserId)

        showPageProgress(currentIndex, screenType)
    }

    private fun trackSubject(pageNum: Int) {
        if (PatchProxy.proxy(arrayOf(pageNum), this, changeQuickRedirect, false, 19967).isSupported) {
            return
        }
        // The subject comes from the first item of the page. A missing page, empty item list or
        // null part gives null, which is tracked as "其他".
        val subject = homeworkResult?.searchResult?.pages?.getOrNull(pageNum)?.itemV2S?.getOrNull(0)?.subject

        // Nothing is recorded when pageInfo or its extras are null.
        pageInfo?.extras?.put("subject", when (subject) {
            1 -> "语文"
            2 -> "数学"
            3 -> "英语"
            else -> "其他"
        })
    }

    /**
     * Runs the next queued task in correctionTracker.
     */
    private fun resetTracker() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19988).isSupported) {
            return
        }
        correctionTracker.runNext()
    }

    private fun setPageCount(pageNum: Int) {
        if (PatchProxy.proxy(arrayOf(pageNum), this, changeQuickRedirect, false, 19952).isSupported) {
            return
        }
        // The title stays untouched until a result exists and the adapter holds at least one page.
        if (homeworkResult == null || correctionPagerAdapter.count <= 0) {
            return
        }

        val txtBarTitle = findViewById<TextView>(R.id.tv_toolbar_main_title)

        // Device-corrected homework always gets the self-check title, whatever the page. Several
        // pages show the title with position and total, e.g. page 2 of 5 gives pageNum 2 and count
        // 5. A single page shows only the title.
        val barTitle = if (homeworkResult!!.homework.deviceCorrect) {
            NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homework_toolbar_main_title_selfcheck)
        } else if (correctionPagerAdapter.count > 1) {
            NCAppContext.getAppContext().getString(
                R.string.homeworkdetail_device_homework_toolbar_main_title,
                homeworkResult!!.homework.title,
                if (correctionPagerAdapter.count <= 0) 0 else pageNum,
                correctionPagerAdapter.count
            )
        } else {
            homeworkResult!!.homework.title
        }
        txtBarTitle.text = barTitle
    }

}

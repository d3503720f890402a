package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.image.HImageUtils
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.utils.DateUtil
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.module.share.HShare
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.parent.module.homeworkdetail.device.DeviceCallback
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyData
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyHistoryData
import com.welsato.parent.module.homeworkdetail.device.correction.hasAutoCorrection
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.share.ShareListener
import com.welsato.parent.module.homeworkdetail.device.tools.LampHomeworkStatusUtils
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.panel.StickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView
import com.welsato.common.ui.adapter.CommonPagerAdapter
import kotlinx.android.synthetic.main.homeworkdetail_device_activity_correction_result_v2.*

class CorrectionResultV2Activity : BaseMVPParentActivity(),
    View.OnClickListener, ViewPager.OnPageChangeListener, ActivityManager.OnAppBackGroundListener,
    DeviceCallback, CorrectionV2View,
    HomeworkAudioFragment.AudioRecordListener, HomeworkDrawFragment.DrawBoardListener, PatchImageFragment.PatchImageListener,
    TextStickerFragment.TextStickerCallback,CorrectionFragment.CorrectionCallback,CorrectionFragment.GraffitiChangeListener,CorrectionFragment.StickerChangeListener,ShareListener,StickerPanelView.PanelListener,TextStickerPanelView.DialogCallback{

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        var currentPageIndex = 0
        private var pageScale: Float = 0f
        private var sDestroyed = true
    }

    private var hasCheckShown = false
    private var hasClickTutorEntrance = false
    /**
     * 是否显示答题设置
     */
    private var answerSettingEnabled = false

    @JvmField
    var homeworkResult: LampHomeWorkResult? = null
    @JvmField
    var homeworkId: Long = 0
    @JvmField
    var createUserId = 0L
    @JvmField
    var pageIndex = 0
    @JvmField
    var autoCorrectShown = false
    private var bannerAd: Model_Ops.BannerAd? = null
    private lateinit var correctionPagerAdapter: CommonPagerAdapter
    private var isReadOnly = false
    private var channel = ""
    @JvmField
    val correctionFragments = ArrayList<CorrectionFragment>()

    private var sourceTag = ""
    private val canvasSize = EnergyData(0, 0)
    private var canvasSize2 = EnergyHistoryData()
    @JvmField
    var canShowGuide = true
    private var homeworkLogData: HomeworkLogData = HomeworkLogData(
        "2",
        "1"
    )

    /**
     * 更新页面副标题栏信息
     */
    private fun updateSubTitle() {
        // A registered hotfix patch can take over this method. When it reports isSupported, the
        // body below is skipped.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19901).isSupported) return
        // In read-only mode the subtitle is never written.
        if (!isReadOnly) {
            homeworkResult?.let {
                val subTitle = when {
                    LampHomeworkStatusUtils.isToday(it) ->
                        NCAppContext.getAppContext()
                            .getString(R.string.homeworkdetail_device_today)
                    LampHomeworkStatusUtils.isYesterday(it) ->
                        NCAppContext.getAppContext()
                            .getString(R.string.homeworkdetail_device_yesterday)
                    LampHomeworkStatusUtils.isThisYear(it) ->
                        DateUtil.formatTime(
                            LampHomeworkStatusUtils.submitTimeInMillis(it.searchResult),
                            NCAppContext.getAppContext().getString(
                                R.string.homeworkdetail_device_format_date_this_year
                            )
                        )
                    else ->
                        DateUtil.formatTime(
                            LampHomeworkStatusUtils.submitTimeInMillis(it.searchResult),
                            NCAppContext.getAppContext()
                                .getString(R.string.homeworkdetail_device_format_date_not_this_year)
                        )
                }
                val subTitleBuilder = StringBuilder()
                subTitleBuilder.append(subTitle)
                subTitleBuilder.append(" ")
                subTitleBuilder.append(
                    DateUtil.formatTime(
                        LampHomeworkStatusUtils.submitTimeInMillis(it.searchResult),
                        NCAppContext.getAppContext()
                            .getString(R.string.homeworkdetail_device_format_date_hours)
                    )
                )
                // homeworkDuration is in seconds, hence the * 1000L to milliseconds. A zero or
                // negative duration adds no "用时" segment at all.
                it.homework.homeworkDuration.takeIf { it > 0 }?.let {
                    subTitleBuilder.append(" | 用时")
                    val hms = DateUtil.getDurationHMS(it * 1000L)
                    // 秒数满 30 或时长不足一分钟时按一分钟进位
                    val minutes = if (hms[2] >= 30 || hms[0] == 0L && hms[1] == 0L && hms[2] > 0) hms[1] + 1 else hms[1]
                    // Hours are taken modulo 24 after carrying whole hours out of the rounded
                    // minutes. For 3599 s, hms is 0/59/59, minutes becomes 60, so the text is
                    // "1小时" with no minute part. For 20 s, minutes becomes 1, giving "1分钟".
                    val hours = (hms[0] + minutes / 60) % 24
                    hours.takeIf { it > 0 }?.let { subTitleBuilder.append("${it}小时") }
                    (minutes % 60).takeIf { it > 0 }?.let { subTitleBuilder.append("${it}分钟") }
                }
                tv_toolbar_sub_title.text = subTitleBuilder
            }
        }
    }

    /**
     * 更新答题设置按钮可见性
     */
    private fun updateAnsSettingVisibility() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19962).isSupported) return
        // With no current fragment, the visibility stays unchanged.
        getCurrentFragment()?.let {
            if (it.isEditing()) {
                ll_ans_setting.visibility = View.GONE
            } else {
                // When not editing and answer settings are disabled, the existing visibility is
                // left as it is rather than hidden.
                if (answerSettingEnabled) ll_ans_setting.visibility = View.VISIBLE
            }
        }
    }



    /**
     * 更新按钮状态
     */
    private fun updateHomeworkButtons() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19920).isSupported) return
        val result = homeworkResult ?: return
        // Read-only mode always shows the homework buttons, whatever supportMC says.
        val showInCorrectMode = result.homework.supportMC. or(isReadOnly)
        if (showInCorrectMode) {
            cl_homework_button.visibility = View.VISIBLE
        } else {
            cl_homework_button.visibility = View.GONE
            option_switch.visibility = View.GONE
            correction_edit_tablayout.visibility = View.GONE
            // Without the correction controls, the page button area is shrunk to a fixed 80dp
            // height.
            val layoutParams = button_page.layoutParams
            layoutParams.height = 80f.dp2px()
            button_page.layoutParams = layoutParams
        }
    }

    /**
     * 刷新页面头部信息
     */
    private fun updateHeader() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20003).isSupported) return
        homeworkResult?.let {
            getAvatarUrl()?. let {
                sdv_child_avatar.setImageURI(it)
            }
            // hasPendingChanges() is passed along so that unsaved edits can influence which state
            // page is shown.
            setCurrentPage(LampHomeworkStatusUtils.checkState(it, hasPendingChanges()))
            if (!isReadOnly) {
                setEnergy(canvasSize.sendStatus, canvasSize.energyPointsContain)
            }
        }
    }

    override fun showPageProgress(pointsContain: Int, pointsCanSend: Int) {

        if (PatchProxy.proxy(arrayOf(pointsContain, pointsCanSend), this, changeQuickRedirect, false, 19994).isSupported) return
        // In read-only mode the progress values are neither stored nor drawn.
        if (isReadOnly) return
        canvasSize.energyPointsContain = pointsContain
        canvasSize.energyPointsCanSend = pointsCanSend
        setEnergy(canvasSize.sendStatus, canvasSize.energyPointsContain)
    }

    override fun showLoading5() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20000).isSupported) return
        // This only zeroes the counters. Nothing is redrawn until the next setEnergy call.
        canvasSize.energyPointsContain = 0
        canvasSize.energyPointsCanSend = 0
    }



    override fun setEnergyHistory(energyHistoryData: EnergyHistoryData) {
        if (PatchProxy.proxy(arrayOf(energyHistoryData), this, changeQuickRedirect, false, 19834).isSupported) return
        canvasSize2 = energyHistoryData
    }

    override fun hideLoading5() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19846).isSupported) return
        finish()
    }

    override fun showLoadResult(show: Boolean, url: String) {
        if (PatchProxy.proxy(arrayOf(show, url), this, changeQuickRedirect, false, 19854).isSupported) return
        hasCheckShown = show
        this.sourceTag = url
    }

    private fun getPageImageUris(): ArrayList<Uri> {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19856)
        // A patch result replaces the list computed below, so it must already be an
        // ArrayList<Uri>.
        if (proxyResult.isSupported) return proxyResult.result as ArrayList<Uri>
        // This gives one Uri per page, in page order. A missing result or missing pages yields an
        // empty list.
        return ArrayList(homeworkResult?.searchResult?.pages?.map { HImageUtils.uriTransform(it.image) }
            ?: emptyList())
    }

    private fun getAnswerImageUris(): ArrayList<Uri> {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19845)
        if (proxyResult.isSupported) return proxyResult.result as ArrayList<Uri>
        val uris = ArrayList<Uri>()
        // Commented images are only collected once an automatic or manual correction exists;
        // otherwise the list is empty. Fragments that return null are skipped.
        if (isResultReady()) {
            correctionFragments.forEach {
                it.shareCommentedImage()?.let{uri->uris.add(uri)}
            }
        }
        return uris
    }

    //回传作业的新状态
    private fun setHomeworkStatusResult(currentPage: Int) {
        if (PatchProxy.proxy(arrayOf(currentPage), this, changeQuickRedirect, false, 19875).isSupported) return
        // Only page 1 reports status 6 with RESULT_OK. Any other page leaves the activity result
        // untouched.
        if (1 == currentPage) {
            val intent = Intent().apply {
                putExtra("extra_homework_new_status", 6)
            }
            setResult(Activity.RESULT_OK, intent)
        }
    }

    private fun isResultReady(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19857)
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        val result = homeworkResult
        return (result != null && result.hasAutoCorrection()) ||
                (result != null && LampHomeworkStatusUtils.hasManualCorrection(result))
    }

    fun openEnergyPage() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19865).isSupported) return
        // When BoeInterceptor.hasEnv(1) is true, the boe host is used; otherwise the production
        // host. The homework and energy counts come from the last history passed to
        // setEnergyHistory.
        val energyUri = if (BoeInterceptor.hasEnv(1)) {
            Uri.parse("http://h5-boe.app.example/fe_page/parent_view_energy")
        } else {
            Uri.parse("https://h5.app.example/fe_page/parent_view_energy")
        }.buildUpon()
            .appendQueryParameter("homeworkCount", canvasSize2.getHomeworkCount().toString())
            .appendQueryParameter("energyCount", canvasSize2.getEnergyCount().toString())
            .appendQueryParameter("hide_bar", "true")
            .build()

        load(IDeepLinkService::class.java).jump(this, energyUri)
    }

    private fun openFeedback() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19953).isSupported) return
        load(FeedbackService::class.java).submitFeedback(
            this,
            QrID.HOMEWORK_CHECK,
            "stu_homework_check"
        )
        logFeedbackClick()
    }

    private fun saveImage() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20005).isSupported) return
        // The image comes from the page at the current pager index. A missing result or an index
        // past the last page returns before saving or logging.
        val url = homeworkResult?.searchResult?.pages?.getOrNull(getCurrentIndex())?.image ?: return
        HShare.saveFileByUrl(this, url) { isSaved ->
            if (PatchProxy.proxy(arrayOf(isSaved), this, changeQuickRedirect, false, 19823).isSupported) return@saveFileByUrl
            onImageSaveResult(isSaved)
        }
        logHardwareDownload()
    }

    private fun showButtonContainer() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20006).isSupported) return
        cl_button_container.visibility = View.VISIBLE
    }

    private fun loadCorrectionResults(
        result: LampHomeWorkResult,
        tag: String,
        showMode: Int
    ) {
        if (PatchProxy.proxy(arrayOf(result, tag, showMode), this, changeQuickRedirect, false, 19931).isSupported) return
        // The tracker closes the load phase and opens the render phase before the pages are bound,
        // so render time includes building the fragments.
        PhotoSearchTracker.instance.finishResultLoad()
        PhotoSearchTracker.instance.startResultRender()
        TimeTracker.startTrack("homework_check_result_load")
        bindResult(result)
        // When any fragment is restored, the presenter build is skipped. Restored fragments are
        // appended without clearing, so the list is expected to be empty on entry.
        val isRestored = tryRestoreFragment(correctionFragments, result.searchResult.pages.size)
        if (!isRestored) {
            val ls =
                (getPresenter() as CorrectionV2Presenter).buildPageItems(result, tag, homeworkLogData, showMode)
            correctionFragments.clear()
            correctionFragments.addAll(ls)
        }
        // Listeners are set on restored fragments as well as on new ones, so both kinds report
        // back to this activity.
        correctionFragments.forEach {
            it.setGraffitiChangeListener(this)
            it.setCallbackListener(this)
            it.setStickerChangeListener(this)
        }
        result.searchResult.pages.forEach {
            // This flag only ever turns on. One page with itemV2S entries enables answer settings
            // for the whole result, and nothing here resets it.
            answerSettingEnabled = answerSettingEnabled or it.itemV2S.isNotEmpty()
        }
        correctionPagerAdapter.notifyDataSetChanged()
        // The limit equals the page count, so ViewPager keeps every page's fragment alive. Code
        // that iterates correctionFragments, such as collecting the commented images, then sees
        // every page.
        vp_correction.offscreenPageLimit = correctionFragments.size
    }

    private fun tryRestoreFragment(list: ArrayList<CorrectionFragment>, selected: Int): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(list, selected), this, changeQuickRedirect, false, 19927)
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        var isRestored = false
        // Tags follow the "android:switcher:<viewId>:<position>" format that FragmentPagerAdapter
        // gives its fragments. This lets fragments the FragmentManager has already re-created be
        // looked up here instead of being built again.
        val header =
            "android:switcher:${R.id.vp_correction}:" //resource id just same with the view id
        for (i in 0 until selected) {
            val tag = "${header}0"
            val fragment = supportFragmentManager.findFragmentByTag(tag) as? CorrectionFragment
            if (fragment != null) {
                list.add(fragment)
                isRestored = true
            }
        }
        HLogger.tag("module-homeworkcorre-device").i { "restore fragment $isRestored" }
        return isRestored
    }
}

package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.Event
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.getDrawable2
import com.welsato.common.ui.safeview.SafePopupWindow
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.homeworkdetail.device.DeviceCallback
import com.welsato.parent.module.homeworkdetail.device.correction.getSearchStatus
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.ProgressCallback
import com.welsato.parent.module.homeworkdetail.device.model.ItemAnnotationV2Wrapper
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.share.ImageShareActivity
import com.welsato.parent.module.homeworkdetail.device.share.ShareListener
import com.welsato.parent.module.homeworkdetail.device.viewmodel.UserCreateTimeViewModel
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.panel.StickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView
import com.welsato.uikit.widget.drawable.RoundRectDrawable
import io.reactivex.disposables.Disposable

class CorrectionResultV2Activity : BaseMVPParentActivity(), View.OnClickListener, ViewPager.OnPageChangeListener,
        ActivityManager.OnAppBackGroundListener, DeviceCallback, RecordListView, HomeworkAudioFragment.AudioRecordListener,
        HomeworkDrawFragment.DrawBoardListener, PatchImageFragment.PatchImageListener,
        TextStickerFragment.TextStickerCallback,  CorrectionFragment.CorrectionCallback,
        CorrectionFragment.GraffitiChangeListener, CorrectionFragment.StickerChangeListener, ShareListener, StickerPanelView.Listener, TextStickerPanelView.DialogCallback {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var hasCheckShown = false
    private var hasClickTutorEntrance = false

    private var answerSettingEnabled = false
    private var isAutoCorrectionInit: Boolean = false
    private var progressCallback: ProgressCallback? = null
    var homeworkResult: LampHomeWorkResult? = null
    private var bannerAd: Model_Ops.BannerAd? = null
    private val annotationHelper = UserCreateTimeViewModel()
    var createUserId = 0L
    var pageIndex: Int = 0
    var popupWindow: PopupWindow? = null
    var disposable: Disposable? = null
    var autoCorrectShown = false
    val correctionFragments = arrayListOf<CorrectionFragment>()
    private var isReadOnly = false
    var canShowGuide = true
    private var channel = ""

    private fun trackResult(responseStatus: Int) {
        val pageInfo = fromPageInfo
        // Nothing is logged unless the page info carries a uu_id, because the duration comes from
        // the timer started under that id.
        pageInfo?.extras?.get("uu_id")?.toString()?.let { uuId ->
            val duration = TimeTracker.endTrack(uuId)
            val isRotate = pageInfo?.params?.getInt("is_rotate")
            Event.create("homework_check_result")
                    .addParams("is_rotate", "${isRotate}")
                    .addParams("duration", "$duration")
                    .addParams("growth_deepevent", "1")
                    .addParams("uu_id", uuId)
                    .apply {
                        // Status 4 is reported as a missed result and is the only case that also
                        // sends response_status; every other status counts as a hit.
                        if (responseStatus == 4) {
                            addParams("response_status", responseStatus)
                            addParams("check_result", "missed_result")
                        } else {
                            addParams("check_result", "hit_result")
                        }
                    }
                    .log(this)
        }
    }

    override fun onIndexChanged(index: Int) {
        // With no result loaded the whole block is skipped; otherwise the tracking calls run on
        // every index change, not only the first.
        homeworkResult?.let { result ->
            val searchStatus = result.searchResult.getSearchStatus()

            updateTutorEntrance()
            showButtonContainer()
            // Posted so the relayout runs on a later main-thread pass, after the visibility
            // changes made above.
            HExecutors.main().post(object : Runnable {
                override fun run() {
                    findViewById<LinearLayout>(R.id.switch_page).requestLayout()
                }
            })
            trackResult(searchStatus)
            logHomeworkPhotoDetail(result)
            logCheckResultLoad()
            reportPhotoSearch(searchStatus)
            // first time the first page is shown: reveal the toolbar actions
            if (index == 0 && !isAutoCorrectionInit) {
                isAutoCorrectionInit = true
                findViewById<ImageView>(R.id.iv_toolbar_more).visibility = View.VISIBLE
                if (!isReadOnly) {
                    findViewById<ImageView>(R.id.iv_toolbar_share).visibility = View.VISIBLE
                }
                if (answerSettingEnabled) {
                    findViewById<LinearLayout>(R.id.ll_ans_setting).visibility = View.VISIBLE
                }
                // Called both before and after initFirstPage so the menu also reflects any state
                // that initFirstPage leaves.
                updateMenuState()
                initFirstPage()
                updateMenuState()
                showFirstPageGuide()
            }
        }

    }


    private fun reportPhotoSearch(searchStatus: Int) {
        // Status 4 is treated as unusable here too, matching the missed result in trackResult.
        val isResultUsable: Boolean =
                !(searchStatus == 4)

        PhotoSearchTracker.finishResultRender(
                isResultUsable,
                HSettings.photoSearchSetting().getRenderMonitorConfig()
        )

    }

    private fun updateTutorEntrance() {
        // The entrance stays hidden until hasCheckShown is set.
        if (hasCheckShown) {
            findViewById<LinearLayout>(R.id.ll_tutor_entrance).visibility = View.VISIBLE
            if (hasClickTutorEntrance) {
                findViewById<TextView>(R.id.tv_text_tutor_entrance).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_icon_tutor_entrance).visibility = View.GONE
                // This cast requires the entrance's parent to be a FrameLayout. Once clicked, the
                // entrance shrinks to its background with a 16dp top margin.
                val lp = (findViewById<LinearLayout>(R.id.ll_tutor_entrance).layoutParams as FrameLayout.LayoutParams).apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    setMargins(0, 16f.dp2px(), 0, 0)
                }
                findViewById<LinearLayout>(R.id.ll_tutor_entrance).layoutParams = lp
                findViewById<LinearLayout>(R.id.ll_tutor_entrance).background = getDrawable2(R.drawable.homeworkdetail_device_ic_hide_tutor_entrance)
            }
        }
    }

    fun getAvatarUrl() : String? {
        // Read-only returns an empty string, while a missing result or creator returns null, so
        // callers can tell the two apart.
        if (isReadOnly) {
            return ""
        }
        homeworkResult?.let { result ->
            result.searchResult?.creatorId?.let { creator ->
                val avatarUrl = load(IEHAccountService::class.java).findChildInfoByChildUserId(creator.toString())?.userInfo?.icon
                return avatarUrl
            }
        }
        return null
    }

    private fun showInviteTip(id: Int) {
        // The tip belongs only to the invite menu item and is shown once, while the stored flag is
        // unset.
        if (id != R.id.homeworkdetail_device_menu_invite || BabyCenterPs.inviteTipForHomework) {
            return
        }
        val parentView: View? = toolbar?.findViewById<View>(id)
        if (parentView != null) {
            // An existing window is reused; a new one is built only after dismissBubble has
            // cleared the reference.
            val pw = popupWindow ?: run {
                val view: View =
                        LayoutInflater.from(this).inflate(R.layout.homeworkdetail_device_layout_bubble_tips, null)
                view.setOnClickListener {
                    // Tapping dismisses without removing the pending timeout; when that runs
                    // later, the null reference makes its dismiss a no-op.
                    dismissBubble(id)
                }
                val popupWindow: PopupWindow = SafePopupWindow(this)
                this.popupWindow = popupWindow
                popupWindow.contentView = view
                popupWindow.setBackgroundDrawable(
                        RoundRectDrawable(
                                ResUtils.color(R.color.black_transparent_60),
                                radius = ResUtils.dip2px(10f)
                        )
                )
                popupWindow
            }

            pw.showAsDropDown(parentView, 0, ResUtils.dip2px(10f))
            // The flag is set as soon as the tip is shown, so it will not appear again even if it
            // is dismissed at once.
            BabyCenterPs.inviteTipForHomework = true

            // the tip dismisses itself after 5 seconds
            HExecutors.main().postAtTime(object : Runnable {
                override fun run() {
                    dismissBubble(id, cancelPending = true)
                }
            }, id, SystemClock.uptimeMillis() + 5000)
        }
    }

    private fun dismissBubble(id: Int, cancelPending: Boolean = false) {
        popupWindow?.dismiss()
        popupWindow = null
        if (cancelPending) {
            HExecutors.main().removeCallbacksAndMessages(id)
        }
    }

    private fun openShareActivity() {
        logShareClick()

        ImageShareActivity.start(
                this,
                getPageImageUris(),
                getAnswerImageUris(),
                this,
                createUserId
        )
        // Applied right after starting the share screen so it slides in from the bottom.
        overridePendingTransition(R.anim.basebiz_slide_bottom_in, R.anim.basebiz_slide_bottom_out)
    }

    /**
     * True if any page has an item whose auto-correction was hidden, or any item carrying a
     * non-empty annotation list.
     */
    private fun hasAnnotations(): Boolean {
        var hasAnno = false
        homeworkResult?.let { r ->
            r.searchResult?.let { s ->
                s.pages?.forEachIndexed { index, searchPage ->
                    val homeworkPage: Model_Lamp_Homework.LampHomeworkPage? = homeworkResult!!.homework.pages.firstOrNull { it.searchPageId == searchPage.searchPageId }
                    // This acts as a continue: once an annotation is found, the remaining pages
                    // are skipped.
                    if (hasAnno) {
                        return@forEachIndexed
                    }
                    // Edits held by the fragment take precedence over the stored items; if both
                    // are absent the page contributes an empty list.
                    val canvasView = correctionFragments[index].getEditAnnos() ?: homeworkPage?.items?.map {
                        ItemAnnotationV2Wrapper(
                                it.isAutoCorrectionShown, it.itemAnnotation
                        )
                    } ?: mutableListOf()
                    homeworkPage?.items?.forEachIndexed loop2@{ index2, item ->
                        if (!item.isAutoCorrectionShown) {
                            hasAnno = true
                        }
                    }
                    run loop@{
                        canvasView.forEach { item ->
                            if (item.itemAnnotation.annotations.isNotEmpty()) {
                                hasAnno = true
                                // This leaves the run block and ends the scan of this page.
                                return@loop
                            }
                            if (hasAnno) return@loop
                        }
                    }
                }
            }
        }
        return hasAnno
    }

}

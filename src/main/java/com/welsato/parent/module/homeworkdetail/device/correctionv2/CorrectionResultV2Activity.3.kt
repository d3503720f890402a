package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.store.HSharedPreferences
import com.welsato.parent.module.audiorecorder.AudioPlayer
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.homeworkdetail.device.DeviceCallback
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyData
import com.welsato.parent.module.homeworkdetail.device.correctionv2.AnnotationHelper.DrawBoardListener
import com.welsato.parent.module.homeworkdetail.device.correctionv2.AudioRecordHelper.AudioRecordListener
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionFragment.CorrectionCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionFragment.GraffitiChangeListener
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionFragment.StickerChangeListener
import com.welsato.parent.module.homeworkdetail.device.correctionv2.PatchImageHelper.PatchImageListener
import com.welsato.parent.module.homeworkdetail.device.correctionv2.TextStickerHelper.TextStickerCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.FinishCallback
import com.welsato.parent.module.homeworkdetail.device.guide.TaskQueue
import com.welsato.parent.module.homeworkdetail.device.guide_task.EnergyHintTask
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.share.ShareListener
import com.welsato.parent.module.homeworkdetail.device.span.DrawableSpanFactory
import com.welsato.parent.module.homeworkdetail.device.tools.LampHomeworkStatusUtils
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.base.StickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.ImageStickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView
import kotlinx.android.synthetic.main.homeworkdetail_device_activity_correction_result_v2.*

class CorrectionResultV2Activity : BaseMVPParentActivity<CorrectionV2Presenter>(), View.OnClickListener,
    ViewPager.OnPageChangeListener, ActivityManager.OnAppBackGroundListener, DeviceCallback,
    CorrectionV2View, AudioRecordListener, DrawBoardListener, PatchImageListener,
    TextStickerCallback, CorrectionCallback, GraffitiChangeListener,
    StickerChangeListener, ShareListener,
    StickerPanelView.PanelCallback, TextStickerPanelView.DialogCallback {

    var homeworkId: Long = 0
    var createUserId: Long = 0
    var pageIndex = 0
    var autoCorrectShown = false
    var isAutoCorrectionOn = true // 默认开启自动批改
    var canShowGuide = true
    var homeworkResult: LampHomeWorkResult? = null

    private var isReadOnly = false

    private var sourceTag = ""


    private var cardScene = ""
    private var hasClickTutorEntrance = false
    private var timestamp = 0L
    private var isLoaded = false
    private var isChanged = false
    private var tagList: List<String> = ArrayList()

    private val annotationHelper2 = AnnotationHelper()
    private val canvasSize = EnergyData(0, 0)
    private val statusTracker = TaskQueue()

    private var resultCallback: FinishCallback? = null


    // This changes the view's own LayoutParams, and the caller assigns them back so the view lays
    // out again.
    private fun applyHeightDp(view: View, heightDp: Int): ViewGroup.LayoutParams {
        val layoutParams = view.layoutParams
        // For example, 169 dp at density 2.0 gives 338 px; toInt drops any fraction.
        layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, heightDp.toFloat(), resources.displayMetrics
        ).toInt()
        return layoutParams
    }

    private fun setDebugText(action: String) {
        // Only an EnergyHintTask is cancelled before entering edit mode; other tasks are left
        // alone.
        statusTracker.getCurrentTask()?.let {
            if (it is EnergyHintTask) {
                it.cancel()
            }
        }
        setInteractionLocked(true)
        annotationHelper2.refreshButtons()
        // An unknown action leaves the current tab unchanged, but the edit toolbars below are
        // still shown.
        when (action) {
            "homework_text_sticker_enable" -> {
                option_switch.currentItem = 1
                logCommentClick("text")
                logCommentEdit("text")
            }
            "homework_drawboard_enable" -> {
                option_switch.currentItem = 2
                logCommentClick("write")
                logCommentEdit("write")
            }
            "homework_image_sticker_enable" -> {
                option_switch.currentItem = 0
                logCommentClick("sticker")
                logCommentEdit("sticker")
            }
            "homework_audio_enable" -> {
                option_switch.currentItem = 3
                logCommentClick("voice")
                logCommentEdit("voice")
            }
        }
        option_switch.visibility = View.VISIBLE
        homeworkdetail_device_audio_draw_toolbar.visibility = View.VISIBLE
        ll_toolbar.visibility = View.INVISIBLE
        switch_page.visibility = View.GONE
        getCurrentFragment()?.onSelectionChanged(action)
        correction_edit_tablayout.visibility = View.VISIBLE
        updateAnsSettingVisibility()
        // Edit mode and normal mode both use 169 dp, so the draw board keeps the same bottom
        // height.
        button_page.layoutParams = applyHeightDp(
            button_page, 169
        )
        // The draw board is refreshed after the toolbar visibility and height changes so that it
        // matches the new layout.
        getCurrentFragment()?.refreshDrawBoardOnLayout()
        // The panel callbacks are set again each time edit mode starts. If the fragment's view is
        // not created yet, this does nothing.
        getCurrentFragment()?.let { fragment ->
            fragment.getView()?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.let { view ->
                view.setCallback(this)
            }
        }
        getCurrentFragment()?.let { fragment ->
            fragment.getView()?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.let { view ->
                view.setDialogDisplayCallback(this)
            }
        }
        getCurrentFragment()?.let { fragment ->
            fragment.getView()?.findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view)?.let { v ->
                v.setCallback(this)
            }
        }
    }

    private fun resetEditMode() {
        // Playback is stopped before leaving edit mode so no audio keeps playing in view mode.
        if (AudioPlayer.isPlaying()) {
            AudioPlayer.stop()
        }
        setInteractionLocked(false)
        homeworkdetail_device_audio_draw_toolbar.visibility = View.GONE
        option_switch.visibility = View.GONE
        switch_page.visibility = View.VISIBLE
        correction_edit_tablayout.visibility = View.GONE
        ll_toolbar.visibility = View.VISIBLE
        // The fragment leaves edit mode first, then resets its zoom, snapshots its stickers and
        // pauses audio.
        getCurrentFragment()?.onSelectionChanged("homework_edit_disable")
        getCurrentFragment()?.resetMarkBoardScale()
        getCurrentFragment()?.snapshotStickers()
        getCurrentFragment()?.pauseAudio()
        button_page.layoutParams =
            applyHeightDp(button_page, 169)
        getCurrentFragment()?.refreshDrawBoardOnLayout()
        // The counts, answer setting and header are refreshed after the fragment has saved its
        // edits.
        updateAudioCount()
        updateAnsSettingVisibility()
        updateHeader()
        logCommentComplete()
    }


    private fun onDeleteClick() {
        HAlert.show(
            this@CorrectionResultV2Activity, OnDeleteClick(this)
        )
    }

    private fun onCancelClick() {
        HAlert.show(
            this@CorrectionResultV2Activity, OnCancelClick(this)
        )
    }


    private fun openTutorEntrance() {
        logTutorPopClick()
        // The flag is stored in preferences so that it lasts across launches; the field keeps the
        // same state for this screen.
        HSharedPreferences("tutor_entrance_sp").putValue("has_click_tutor_entrance", true)
        hasClickTutorEntrance = true
        load<IDeepLinkService>().jump(this, sourceTag)
    }

    private fun handleSendCheck() {

        // Nothing below runs until a result is loaded, and the later non-null assertions on
        // homeworkResult rely on this return.
        homeworkResult ?: return

        // In read-only mode the result is submitted directly, skipping the checked-state test and
        // the device version request.
        if (isReadOnly) {
            submitHomework()
            logPhotoInteraction(
                NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_check_result), false
            )
            logNewUserGuideComplete()
            return
        }

        // If the homework was already checked by the parent or the child, the click only logs the
        // state text and stops, unless there are pending changes, which allow sending again.
        if (LampHomeworkStatusUtils.hasAlreadyCheck(homeworkResult!!) || LampHomeworkStatusUtils.isStudentCheck(homeworkResult!!)) {
            if (!hasPendingChanges()) {
                val checkedText = if (LampHomeworkStatusUtils.isStudentCheck(homeworkResult!!)) {
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_child_already_checked)
                } else {
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_already_checked)
                }
                logPhotoInteraction(checkedText, false)
                return
            }
        }
        logPhotoInteraction(
            NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_check_result), true
        )

        startSendCheck()
    }

    private fun startSendCheck() {
        // Sending the check starts by requesting the device version.
        requestDeviceVersion()
    }

    // 1: can send, 2: checked by the child, otherwise: already checked
    private fun setCurrentPage(currentItem: Int) {
        fb_send_result.gravity = Gravity.CENTER
        when (currentItem) {
            1 -> {
                fb_send_result.text =
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_check_result)
                // With auto correction off and nothing edited there is nothing to send, so the
                // button stays disabled.
                fb_send_result.isEnabled = isAutoCorrectionOn || hasPendingChanges()
            }
            2 -> {
                fb_send_result.text =
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_child_already_checked)
                fb_send_result.isEnabled = false
            }
            else -> {
                fb_send_result.text =
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_already_checked)
                fb_send_result.isEnabled = false
            }
        }
    }

    private fun refreshEnergyButton() {
        if (homeworkResult == null) return

        // In read-only mode the button shows the already-sent text dimmed to 40% and never sends
        // points.
        if (isReadOnly) {
            tv_energy_button.text =
                DrawableSpanFactory.instance.createIconSpan(
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homework_energy_button_already_send_no_point),
                    3,
                    R.drawable.homeworkdetail_device_homework_energy
                )
            fl_energy_button.alpha = 0.4f
            return
        }

        // Only an EnergyHintTask is cancelled here; any other current task keeps running.
        statusTracker.getCurrentTask()?.let {
            if (it is EnergyHintTask) {
                it.cancel()
            }
        }

        // If energy points were already sent, the click only logs and shows a toast. The log flag
        // false marks a click that did nothing, and true marks one that sent a request.
        if (canvasSize.hasEnergyPoints()) {
            logPhotoInteraction(
                NCAppContext.getAppContext().getString(
                    R.string.homeworkdetail_device_homework_energy_button_for_log_already_send,
                    canvasSize.getEnergyPointsContain()
                ), false
            )
            HToast.show(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homework_energy_already_send_hint))
        } else {
            logPhotoInteraction(
                NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homework_energy_button_for_log_can_send), true
            )
            presenter.sendHomeworkPoint(homeworkId, createUserId)
        }
    }
}

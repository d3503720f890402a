package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.homeworkdetail.device.DeviceCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.FinishCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.ProgressCallback
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.share.ShareListener
import com.welsato.parent.module.homeworkdetail.device.span.DrawableSpanFactory
import com.welsato.parent.module.homeworkdetail.device.tools.StickerConverter
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.Sticker
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.base.StickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.ImageStickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.ImageStickerView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerData
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerView
import kotlinx.android.synthetic.main.homeworkdetail_device_activity_result_correction_v2.*
import java.io.Serializable

// This file is an excerpt of the class CorrectionResultV2Activity. It covers the sticker, text and image
// callbacks, the dialog and page hooks, the submit path, and the static launch helper.
// Members of the class used here, declared in other parts:
// private fun getCurrentFragment(): CorrectionFragment?
// private fun setCurrentPage(page: Int)
// private fun updateProgress()
// private fun logStickerClick(s: String)
// private fun sendCheckResult()
// private fun updateAudioCount()
class CorrectionResultV2Activity : BaseMVPParentActivity(), View.OnClickListener,
        ViewPager.OnPageChangeListener, ActivityManager.OnAppBackGroundListener,
        DeviceCallback, CorrectionV2View, HomeworkAudioFragment.AudioRecordListener,
        HomeworkDrawFragment.DrawBoardListener, PatchImageFragment.PatchImageListener,
        TextStickerFragment.TextStickerCallback, CorrectionFragment.CorrectionCallback,
        CorrectionFragment.GraffitiChangeListener, CorrectionFragment.StickerChangeListener
        , ShareListener, StickerPanelView.StickerSelectListener, TextStickerPanelView.DialogCallback {

    companion object {
        private const val EXTRA_HOMEWORK_ID = "extra_homework_id"
        private const val EXTRA_HOMEWORK_LOG_DATA = "extra_homework_log_data"
        private const val EXTRA_CARD_SCENE = "extra_card_scene"
        private const val EXTRA_CREATE_USER_ID = "extra_create_user_id"
        private const val EXTRA_HOMEWORK_SAMPLE = "extra_homework_sample"


        /**
         * Returned by getCardVersion.
         */
        internal const val CARD_VERSION = "1"

        /**
         * Held in the companion, so these values are shared by every instance and stay 0 until
         * assigned.
         */
        var contentWidth = 0
        var contentHeight = 0

        /**
         * The activity is started for result, so the caller gets the outcome under requestCode.
         * The card scene is always "home_notice".
         */
        fun start(homeworkLogData: HomeworkLogData, activity: Activity, homeworkId: Long, createUserId: Long,
                  isSample: Boolean, requestCode: Int) {
            val intent = Intent(activity, CorrectionResultV2Activity::class.java)
            // The cast selects the Serializable overload of putExtra, and it throws if the log
            // data is not Serializable.
            intent.putExtra(EXTRA_HOMEWORK_LOG_DATA, homeworkLogData as Serializable)
            intent.putExtra(EXTRA_HOMEWORK_ID, homeworkId)
            intent.putExtra(EXTRA_CARD_SCENE, "home_notice")
            intent.putExtra(EXTRA_CREATE_USER_ID, createUserId)
            intent.putExtra(EXTRA_HOMEWORK_SAMPLE, isSample)
            activity.startActivityForResult(intent, requestCode)
        }

    }


    // Becomes true on the first graffiti count change and is never reset in this class.
    private var contentLoaded: Boolean = false
    private var source: String = ""

    private var resultCallback: FinishCallback? = null
    private var progressCallback: ProgressCallback? = null
    @JvmField
    var homeworkResult: LampHomeWorkResult? = null

    @JvmField
    public var homeworkId: Long = 0L
    @JvmField
    var createUserId: Long = 0L

    @JvmField
    var pageIndex = 0

    @JvmField
    var isSample = false


    private var createTime = 0L

    private var correctionPagerAdapter: CommonPagerAdapter? = null
    private var pagerAdapter: CommonPagerAdapter? = null

    // Switches the submit and progress paths to local handling with no server check.
    private var isReadOnly = false


    @JvmField
    val correctionFragments = arrayListOf<CorrectionFragment>()

    /**
     * 画笔Fragment
     */
    private val drawFragment = HomeworkDrawFragment()
    /**
     * 音频统计(数量)Fragment
     */
    private val audioCountTracker = HomeworkAudioFragment()
    /**
     * 配图Fragment
     */
    private val imageHelper = PatchImageFragment()
    /**
     * 字体Fragment
     */
    private val stickerEditor = TextStickerFragment()


    private var sourceTag = ""

    override fun onGraffitiEditEnd() {
        drawFragment?.refreshButtons()
    }

    override fun onGraffitiCountChanged(count: Int) {
        // Only the first count change after load refreshes the buttons. Later edits refresh
        // through onGraffitiEditEnd.
        if (!contentLoaded) {
            drawFragment?.refreshButtons()
            contentLoaded = true
        }
    }


    override fun onSaveImageAction(channel: String, isShared: Boolean, isSaveOnly: Boolean) {

    }


    override fun onAudioCountUpdated(count: Int) {
        updateAudioCount()
    }

    // The tab layout is hidden while a voice recording is pressed and comes back when the voice
    // button is toggled.
    override fun onVoiceButtonToggled(flag: Boolean) {
        getCurrentFragment()?.setAudioRecordingPaused(flag)
        correction_edit_tablayout.visibility = View.VISIBLE
    }


    override fun onVoiceButtonPressed() {
        getCurrentFragment()?.resumeAudio()
        correction_edit_tablayout.visibility = View.GONE
    }

    override fun onTextDataApplied(sticker: TextStickerData?) {
        // Sticker limit is 5 per page. The return inside apply exits onTextDataApplied, so nothing
        // is added once the panel holds 5.
        getCurrentFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)!!.apply {
            if (stickerSize >= 5) {
                showToast(R.string.homeworkdetail_device_text_sticker_overflow_tip)
                return
            }
        }
        // With no current fragment the offset falls back to (0, 0), which places the sticker at
        // the panel's origin.
        val trans = (getCurrentFragment()?.getCoordinateOffset() ?: PointF(0f, 0f))
        val view: TextStickerView? = getCurrentFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.addTextSticker(sticker!!, trans)
        view!!.show()

    }

    override fun onImageClicked(url: String, fromCamera: Boolean) {
        // Only non-camera images reset the board scale here and snapshot the stickers at the end.
        // Camera images skip both steps.
        if (!fromCamera) {
            getCurrentFragment()?.resetMarkBoardScale()

        }
        getCurrentFragment()?.view?.findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view)!!
                .apply {
                    // Same limit of 5 as for text stickers. The return leaves onImageClicked
                    // before the sticker is added or logged.
                    if (stickerSize >= 5) {
                        showToast(R.string.homeworkdetail_device_image_sticker_overflow_tip)
                        return
                    }
                }
        val trans = (getCurrentFragment()?.getCoordinateOffset() ?: PointF(0f, 0f))
        getCurrentFragment()?.view?.findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view)
                ?.addImageSticker(url, fromCamera, trans)
        logStickerClick(url)
        if (!fromCamera) {
            getCurrentFragment()?.snapshotStickers()
        }
    }


    override fun onStickerColorChanged(color: Int, bgDrawable: Drawable) {
        getCurrentFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.apply {
            applyBackground(color, bgDrawable)
        }
    }


    // Uses the same limit of 5 as onTextDataApplied, so the dialog and the add path agree.
    override fun canAddText(): Boolean {
        return getCurrentFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)!!.stickerSize < 5
    }

    // Both dialog callback interfaces route through the same show and dismiss handling.
    override fun onDialogShown() {
        onDialogShown2()
    }

    override fun onDialogDismissed() {
        onDialogDismissed2()
    }

    // Clears text selection before the root view is captured, so the blurred backdrop shows the
    // page without a selection.
    override fun onDialogShown2() {
        getCurrentFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.deselectAll()
        fl_blur_mask.visibility = View.VISIBLE
        fl_blur_mask.background = BitmapDrawable(StickerConverter.blurBitmap(this, UIUtils.viewToBitmap(ll_root)))

    }

    override fun onDialogDismissed2() {
        fl_blur_mask.visibility = View.GONE
    }

    // Selection is ignored while the current fragment is not editing. With no current fragment,
    // selection still goes ahead.
    override fun onStickerSelected(sticker: Sticker?) {
        getCurrentFragment()?.let {
            val isEditing = it.isEditing()
            if (!isEditing) {
                return
            }
        }
        // Switching the option tab (1 for text, 0 for image) and clearing the other panel keeps
        // only one kind of sticker selected at a time.
        if (sticker is TextStickerView) {
            //切换至字体
            option_switch.currentItem = 1
            stickerEditor.syncColorFromSticker(sticker)
            getCurrentFragment()?.view?.findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view)?.deselectAll()
        } else if (sticker is ImageStickerView) {
            option_switch.currentItem = 0
            getCurrentFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.deselectAll()
        }
        // Runs for both sticker kinds, and also for any other Sticker, after the tab switch.
        sticker?.dismiss()
    }


    // Marks the homework as sent (status 1), returns to page 0 and restores every page's snapshot,
    // not just the current one.
    private fun submitHomework() {
        homeworkResult?.homework?.sendStatus = 1
        setCurrentPage(0)
        correctionFragments.forEach {
            it.restoreSnapshot()
        }
    }

    // In read-only mode the result is finished locally and the callback is never stored. Otherwise
    // it waits for sendCheckResult.
    fun setResultCallback(callback: FinishCallback) {
        if (isReadOnly) {
            submitHomework()
            callback.onFinish()
            return
        }
        resultCallback = callback
        sendCheckResult()

    }

    // In read-only mode the energy button shows the already-sent label at 40% alpha and reports
    // progress 0 at once.
    fun showCorrectionData(callback: ProgressCallback) {
        if (isReadOnly) {
            tv_energy_button.setText(DrawableSpanFactory.createIconSpan(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homework_energy_button_already_send_no_point), 3, R.drawable.homeworkdetail_device_homework_energy))
            fl_energy_button.setAlpha(0.4f)
            callback.onProgress(0)
            return
        }
        progressCallback = callback
        updateProgress()
    }

    override fun getLayoutId(): Int = R.layout.homeworkdetail_device_activity_result_correction_v2

    override fun onCancel() {

    }


    override fun onAppForeground() {

    }



    private fun bindResult(result: LampHomeWorkResult) {

    }

    private fun getLampType(): String {
        return "lamp"
    }



    private fun getCardVersion(): String {
        return CARD_VERSION
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    // The true and false traces bracket super.onCreate, so the traced span covers the base class
    // setup.
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity", "onCreate", true)
        super.onCreate(savedInstanceState)

        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity", "onCreate", false);
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity", "onStart", false);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Marks entry only; no closing trace follows the super call.
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    @JvmField
    var canShowGuide = true
    override fun onStickerReset() {

    }
}

package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TimeTracker
import com.welsato.common.utils.DateUtil
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.parent.module.audiorecorder.AudioPlayer
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.homeworkdetail.device.DeviceCallback
import com.welsato.parent.module.homeworkdetail.device.helper.AnnotationDetailHelper
import com.welsato.parent.module.homeworkdetail.device.helper.AudioPlayerBridge
import com.welsato.parent.module.homeworkdetail.device.correction.hasAutoCorrection
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.FinishCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.ProgressCallback
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyData
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.share.ShareListener
import com.welsato.parent.module.homeworkdetail.device.tools.LampHomeworkStatusUtils
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.StickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView
import com.welsato.parent.module.myhomework.api.MyHomeworkService

class CorrectionResultV2Activity : BaseMVPParentActivity(), View.OnClickListener, ViewPager.OnPageChangeListener, ActivityManager.OnAppBackGroundListener, DeviceCallback, RecordListView, HomeworkAudioFragment.AudioRecordListener, HomeworkDrawFragment.DrawBoardListener, PatchImageFragment.PatchImageListener, TextStickerFragment.TextStickerCallback, CorrectionFragment.CorrectionCallback, CorrectionFragment.GraffitiChangeListener, CorrectionFragment.StickerChangeListener, ShareListener, StickerPanelView.StickerListener, TextStickerPanelView.DialogCallback {

    @JvmField
    var homeworkResult: LampHomeWorkResult? = null
    @JvmField
    var homeworkId: Long = 0L

    @JvmField
    var createUserId = 0L

    private var pageIndex = 0

    private var showGuide = false

    @JvmField
    val correctionFragments = arrayListOf<CorrectionFragment>()

    private val drawFragment = HomeworkDrawFragment()
    private val audioFragment = HomeworkAudioFragment()
    private var createTime: Long = 0L

    private val energyData = EnergyData(0, 0)

    private var resultCallback: FinishCallback? = null
    private var progressCallback: ProgressCallback? = null

    private fun logHomeworkPhotoDetail(result: LampHomeWorkResult) {
        // A set, so a video shared by several sub-items is counted once. For example, vids a, a, b
        // give video_num 2.
        val videoIds = LinkedHashSet<String>()
        result.searchResult.pages.forEach {
            it.itemV2S.forEach { item ->
                item.subItems.forEach { subItem ->
                    subItem.matrixItem?.itemVideos?.forEach { video ->
                        videoIds.add(video.vid)
                    }
                }
            }
        }

        val hasVideoTeaching = videoIds.isNotEmpty()
        val isToday = DateUtil.isToday(createTime)
        // Sent as is_stu_check even though the local is named isTeacherCheck.
        val isTeacherCheck = LampHomeworkStatusUtils.isStudentCheck(result)
        val isAutoCheckString = getSwitchState()
        log(
            "homework_photo_detail",
            this,
            "has_video_teaching" to if (hasVideoTeaching) "yes" else "no",
            "video_num" to videoIds.size.toString(),
            "is_today" to if (isToday) "1" else "0",
            "is_stu_check" to if (isTeacherCheck) "1" else "0",
            "auto_check_status" to isAutoCheckString
        )
    }

    private fun logCheckResultLoad() {
        val event = Event.create("homework_check_result_load")
        // Ends the timer kept under the same key as the event name and reports the elapsed value
        // as duration.
        val duration = TimeTracker.endTrack("homework_check_result_load")
        event.addParams("duration", "$duration")
        EventLogger.log(this, event)
    }

    private fun logFeedbackClick() {
        val event = Event.create("homework_feedback_click")
        EventLogger.log(this, event)
    }

    private fun logPhotoSend() {
        val event = Event.create("homework_photo_send")
        EventLogger.log(this, event)
    }

    private fun logHardwareDownload() {
        log(
            "hardware_homework_download",
            this,
            "material_type" to "photo",
            "type" to "homework"
        )
    }

    private fun logPhotoDownloadResult(isSuccess: Boolean) {
        log(
            "photo_download_result",
            this,
            "homework_id" to homeworkId,
            "homework_type" to getLampType(),
            "result" to if (isSuccess) "success" else "failed"
        )
    }

    private fun logNewUserGuideComplete() {
        log("hardware_new_user_guide_homework_complete_send", this)
    }

    private fun logTutorPopClick() {
        val result = homeworkResult
        if (result == null) {
            return
        }
        // sendStatus 1 counts as checked. Every other value, including 0, is reported as
        // no_checked.
        val isStudentCheck = 1 == result.homework.sendStatus
        val presenter: CorrectionV2Presenter2 = getPresenter()
        // The pager's current item indexes the search pages. getOrNull turns an out-of-range index
        // into a null page rather than a crash.
        val page = result.searchResult.pages.getOrNull(findViewById<CorrectionSSViewPager>(R.id.vp_correction).currentItem)
        val classifyPage = presenter.classifyPage(page)
        val isAutoCheck = result.hasAutoCorrection()
        log(
            "tutor_pop_click",
            this,
            "homework_id" to homeworkId,
            "homework_status" to if (isStudentCheck) "checked" else "no_checked",
            "homework_result" to classifyPage,
            "auto_correct" to if (isAutoCheck) "yes" else "no"
        )
    }

    private fun logCommentClick(type: String) {
        log(
            "hardware_homework_comment_click",
            this,
            "type" to type,
            "page_id" to getCurrentFragment()?.getSearchPageId()
        )
    }

    private fun logAutoCorrectPopupShow() {
        log("homework_photo_auto_correct_popup_show", this, "homework_id" to homeworkId)
    }

    private fun logAutoCorrectPopupClick(btnName: String) {
        log(
            "homework_photo_auto_correct_popup_click",
            this,
            "homework_id" to homeworkId,
            "btn_name" to btnName
        )
    }

    private fun logCommentEdit(type: String) {
        log(
            "hardware_homework_comment_edit",
            this,
            "type" to type,
            "page_id" to getCurrentFragment()?.getSearchPageId()
        )
    }

    private fun logCommentComplete() {
        log(
            "hardware_homework_comment_complete",
            this,
            "writing" to if (canClear()) 1 else 0,
            "voice" to if (getCurrentFragment()?.hasAudioItems() == true) 1 else 0,
            "text" to if (getCurrentFragment()?.hasTextStickerChanges() == true) 1 else 0,
            "sticker" to if (getCurrentFragment()?.hasImageStickerChanges() == true) 1 else 0,
            "page_id" to getCurrentFragment()?.getSearchPageId()
        )
    }

    private fun logMoreActionsClick() {
        log(
            "homework_photo_more_actions_click",
            this,
            "homework_id" to homeworkId,
            "homework_type" to getLampType()
        )
    }

    private fun logShareClick() {
        log(
            "homework_photo_share_click",
            this,
            "homework_id" to homeworkId,
            "homework_type" to getLampType()
        )
    }

    private fun logShareConfirm(channel: String, hasComment: Boolean) {
        log(
            "homework_photo_share_confirm",
            this,
            "homework_id" to homeworkId,
            "homework_type" to getLampType(),
            "has_comment" to if (hasComment) 1 else 0,
            "channel" to channel
        )
    }

    private fun logCompleteSend(
        writing: Boolean,
        voice: Boolean,
        text: Boolean,
        sticker: Boolean,
        hasParentInput: Boolean
    ) {
        // The result is force-unwrapped below, so this must only run after homeworkResult is set;
        // otherwise it throws NullPointerException.
        val currentState = getViewState()
        log(
            "complete_send",
            this,
            "writing" to if (writing) 1 else 0,
            "voice" to if (voice) 1 else 0,
            "text" to if (text) "1" else "0",
            "sticker" to if (sticker) "1" else "0",
            "check_show_status" to "$currentState",
            "is_stu_check" to if (LampHomeworkStatusUtils.isStudentCheck(homeworkResult!!)) "1" else "0",
            "has_parent_input" to if (hasParentInput) "1" else "0",
        )
    }

    private fun logPhotoDeleteComplete(homeworkId: Long) {
        log(
            "homework_photo_delete_complete",
            this,
            "homework_id" to homeworkId,
            "homework_type" to getLampType()
        )
    }

    private fun logStickerClick(stickerUrl: String) {
        log(
            "hardware_homework_sticker_click",
            this,
            "sticker_url" to stickerUrl,
        )
    }

    private fun logAutoCorrectClick() {
        // Built as a list so is_stu_check can be left out when no result is loaded yet.
        val list = ArrayList<Pair<String, Any?>>()
        list.add("homework_id" to homeworkId.toString())
        list.add("to_auto_check_status" to getSwitchState())
        val result = homeworkResult
        if (result != null) {
            val isTeacherCheck = LampHomeworkStatusUtils.isStudentCheck(result)
            list.add("is_stu_check" to if (isTeacherCheck) "1" else "0")
        }

        log(
            "homework_photo_auto_correct_click",
            this,
            list
        )
    }

    private fun logEnergyNewUserShow(isShow: Boolean) {
        log(
            "energy_new_user_page_show",
            this,
            "is_from_popup" to if (isShow) "1" else "0"
        )
    }

    private  fun logEnergySend(homeworkId: Long) {
        val list = ArrayList<Pair<String, Any?>>()
        list.add("homework_id" to homeworkId.toString())
        // Both is_stu_check and auto_check_status are sent only when a result exists; the homework
        // id is always sent.
        val result = homeworkResult
        if (result != null) {
            val isTeacherCheck = LampHomeworkStatusUtils.isStudentCheck(result)
            list.add("is_stu_check" to if (isTeacherCheck) "1" else "0")
            list.add("auto_check_status" to getSwitchState())
        }

        log(
            "homework_photo_energy_send",
            this,
            list
        )
    }

    override fun onSaveRequest() {
        audioFragment?.resetRecorderState()
    }

    /**
     * Marks the homework as sent. sendStatus 1 is what logTutorPopClick reads as "checked".
     */
    override fun showEmpty() {
        homeworkResult?.let {
            it.homework.sendStatus = 1
        }
        correctionFragments.forEach {
            it.restoreSnapshot()
        }
        mergeAnnotations()
        logPhotoSend()
        HToast.show(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_check_result_hint))
        // After sending, the view goes back to the first page.
        setCurrentPage(0)

        // The finish callback fires at most once. It is cleared so a later showEmpty does not call
        // it again.
        resultCallback?.onFinish()
        resultCallback = null
    }

    /**
     * Copies each page's edited annotations into the matching homework page, found by
     * searchPageId. Fragments are read by position, so correctionFragments must hold at least one
     * fragment per search page, in the same order; a shorter list throws
     * IndexOutOfBoundsException.
     */
    private fun mergeAnnotations() {
        val result = homeworkResult ?: return
        val searchPages = result.searchResult.pages ?: return

        // A fragment with no edits skips only its own page, not the rest of the loop.
        searchPages.forEachIndexed { index, s ->
            val currentAnnos = correctionFragments[index].getEditAnnos() ?: return@forEachIndexed
            val lampPage = result.homework.pages.find { it.searchPageId == s.searchPageId }
            lampPage?.let {
                it.items.forEachIndexed { _, item ->
                    // 找到所有与当前 item 相同的 annotation
                    val marked = currentAnnos.filter {
                        it.itemAnnotation.searchItemId == item.itemAnnotation.searchItemId && it.itemAnnotation.searchCorrectId == item.itemAnnotation.searchCorrectId
                    }
                    marked.forEachIndexed { _, colorAnnoV2 ->
                        // 添加 annotation
                        val annotations = item.itemAnnotation.annotations ?: arrayListOf<Model_Lamp_Homework.AnnotationDetailV2>()
                        // Duplicates are judged by AnnotationDetailHelper rather than list
                        // equality, so merging the same edit twice adds nothing.
                        colorAnnoV2.itemAnnotation.annotations.forEach { addedAnnotation ->
                            if (!annotations.containsAnnotation(addedAnnotation)) {
                                annotations.add(addedAnnotation)
                            }
                        }
                        item.itemAnnotation.annotations = annotations
                    }
                }
            }
        }
    }

    /**
     * Linear scan, so a merge costs existing × added comparisons per item.
     */
    private fun List<Model_Lamp_Homework.AnnotationDetailV2>.containsAnnotation(annotation: Model_Lamp_Homework.AnnotationDetailV2): Boolean {
        this.forEach {
            if (AnnotationDetailHelper.areAnnotationDetailsEqual(it, annotation)) {
                return true
            }
        }
        return false
    }

    override fun showGrade(grade: Int) {
        logEnergySend(homeworkId)
        energyData.setEnergyPointsContain(grade)
        showEnergyTip(0, grade)
        // Same one-shot rule as resultCallback: the progress callback is dropped after its first
        // grade.
        progressCallback?.onProgress(grade)
        progressCallback = null
    }

    /**
     * Audio is stopped when the app goes to the background, and only if it is currently playing.
     */
    override fun onAppBackground() {
        if (AudioPlayer.isPlaying()) {
            AudioPlayer.stop()
        }
    }

    /**
     * The id comes from the loaded result, not the homeworkId field, so nothing is logged or
     * reported when no result was loaded.
     */
    override fun showRetry() {
        finish()
        homeworkResult?.let {
            logPhotoDeleteComplete(it.homework.homeworkId)
            load(MyHomeworkService::class.java).notifyHomeworkDelete(it.homework.homeworkId)
        }
    }

    /**
     * Playback through the bridge stops on every pause, not only when the app leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerBridge.stopPlayback()
    }

    companion object {
        /**
         * Kept in the companion, so a single value is shared by every instance of this activity.
         */
        @JvmField
        var lastPageIndex = 0
    }
}

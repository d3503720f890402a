package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bytedance.em.drawingboard.bean.LineConfig
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.rx.ioMain
import com.welsato.common.track.PageInfo
import com.welsato.h.assigment.proto.PB_Assignment
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.h.service.proto.Pb_Study_Service
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.homeworkdetail.device.DeviceCallback
import com.welsato.parent.module.homeworkdetail.device.helper.AnnotationDetailHelper
import com.welsato.parent.module.homeworkdetail.device.correction.getAllItemAnnotation
import com.welsato.parent.module.homeworkdetail.device.correction.hasAutoCorrection
import com.welsato.parent.module.homeworkdetail.device.model.ItemAnnotationV2Wrapper
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.share.ShareListener
import com.welsato.parent.module.homeworkdetail.device.tools.LampHomeworkStatusUtils
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.panel.StickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView
import com.welsato.parent.module.login.api.ILoginService
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CorrectionResultV2Activity :
        BaseMVPParentActivity(), View.OnClickListener, ViewPager.OnPageChangeListener,
        ActivityManager.OnAppBackGroundListener, DeviceCallback, CorrectionV2View,
        HomeworkAudioFragment.AudioRecordListener, HomeworkDrawFragment.DrawBoardListener,
        PatchImageFragment.PatchImageListener, TextStickerFragment.TextStickerCallback,
        CorrectionFragment.CorrectionCallback, CorrectionFragment.GraffitiChangeListener, CorrectionFragment.StickerChangeListener, ShareListener,
        StickerPanelView.ConfirmListener, TextStickerPanelView.DialogCallback {

    companion object {
        @JvmField
        var enterCount = 0

        @JvmField
        var exitCount = 0
    }

    private var isReloadMode: Boolean = false
    private var backPressInterceptor: com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.ConditionCallback? = null

    private var homeworkResult: LampHomeWorkResult? = null
    private var homeworkId: Long = 0
    private var createUserId: Long = 0
    private var pageIndex: Int = 0
    private var popupWindow: android.widget.PopupWindow? = null
    private var disposable: io.reactivex.disposables.Disposable? = null
    private var autoCorrectShown = false
    private var bannerAd: Model_Ops.BannerAd? = null
    private var channel: String = ""
    private val correctionFragments = ArrayList<CorrectionFragment>()
    private val audioCount = HomeworkAudioFragment()
    private var sourceTag: String = ""
    private var isFirstLoad = true
    private var isAutoAnswerSetting = true

    private fun requestDeviceVersion() {
        // When the version cannot be requested, the check result is sent at once, with no network
        // call and no loading indicator.
        if (!canRequestDeviceVersion()) {
            sendCheckResult()
            return
        }
        showLoading()
        // The previous subscription is disposed before a new one starts, so only the latest
        // request delivers a response.
        disposable?.dispose()
        val homeworkResp = PB_Assignment.GetDeviceVersionByDuidInAssignmentReq()
        homeworkResp.deviceUserId = createUserId
        val homework = Pb_Study_Service.getDeviceVersionByDuidInAssignmentRxJava(homeworkResp)
        homework.ioMain().subscribe(object : Observer<PB_Assignment.GetDeviceVersionByDuidInAssignmentResp> {
            override fun onSubscribe(d: Disposable) {
                // Kept so the next call can cancel this request.
                disposable = d
            }

            override fun onNext(homeworkResponse: PB_Assignment.GetDeviceVersionByDuidInAssignmentResp) {
                hideLoading()
            }

            override fun onError(e: Throwable) {
                hideLoading()
            }

            override fun onComplete() {
            }
        })
    }

    override fun onClose() {
        showButtonContainer()
    }

    override fun onShareChannelSelected(channel: String, isSuccess: Boolean) {
        logShareConfirm(channel, isSuccess)
        // Saving the image also logs a photo download, with the result passed as true.
        if (channel == "save_image") {
            logPhotoDownloadResult(true)
        }
    }

    override fun onBackPressed() {
        // When the interceptor answers true, the back press is consumed here, so neither the exit
        // dialog nor the default finish runs. With no interceptor the check is false and the
        // normal path follows.
        if (backPressInterceptor?.isAllowed() == true) {
            return
        }
        // Leaving while auto-correction is shown, or while edits differ from the saved result,
        // asks for confirmation first. Otherwise the activity closes normally.
        if (autoCorrectShown || hasPendingChanges()) {
            showExitConfirmDialog()
        } else {
            super.onBackPressed()
        }
    }

    // <-----------------------------------  日志统计 start -------------------------------------->

    private var homeworkLogData: HomeworkLogData = HomeworkLogData("2", "1")

    private var cardScene = ""

    /**
     * 获取公用的日志参数
     */
    override fun getPageInfo(): PageInfo? {
        // The page info is built once and cached. Later calls only refresh the result-dependent
        // params below, so homework_id and card_scene keep the values from the first call.
        if (getCurPageInfo() == null) {
            val info = PageInfo.create("homework_detail")
            info.addParams("card_scene", cardScene)
            info.addParams("homework_id", homeworkId.toString())
            info.addParams("homework_type", "lamp")

            val lastPageInfo = getFromPageInfo()
            // photo_from is copied from the previous page's extras only when it is present there,
            // so a missing key adds no param.
            if(null!=lastPageInfo && null!=lastPageInfo.extras){
                if(null!=lastPageInfo.extras.get("photo_from")){
                    info.addParams("photo_from" ,lastPageInfo.extras.get("photo_from").toString())
                }
            }
            setCurPageInfo(info)
            getCurPageInfo()?.extras?.put("homework_id", homeworkId.toString())
            getCurPageInfo()?.extras?.put("card_scene", cardScene)
        }
        getCurPageInfo()?.let { pageInfo ->
            homeworkResult?.let {
                // Result-dependent params use addOrReplace, so repeated calls overwrite older
                // values as the pager moves or the result reloads. Before a result is loaded, only
                // "source" is set.
                pageInfo.addOrReplaceParams(
                    "homework_status",
                    if (1 == it.homework.sendStatus) "checked" else "no_checked"
                )
                val presenter = presenter as CorrectionV2Presenter2
                val cardType =
                    presenter.classifyPage(
                        it.searchResult.pages.getOrNull(findViewById<CorrectionSSViewPager>(R.id.vp_correction).currentItem)
                    )
                pageInfo.addOrReplaceParams("homework_result", cardType)
                pageInfo.addOrReplaceParams("card_type", cardType)
                pageInfo.addOrReplaceParams(
                    "auto_correct",
                    if (it.hasAutoCorrection()) "yes" else "no"
                )
                pageInfo.addOrReplaceParams(
                    "right_num",
                    LampHomeworkStatusUtils.rightCount(it).toString()
                )
                pageInfo.addOrReplaceParams(
                    "doubt_num",
                    LampHomeworkStatusUtils.inDoubtCount(it).toString()
                )
                pageInfo.extras.put("card_type", cardType)
            }
            pageInfo.extras.put("source", "homework")
        }
        return getCurPageInfo()
    }

    /**
     * 检查当前页面是否有未保存的修改内容
     *
     * @return true表示有未保存的修改，false表示没有未保存的修改
     */
    private fun hasPendingChanges(): Boolean {
        // Any fragment with unsaved changes ends the check at once. The annotation comparison runs
        // only when no fragment reports changes.
        for (f in correctionFragments) {
            if (f.hasUnsavedChanges()) {
                return true
            }
        }
        return hasSearchPageMismatch()
    }

    override fun canClear(): Boolean {
        return this.getCurrentFragment()?.hasDrawBoardChanges() ?: false
    }

    override fun canUndo(): Boolean {
        return this.getCurrentFragment()?.hasGraffitiChanges() ?: false
    }

    override fun onPaintConfigChanged(index: Int, param: LineConfig?) {
        // Index 0 undoes, 1 clears, and 2 applies the line style when a config is given. Any other
        // index is ignored.
        when (index) {
            0 -> getCurrentFragment()?.undo2()

            1 -> getCurrentFragment()?.clearDrawBoard()

            2 -> param?.let { getCurrentFragment()?.setLineStyle2(it) }
        }
    }

    private fun updateAudioCount() {
        // A missing current fragment counts as 0 duration and 0 progress, which hides the counter.
        audioCount.resetRecorderStateDelayed((getCurrentFragment()?.getAudioDuration() ?: 0))
        val progress = getCurrentFragment()?.getAudioProgress() ?: 0
        if (progress > 0) {
            findViewById<TextView>(R.id.homeworkdetail_device_audio_count).text = progress.toString()
            findViewById<TextView>(R.id.homeworkdetail_device_audio_count).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.homeworkdetail_device_audio_count).visibility = View.GONE
        }
    }

    private fun logPhotoInteraction(buttonName: String, isBoundUser: Boolean) {
        log("homework_photo_interaction_click", this,
            "btn_name" to buttonName,
            "is_valid" to if (isBoundUser) "1" else "0",
            "homework_id" to homeworkId.toString(),
            "auto_check_status" to getSwitchState(),
            "is_stu_check" to if (LampHomeworkStatusUtils.isStudentCheck(homeworkResult!!)) "1" else "0")
    }

    fun logAnswerCheck(previousMove: String) {
        // A previousMove of "2" latches isAutoAnswerSetting to true. Any other value leaves the
        // current setting as it was rather than resetting it to false.
        if(previousMove == "2"){
            isAutoAnswerSetting = true
        }
        log(
            "answer_check", this,
            "origin" to getCardVersion(),
            "source" to getCurrentBookId(),
            "previousmove" to (if(isAutoAnswerSetting) "2" else "1"),
            "frontpage" to homeworkLogData.frontPage
        )
    }

    private var isDoAnswerCheck = false

    fun logAnswerIgnore() {
        // An ignore is logged only if no right or wrong result was logged since the last ignore.
        // The flag is cleared either way, so the next call can log again.
        if(isDoAnswerCheck == false) {
            log(
                "answer_ignore", this,
                "origin" to getCardVersion(),
                "source" to getCurrentBookId(),
                "previousmove" to (if (isAutoAnswerSetting) "2" else "1"),
                "frontpage" to homeworkLogData.frontPage
            )
        }
        isDoAnswerCheck = false
    }

    /**
     * 判断批改后页面是否存在标注
     */
    private fun hasAnnotations(): Boolean {
        // Returns true as soon as one page has a non-empty annotation list, using the fragment's
        // edited list in place of the page's own when one exists.
        homeworkResult?.let { result ->
            if (result.searchResult.pages == null) {
                return false
            }
            result.homework.pages?.let {
                for ((index, page) in it.withIndex()) {
                    var annotationList: List<ItemAnnotationV2Wrapper>? = page.getAllItemAnnotation()
                    // Pages and correctionFragments are indexed together, so there must be one
                    // fragment per homework page, in the same order.
                    val fragment = correctionFragments[index]
                    val editingAnnotationList = fragment.getEditAnnos()

                    if (null != editingAnnotationList) {
                        annotationList = editingAnnotationList
                    }
                    if (!AnnotationDetailHelper.isAnnotationListEmpty(annotationList)) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * 检查 searchResult 中的每一页标注是否与 editAnnos 中的一致
     * 使用 areAnnotationListsEqual 检查每个标注项
     *
     * @return true表示存在不一致或不匹配，false表示所有标注都一致
     */
    private fun hasSearchPageMismatch(): Boolean {
        val result = homeworkResult ?: return false
        result.searchResult.pages ?: return false

        result.searchResult.pages?.let { searchPages ->
            for ((index, searchPage) in searchPages.withIndex()) {
                // Search pages map to fragments by position. Homework pages are matched below by
                // searchPageId instead.
                val fragment = correctionFragments[index]
                val editAnnos = fragment.getEditAnnos()

                // 如果没有 editAnnos，说明没有被编辑过，跳过
                if (editAnnos == null) {
                    continue
                }

                // 根据 searchPageId 找到对应的 homework page
                val homeworkPage = result.homework.pages.find {
                    it.searchPageId == searchPage.searchPageId
                }

                val pageAnnotations = homeworkPage?.getAllItemAnnotation()

                // An absent or empty homework annotation list counts as a mismatch only if the
                // edits are non-empty, so an edited page that is still empty is not a change.
                if (pageAnnotations == null || pageAnnotations.isEmpty()) {
                    // 如果 homework page 不存在或没有标注，但 editAnnos 不为空，说明不匹配
                    if (!AnnotationDetailHelper.isAnnotationListEmpty(editAnnos)) {
                        return true
                    }
                    continue
                }

                // 使用 areAnnotationListsEqual 比较两个列表
                if (!AnnotationDetailHelper.areAnnotationListsEqual(
                        pageAnnotations,
                        editAnnos
                    )
                ) {
                    return true
                }
            }
        }

        return false
    }

    fun refreshCardState() {
        homeworkResult?.let {
            // checkState receives the pending-changes flag, so the card status reflects unsaved
            // edits.
            updateCardStatus(LampHomeworkStatusUtils.checkState(it, hasPendingChanges()))
        }
    }

    private fun getCurrentBookId(): String? {
        return homeworkResult?.searchResult?.pages
            ?.getOrNull(findViewById<CorrectionSSViewPager>(R.id.vp_correction).currentItem)
            ?.pageResult?.pageInfo?.bookId?.toString()
    }

    fun getCardState(): Int {
        return homeworkResult?.let {
            LampHomeworkStatusUtils.checkState(it, hasPendingChanges())
        } ?: -1
    }

    fun getLampHomeWorkResult(): LampHomeWorkResult? {
        return homeworkResult
    }

    private fun logAnswerWrong() {
        log(
            "answer_wrong", this,
            "origin" to getCardVersion(),
            "source" to getCurrentBookId(),
            "previousmove" to getPreviousMoveCode(),
            "frontpage" to homeworkLogData.frontPage
        )
    }

    private fun logAnswerRight() {
        log(
            "answer_right", this,
            "origin" to getCardVersion(),
            "source" to getCurrentBookId(),
            "previousmove" to getPreviousMoveCode(),
            "frontpage" to homeworkLogData.frontPage
        )
    }

    private fun getPreviousMoveCode(): String {
        return if(isAutoAnswerSetting) "2" else "1"
    }

    fun logAnswerResult(isRight: Boolean) {
        isDoAnswerCheck = true
        if (isRight) {
            logAnswerRight()
        } else {
            logAnswerWrong()
        }
    }

    private fun isOtherUser(userId: Long): Boolean {
        // -1 and 0 are treated as no user, so they never count as another user. Any other id that
        // differs from the logged-in user does.
        return userId != -1L && userId != 0L && userId != load(ILoginService::class.java).userData.userId
    }

    private fun isBoundGuardian(userId: Long): Boolean {
        // Same -1/0 guard as above. A guardian is bound only when the child's relation of type 2
        // points at the logged-in user; a missing child, relation or id yields false.
        if (userId != -1L && userId != 0L) {
            // Related user of relation type 2 on the child's account, compared with the logged-in user
            val relatedUserId = load(IEHAccountService::class.java)
                .findChildInfoByChildUserId(userId.toString())
                ?.relatedUserInfos
                ?.find { 2 == it.relationType }
                ?.userInfo
                ?.userId
            val currentUserId = load(ILoginService::class.java).userData.userId
            if (relatedUserId != null && relatedUserId == currentUserId) {
                return true
            }
        }
        return false
    }
}

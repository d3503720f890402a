/*
 * Presenter for the correction result screen. It turns a checked homework into one fragment per
 * page, loads the homework from the service and passes the outcome to CorrectionResultView. It
 * also saves a bitmap to disk for the view to show. Requests go through ioMain, and all except the
 * newbie report also go through bindObservableLifeCycle; results reach the view only through its
 * callbacks. checkNewUserTask reads and updates NewUserTaskSp flags, may report a newbie action,
 * and may ask the view to show a dialog.
 */
package com.welsato.parent.module.homeworkdetail.correctionv2

import android.graphics.Bitmap

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.rx.ioMain
import com.welsato.h.comm_req.proto.PB_CommReq.LoadReq
import com.welsato.h.ehp.activity.proto.PB_Ehp_Activity.ReportNewbieActionReq
import com.welsato.h.ehp_api.proto.Pb_Ehp_Api_Service
import com.welsato.h.homework.proto.PB_Homework.LoadHomeworkReq
import com.welsato.h.homework.proto.PB_Homework.LoadHomeworkV2Resp
import com.welsato.h.model_homework.proto.Model_Homework.HomeworkV2
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchPage
import com.welsato.h.model_ops.proto.Model_Ops.BannerAd
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.rx.LoadRetryObserver
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.store.sp.NewUserTaskSp
import com.welsato.parent.module.homeworkdetail.common.correction.isAllRight
import com.welsato.parent.module.homeworkdetail.common.correction.needCheckCount
import com.welsato.parent.module.rtc.api.IRtcService

import io.reactivex.Observable

class CorrectionResultV2Presenter : BaseParentPresenter<CorrectionResultView>() {

    /**
     * Builds one fragment per result page, in page order. An empty pages list gives an empty list.
     */
    fun buildPageItems(
        homeworkV2: HomeworkV2,
        imageUri: String?,
        homeworkLogData: HomeworkLogData,
        bannerAd: BannerAd?,
        commercialBannerAd: BannerAd?,
        itemVideoStyle: Int,
        isFromSample: Boolean,
    ): List<HomeworkCorrectionFragment> {
        val pageItems = mutableListOf<HomeworkCorrectionFragment>()
        val pages = homeworkV2.result.pages
        val pageCount = pages.size
        for ((pageIndex, page) in pages.withIndex()) {
            // Order is 1-based: pageIndex 0 of 3 pages gives "1/3".
            val order = pageIndex + 1
            // A non-empty imageUri overrides each page's own image, so every page gets the same
            // uri; a null or empty imageUri falls back to page.image.
            val uri = if (imageUri.isNullOrEmpty()) page.image else imageUri
            // Each page works on its own copy, so the per-page fields set below go on the copy and
            // not on the caller's homeworkLogData.
            val data = homeworkLogData.copy()
            val needCheckCount = page.needCheckCount()
            // The value passed as onlyOneQuestion depends only on needCheckCount being zero, not
            // on how many items the page has.
            val onlyOneQuestion = needCheckCount == 0
            data.order = "$order/$pageCount"
            data.quantity = page.items.size.toString()
            data.notChecked = needCheckCount.toString()
            // Tips can only show on the first page, and only when the whole homework isAllRight.
            val showTips = if (pageIndex == 0) homeworkV2.isAllRight() else false
            pageItems.add(
                HomeworkCorrectionFragment.inflate(
                    data,
                    page,
                    uri,
                    onlyOneQuestion,
                    showTips,
                    pageIndex,
                    bannerAd,
                    commercialBannerAd,
                    itemVideoStyle,
                    isFromSample = isFromSample
                )
            )
        }
        return pageItems
    }

    /**
     * Fetches the homework by objId. A result status of -1 shows a retry error instead of content;
     * any other status shows the homework with its banners and video style. Only onNext is
     * overridden here, so other events use LoadRetryObserver's own handling.
     */
    fun loadHomework(objId: Long) {
        val loadReq = LoadReq()
        loadReq.objId = objId
        val req = LoadHomeworkReq()
        req.loadReq = loadReq
        val observable = Pb_Service.loadHomeworkV2RxJava(req)
        val single = observable.ioMain()
        bindObservableLifeCycle(single)
            .subscribe(object : LoadRetryObserver<LoadHomeworkV2Resp>(view) {
                override fun onNext(resp: LoadHomeworkV2Resp) {
                    HLogger.tag("questioncard-module").i("CorrectionResultV2Presenter loadHomeworkData")
                    if (resp.homework.result.status == -1) {
                        view.showRetryError("作业检查失败，请重试")
                    } else {
                        view.showRetryContent()
                        view.showHomework(
                            resp.homework,
                            resp.bannerAd,
                            resp.commercialBannerAd,
                            resp.settings.itemVideoStyle
                        )
                    }
                }
            })
    }

    /**
     * Sends the same request as loadHomework but reads only baseResp's error code. A non-zero code
     * calls showLoadError, and a zero code does nothing, so the returned homework is ignored here.
     */
    fun checkLoadError(objId: Long) {
        val loadReq = LoadReq()
        loadReq.objId = objId
        val req = LoadHomeworkReq()
        req.loadReq = loadReq
        val observable = Pb_Service.loadHomeworkV2RxJava(req)
        val single = observable.ioMain()
        bindObservableLifeCycle(single)
            .subscribe(object : LoadRetryObserver<LoadHomeworkV2Resp>(view) {
                override fun onNext(resp: LoadHomeworkV2Resp) {
                    if (resp.baseResp.error.code != 0) {
                        view.showLoadError()
                    }
                }
            })
    }

    fun isRtcCameraFree(): Boolean {
        return load(IRtcService::class.java).isRTCCameraFree()
    }

    /**
     * Saves the bitmap through CorrectionBitmapSubscriber and passes the emitted path to
     * showCorrectionImage. A blank path is skipped, and a failure is only logged, so in that case
     * the view gets no callback.
     */
    fun saveCorrectionImage(bitmap: Bitmap) {
        HLogger.tag("questioncard-module").i { "CorrectionResultV2ActivityPresenter showFullScoreSharePage" }
        val observable = Observable.create(CorrectionBitmapSubscriber(bitmap))
        bindObservableLifeCycle(observable.ioMain())
            .subscribe(
                object : HObserver<String>() {
                    override fun onNext(data: String) {
                        HLogger.tag("questioncard-module").d {
                            "CorrectionResultV2ActivityPresenter showFullScoreSharePage success, path is $data"
                        }
                        if (data.isNotBlank()) {
                            view.showCorrectionImage(data)
                        }
                    }

                    override fun onError(msg: String, e: Throwable) {
                        HLogger.tag("questioncard-module").e(e) {
                            "CorrectionResultV2ActivityPresenter showFullScoreSharePage fail, error msg is $msg"
                        }
                    }
                }
            )
    }

    /** Returns the page type: matrix page, page with similar questions, or other. */
    fun classifyPage(page: ImageSearchPage?): String {
        // A null page is classed as other.
        page ?: return "other"
        // Sums the inner items of every entry in page.items. For example, two entries holding 1
        // and 3 items give 4; since 4 exceeds 2, the page is classed similar_question unless
        // matrixPageId is positive.
        var domItemCount = 0
        page.items.forEach { bank ->
            domItemCount += bank.items.size
        }
        return when {
            // This check comes first, so a positive matrixPageId wins over the item count.
            page.pageInfo.matrixPageId > 0 -> {
                "em_question"
            }
            domItemCount > page.items.size -> {
                "similar_question"
            }
            else -> {
                "other"
            }
        }
    }

    /**
     * Acts only once the new-user task banner has been shown. It then reports newbie mission type
     * 1 for the stored activity id. If the search task isn't yet marked finished, it marks it and
     * asks the view for the dialog.
     */
    fun checkNewUserTask() {
        val bannerShowed: Boolean = NewUserTaskSp.newUserTaskBannerShowed
        if (bannerShowed) {
            var activityId = NewUserTaskSp.newUserTaskActivityId
            val req = ReportNewbieActionReq()
            req.newbieMissionType = 1
            req.activityId = activityId
            // Unlike the other calls here, this request skips bindObservableLifeCycle;
            // ReportNewbieObserver only logs its outcome.
            Pb_Ehp_Api_Service.reportNewbieActionRxJava(req).ioMain().subscribe(ReportNewbieObserver())
        }
        // With the debug panel switch on, the stored flag is ignored and treated as unfinished, so
        // the dialog shows on every call while the banner flag is set.
        val taskFinished: Boolean = if (DebugPanelSharedPs.isNewUserTaskFinishedDisabled) {
            false
        } else {
            NewUserTaskSp.searchTaskFinished
        }
        if (!taskFinished && bannerShowed) {
            // Marked before the dialog is shown, so later calls skip it unless the debug override
            // is on.
            NewUserTaskSp.searchTaskFinished = true
            view.showNewUserTaskDialog()
        }
    }
}

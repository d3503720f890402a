/*
 * Drives the lamp-homework correction screen: it loads a homework with its energy points, turns
 * the loaded result into one CorrectionFragment per page, and sends the follow-up requests (mark
 * read, send points, submit manual corrections, send back, remove), reporting each outcome to
 * CorrectionV2View. Loading combines two requests with Observable.zip, and a failure on the points
 * side is replaced by an empty points response, so only the homework request can fail the load.
 * Submitting manual corrections chains into sendBackHomework on success, which in turn reports a
 * guide event gated by the persisted BabyCenterPs.hasSentHomework flag. The only state shared
 * across calls is that flag and the view.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.net.Uri
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchPage
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchResult
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.rx.ioMain
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.comm_req.proto.PB_CommReq.LoadReq
import com.welsato.h.homework.point.proto.PB_Homework_Point.GetPointHistoryReq
import com.welsato.h.homework.point.proto.PB_Homework_Point.GetPointHistoryResp
import com.welsato.h.homework.point.proto.PB_Homework_Point.MGetHomeworkPointReq
import com.welsato.h.homework.point.proto.PB_Homework_Point.MGetHomeworkPointResp
import com.welsato.h.homework.point.proto.PB_Homework_Point.SendHomeworkPointReq
import com.welsato.h.homework.point.proto.PB_Homework_Point.SendHomeworkPointResp
import com.welsato.h.homework.proto.PB_Homework.LoadHomeworkReq
import com.welsato.h.homework.proto.PB_Homework.LoadHomeworkV2Resp
import com.welsato.h.homework.proto.PB_Homework.SendBackHomeworkReq
import com.welsato.h.homework.proto.PB_Homework.SendBackHomeworkResp
import com.welsato.h.lamp_homework.proto.PB_Lamp_Homework.LoadLampHomeworkReq
import com.welsato.h.lamp_homework.proto.PB_Lamp_Homework.LoadLampHomeworkResp
import com.welsato.h.lamp_homework.proto.PB_Lamp_Homework.SubmitLampManualCorrectionInfoReq
import com.welsato.h.lamp_homework.proto.PB_Lamp_Homework.SubmitLampManualCorrectionInfoResp
import com.welsato.h.launcher.proto.PB_Launcher.MarkChildrenHomeworkReadReq
import com.welsato.h.launcher.proto.PB_Launcher.MarkChildrenHomeworkReadResp
import com.welsato.h.launcher.proto.PB_Launcher.RemoveChildrenHomeworkReq
import com.welsato.h.launcher.proto.PB_Launcher.RemoveChildrenHomeworkResp
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.c.homework.HomeworkApi
import com.welsato.h.study_room.proto.PB_STUDY_ROOM.GetH5EntranceReq
import com.welsato.h.study_room.proto.PB_STUDY_ROOM.GetH5EntranceResp
import com.welsato.h.study_room.proto.StudyRoomApi
import com.welsato.h.user_guide.proto.PB_USER_GUIDE
import com.welsato.h.user_guide.proto.PB_USER_GUIDE.ReportUserGuideEventResp
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.rx.LoadRetryObserver
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.homeworkdetail.device.correction.findLampPageByPageId
import com.welsato.parent.module.homeworkdetail.device.correction.findMcInfoByPageId
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyHistoryData
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.tools.isAllRight
import com.welsato.parent.module.homeworkdetail.device.tools.needCheckCount
import com.welsato.parent.module.questioncard_device.questionitem.SearchKeyBuilder
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class CorrectionV2Presenter2 : BaseParentPresenter<CorrectionV2View>() {


    /**
     * Builds one fragment per search page, in page order; a page with no matching lamp page in the
     * homework stops the whole build with a NullPointerException, so callers get either every page
     * or none.
     */
    fun buildPageItems(homeworkV2: LampHomeWorkResult, filePath: String?, homeworkLogData: HomeworkLogData, source: Int): List<CorrectionFragment> {

        val pageItems = arrayListOf<CorrectionFragment>()
        homeworkV2.searchResult.pages.forEachIndexed { index, imageSearchPage ->
            val imageSearchResult = imageSearchPage
            // A non-empty filePath is used for every page; otherwise each page falls back to its
            // own search image.
            var file: String = if (filePath.isNullOrEmpty()) imageSearchPage.image else filePath // 本地文件路径
            var showCheckResult = false
            // Each page gets its own copy so the order and count fields set below do not overwrite
            // those of other pages.
            val logData = homeworkLogData.copy()
            val userOperateCount = imageSearchPage.needCheckCount()
            val allCorrectFinish = userOperateCount == 0
            // Index 1 of a three-page result gives "2/3".
            logData.order = "${index + 1}/${homeworkV2.searchResult.pages.size}"
            logData.quantity = imageSearchPage.itemV2S.size.toString()
            logData.notChecked = userOperateCount.toString()
            // The check result can only show on the first page, and only when the whole homework
            // is all right, not just that page.
            if (index == 0)
                showCheckResult = homeworkV2.isAllRight()
            // 找到手动批改任务
            var manualCorrection: Model_Lamp_Homework.ManualPageCorrectionInfo? = homeworkV2.homework.findMcInfoByPageId(imageSearchResult.searchPageId)
            // With no stored manual correction for this page, an empty one is created that carries
            // the homework and page ids, so the fragment always gets a non-null record.
            if (manualCorrection == null) {
                manualCorrection = Model_Lamp_Homework.ManualPageCorrectionInfo()
                manualCorrection.homeworkId = homeworkV2.homework.homeworkId
                manualCorrection.pageId = imageSearchResult.searchPageId
            } else {
                // Only for this send status and correction mode combination does the first URL of
                // the first stored image replace the file; a missing image or URL keeps the
                // earlier choice.
                if (homeworkV2.homework.sendStatus == 1 && homeworkV2.homework.correctionMode == 2) {
                    manualCorrection.images.firstOrNull()?.urlList?.firstOrNull()?.let { imgUrl ->
                        file = imgUrl
                    }
                }
            }

            // Every page records the first page's search image here, not its own.
            logData.pageSearchImageUrl = homeworkV2.searchResult.pages.getOrNull(0)?.image ?: ""
            val lampPage = homeworkV2.homework.findLampPageByPageId(imageSearchResult.searchPageId)
                    ?: throw NullPointerException()
            // Lamp items keyed by search item and correct id so the fragment can look up its
            // annotation per question; on a repeated key the later item wins.
            val compareResult = HashMap<String, Model_Lamp_Homework.LampHomeworkItem>()
            lampPage.items.forEach {
                val questionKey = SearchKeyBuilder.buildKey(it.searchItemId, it.searchCorrectId)
                compareResult[questionKey] = it
            }

            pageItems.add(
                    CorrectionFragment.newInstance(logData,
                            imageSearchPage,
                            file,
                            allCorrectFinish,
                            showCheckResult,
                            index,
                            bannerAd = null,
                            commercialBannerAd = null,
                            homeworkManual = manualCorrection,
                            correctionMode = homeworkV2.homework.correctionMode,
                            homeworkPageId = imageSearchResult.searchPageId,
                            videoStyle = source,
                            creatorId = homeworkV2.searchResult.creatorId,
                            annoMap = compareResult, homeworkData = lampPage))
        }
        return pageItems
    }

    /**
     * 标记孩子作业为已读
     */
    fun markChildrenHomeworkRead(cardId: Long, deviceUid: Long) {
        // Fire-and-forget request: MarkReadRpcCallback ignores both success and failure, so
        // nothing reaches the view.
        val markChildrenHomeworkReadReq = MarkChildrenHomeworkReadReq()
        markChildrenHomeworkReadReq.id = cardId
        markChildrenHomeworkReadReq.deviceUid = deviceUid
        markChildrenHomeworkReadReq.resourceType = 3
        markChildrenHomeworkReadReq.homeworkType = 3
        Pb_Service.markChildrenHomeworkReadAsync(markChildrenHomeworkReadReq, MarkReadRpcCallback())
    }

    /**
     * 加载台灯作业及其能量数据
     */
    fun loadLampHomework(homeworkId: Long){
        val req = LoadLampHomeworkReq()
        req.homeworkId = homeworkId

        val reqGetHomeworkPoint = MGetHomeworkPointReq()
        reqGetHomeworkPoint.homeworkId = listOf(homeworkId)

        // zip emits only once both requests have emitted; the points request is wrapped so its
        // errors become an empty response rather than failing the combined stream.
        val observable = Observable.zip(HomeworkApi.loadLampHomework(req),
                HomeworkApi.getHomeworkPoint(reqGetHomeworkPoint).onErrorResumeNext(EmptyPointsFallbackFunction),
                ResultZipFunction)

        bindObservableLifeCycle(observable.ioMain())
                .subscribe(object : LoadRetryObserver<HomeworkPointBundle>(view) {
                    override fun onNext(bundle: HomeworkPointBundle) {
                        handleLoadResult(bundle)
                    }

                    override fun onError(msg: String, e: Throwable) {
                        // An RpcException with code 1700 gets the same deleted-homework empty
                        // state as a 1700 error inside a successful response; any other failure
                        // shows the retry error.
                        if (e is RpcException && e.code == 1700) {
                            view.showRetryEmpty("该作业已删除")
                        } else {
                            view.showRetryError("网络出错了，再试试吧")
                        }
                    }

                    private fun handleLoadResult(bundle: HomeworkPointBundle) {
                        val homeworkResp = bundle.homework
                        // The deletion code is checked before parsing, so a deleted homework never
                        // reaches the JSON step.
                        if (homeworkResp.baseResp.error != null && homeworkResp.baseResp.error.code == 1700) {
                            //作业已删除
                            view.showRetryEmpty("该作业已删除")
                            return
                        }

                        var imageSearchResult: ImageSearchResult? = null
                        try {
                            // The search result arrives as a JSON string; a parse exception is
                            // only logged and leaves the value null, which falls into the retry
                            // branch below.
                            imageSearchResult = GsonUtils.from(homeworkResp.result, ImageSearchResult::class.java)
                        } catch (e: Exception) {
                            HLogger.tag("CorrectionResultV2ActivityPresenter").e(e)
                        }

                        if (imageSearchResult == null) {
                            // A parse failure and a non-zero error code both end in the same retry
                            // state.
                            view.showRetryNetError("作业检查失败，请重试")
                        } else if (homeworkResp.baseResp.error != null && (homeworkResp.baseResp.error.code != 0)) {
                            // 错误
                            view.showRetryNetError("作业检查失败，请重试")
                        } else {
                            // Null item lists are replaced by empty ones so later per-page code,
                            // such as classifyPage and the per-item loops, can iterate without
                            // null checks.
                            for (imageSearchPage in imageSearchResult.pages) {
                                if (imageSearchPage.itemV2S == null) {
                                    imageSearchPage.itemV2S = arrayListOf()
                                }
                            }
                            // Content is shown before the result is delivered; the point total is
                            // the sum of all entries, so [3, 5] gives 8, and an empty list from
                            // the fallback gives 0.
                            view.showRetryContent()
                            var sum = 0
                            for (num in bundle.point.pointNum) {
                                sum += num
                            }
                            view.showHomeworkResult(LampHomeWorkResult(homeworkResp.homework, imageSearchResult),sum, bundle.point.defaultNum)
                        }
                    }
                })
    }

    /**
     * Loads the homework only to detect an error; any non-zero error code closes the page, and a
     * successful response changes nothing on screen.
     */
    fun loadHomeworkV2(homeworkId:Long) {
        val req = LoadHomeworkReq()
        val loadReq = LoadReq()
        loadReq.objId = homeworkId
        req.loadReq = loadReq

        bindObservableLifeCycle(Pb_Service.loadHomeworkV2RxJava(req).ioMain())
                .subscribe(object : LoadRetryObserver<LoadHomeworkV2Resp>(view) {
                    override fun onNext(t: LoadHomeworkV2Resp) {
                        handleLoadHomeworkResult(t)
                    }


                    private fun handleLoadHomeworkResult(resp: LoadHomeworkV2Resp) {
                        if (resp.baseResp.error != null && resp.baseResp.error.code != 0) {
                            view.closePage()
                        }
                    }

                })
    }
    /**
     * Fallback for a failed points request: an empty response with default 0 and no entries, so
     * the loaded homework still shows with a total of 0.
     */
    internal object EmptyPointsFallbackFunction : Function<Throwable, Observable<MGetHomeworkPointResp>> {
        override fun apply(throwable: Throwable): Observable<MGetHomeworkPointResp> {
            val resp = MGetHomeworkPointResp()
            resp.defaultNum = 0
            resp.pointNum = arrayListOf()
            return Observable.just(resp)
        }
    }

    /**
     * Both callbacks are empty; marking read has no visible outcome.
     */
    private class MarkReadRpcCallback : RpcCallback<MarkChildrenHomeworkReadResp> {
        override fun onSuccess(t: MarkChildrenHomeworkReadResp?) {}

        override fun onError(e: RpcException) {}
    }

    //获取批改分数
    fun fetchHomeworkPoints(id:Long){
        // Refreshes the point total on its own, outside the zipped load; a failure resets the
        // view's points instead of showing an error.
        val req = MGetHomeworkPointReq()
        req.homeworkId = listOf(id)
        bindObservableLifeCycle(HomeworkApi.getHomeworkPoint(req).ioMain())
                .subscribe(object : HObserver<MGetHomeworkPointResp>() {
                    override fun onNext(resp: MGetHomeworkPointResp) {
                        handlePointsResult(resp)
                    }


                    private fun handlePointsResult(resp: MGetHomeworkPointResp) {
                        var sum = 0
                        for (num in resp.pointNum) {
                            sum += num
                        }
                        view.showEnergyPoints(sum, resp.defaultNum)
                    }

                    override fun onError(msg: String, e: Throwable) {
                        view.resetEnergyPoints()
                    }

                })
    }
    //拉取能量数据
    fun fetchPointHistory(deviceUserId:Long){
        // Failures are only logged; the view keeps whatever energy history it had.
        val pointHistoryReq = GetPointHistoryReq()
        pointHistoryReq.deviceUserId = deviceUserId
        bindObservableLifeCycle(HomeworkApi.getPointHistory(pointHistoryReq).ioMain())
                .subscribe(Consumer{ onNext: GetPointHistoryResp ->handlePointHistory(onNext) },
                        Consumer{ onError: Throwable -> HLogger.tag("module-homeworkcorre-device").e("CorrectionCompletePresenter fetchPointHistory onError e:$onError") })
    }
    /**
     * 处理接口获取到的数据
     */
    private fun handlePointHistory(resp: GetPointHistoryResp) {
        // Copies only the energy and homework counts from the response into the view model.
        val energyHistoryData = EnergyHistoryData()
        energyHistoryData.energyCount = resp.energyCount
        energyHistoryData.homeworkCount = resp.homeworkCount
        view.setEnergyHistory(energyHistoryData)
    }

    //H5入口数据获取
    fun fetchH5Entrance(deviceUserId: Long){
        val getH5EntranceReq = GetH5EntranceReq()
        getH5EntranceReq.deviceUid = deviceUserId
        bindObservableLifeCycle(StudyRoomApi.getH5Entrance(getH5EntranceReq).ioMain())
                .subscribe(object : HObserver<GetH5EntranceResp>() {
                    override fun onNext(resp: GetH5EntranceResp) {
                        handleH5EntranceResult(resp)
                    }


                    private fun handleH5EntranceResult(resp: GetH5EntranceResp) {
                        // The entrance URL gets a from=homework_detail query parameter appended;
                        // the entrance is shown only when the server allows it and nothing has
                        // been purchased.
                        val h5EntranceUrl = Uri.parse(resp.entrance).buildUpon().appendQueryParameter("from", "homework_detail").build()
                        view.setTutorEntrance(resp.showEntrance && !resp.purchased, h5EntranceUrl.toString())
                    }

                    override fun onError(msg: String, e: Throwable) {
                        // On any error the entrance is hidden with an empty URL.
                        view.setTutorEntrance(false, "")
                    }

                })
    }


    /**
     * A null page gives "other"; a matrix page gives "em_question" before sub-items are compared;
     * otherwise a page counts as "similar_question" when its sub-items outnumber its items, e.g.
     * two items holding 1 and 2 sub-items give 3 > 2.
     */
    fun classifyPage(searchPage: ImageSearchPage?): String {
        var pageType = "other"
        var itemsCount = 0
        if (searchPage != null) {
            searchPage.itemV2S.forEach { item ->
                itemsCount += item.subItems.size
            }
            if (searchPage.pageResult?.isMatrixPage == true) {
                pageType = "em_question"
            } else if (itemsCount > searchPage.itemV2S.size) {
                pageType = "similar_question"
            }
        }
        return pageType
    }


    fun sendHomeworkPoint(homeworkId: Long,deviceUserId: Long) {
        val req = SendHomeworkPointReq()
        req.deviceUserId = deviceUserId
        req.homeworkId = homeworkId
        req.homeworkType = 1
        // The five-second timeout turns a slow response into an error, which goes to
        // handleSendPointError and shows the network toast.
        HomeworkApi.sendHomeworkPoint(req).timeout(5, TimeUnit.SECONDS).ioMain()
                .subscribe(Consumer { onNext: SendHomeworkPointResp -> handleSendPointResult(onNext, homeworkId) },
                        Consumer{ onError: Throwable -> handleSendPointError(onError) })
    }

    /**
     * 处理发送能量结果
     * @param resp 返回结果
     */
    private fun handleSendPointResult(resp: SendHomeworkPointResp, homeworkId: Long) {
        // Error 1015 shows the daily-limit toast; error 1006 shows the same toast as success and
        // then refetches the total, since this response's point list is not used in that case; any
        // other error shows the network toast.
        if (resp.baseResp.error != null && resp.baseResp.error.code != 0) {
            if (resp.baseResp.error != null && resp.baseResp.error.code == 1015) view.showToast("今日能量奖励次数已用完") else if (resp.baseResp.error != null && resp.baseResp.error.code == 1006) {
                view.showToast("鼓励已发给孩子")
                fetchHomeworkPoints(homeworkId)
            } else
                view.showToast("网络出错了，再试试吧")
        } else {
            //发送成功
            view.showToast("鼓励已发给孩子")
            //需要更新能量信息
            view.showPointNums(resp.pointNum)
        }
    }

    /**
     * 发送能量网络异常
     */
    private fun handleSendPointError(e: Throwable) {
        // The loading dialog is hidden only on this error path; the result handler above leaves it
        // to the caller.
        hideLoadingDialog()
        view.showToast("网络出错了，再试试吧")
    }


    /**
     * Also reached from handleSubmitResult after manual corrections are saved, so the homework is
     * sent back only once they are stored.
     */
    fun sendBackHomework(homeworkId: Long,deviceUserId: Long,mode:Int) {
        val req = SendBackHomeworkReq()
        req.homeworkId = homeworkId
        req.addonMessage = null
        req.mode = mode
        Pb_Service.sendBackHomeworkRxJava(req).ioMain()
                .subscribe(Consumer{ onNext: SendBackHomeworkResp -> handleSendBackResult(onNext, deviceUserId)},
                        Consumer{ onError:Throwable ->handleSendBackError(onError)})
    }

    /**
     * 处理发回作业结果
     * @param resp 返回结果
     */
    private fun handleSendBackResult(resp: SendBackHomeworkResp, deviceUserId: Long) {
        // On success the guide event is reported before the dialog closes and the view switches to
        // its empty state; on failure the result is logged with the server's message and code.
        if (resp.result) {
            logSendBackResult("", resp.baseResp.error?.code ?: 0, resp.baseResp.logId)
            reportUserGuideEvent(deviceUserId)
            hideLoadingDialog()
            refreshViewState()
        } else {
            logSendBackResult(resp.baseResp.error.eMessage, resp.baseResp.error.code, resp.baseResp.logId)
            showSendFailure()
            HLogger.tag("module-homeworkcorre-device").e("CorrectionCompletePresenter sendBackHomework onNext ${resp.result}")
        }
    }

    /**
     * 发送作业网络异常
     */
    private fun handleSendBackError(e: Throwable) {
        // Thrown errors are logged with code -1 and an empty log id, distinguishing them from
        // server error codes.
        logSendBackResult(e.message ?: "", -1, "")
        showSendFailure()
        HLogger.tag("module-homeworkcorre-device").e("CorrectionCompletePresenter sendBackHomework onError 接口报错e:$e")
    }





    /**
     * 提交手动批改的信息
     * @param homeworkId 作业ID
     * @param mcInfos 手动批改数据
     */
    fun submitManualCorrection(homeworkId: Long, mcInfos:List<Model_Lamp_Homework.LampHomeworkManualCorrectionInfo>,deviceUserId: Long,mode:Int) {
        val req = SubmitLampManualCorrectionInfoReq()
        req.homeworkId = homeworkId
        req.mcInfos = mcInfos
        // The 15-second timeout routes a slow submit into handleSubmitError, which shows the send
        // failure.
        HomeworkApi.submitLampManualCorrectionInfo(req).timeout(15, TimeUnit.SECONDS).ioMain().subscribe(Consumer{ onNext: SubmitLampManualCorrectionInfoResp -> handleSubmitResult(onNext, homeworkId, deviceUserId, mode) },
                Consumer{ onError: Throwable -> handleSubmitError(onError) })
    }

    /**
     * 处理提交手动批改的结果
     * @param resp 返回结果
     */
    private fun handleSubmitResult(resp: SubmitLampManualCorrectionInfoResp, homeworkId: Long, deviceUserId: Long, mode: Int) {
        // Only a true result continues to sendBackHomework with the same ids and mode; a false
        // result stops the chain and shows the failure toast.
        if (resp.result) {
            logSubmitManualResult("", resp.baseResp.error?.code ?: 0, resp.baseResp.logId)
            HLogger.tag("module-homeworkcorre-device").d("CorrectionCompletePresenter submitMaunalCorrectionInfo Success!")
            sendBackHomework(homeworkId, deviceUserId, mode)
        } else {
            logSubmitManualResult(resp.baseResp.error.eMessage, resp.baseResp.error.code, resp.baseResp.logId)

            HLogger.tag("module-homeworkcorre-device").e("CorrectionCompletePresenter submitMaunalCorrectionInfo onNext ${resp.result}")
            showSendFailure()
        }
    }

    /**
     * 提交手动批改信息网络异常
     */
    private fun handleSubmitError(e: Throwable) {
        // Same -1 and empty log id convention as for send-back errors.
        logSubmitManualResult(e.message ?: "", -1, "")
        HLogger.tag("module-homeworkcorre-device").e("CorrectionCompletePresenter submitMaunalCorrectionInfo onError 接口报错e:$e")
        showSendFailure()
    }



    /**
     * 显示loading窗口
     */
    fun showLoadingDialog(msg:String) {
        view.showLoadingDialog(msg)
    }

    /**
     * 隐藏loading窗口
     */
    fun hideLoadingDialog() {
        view.hideLoadingDialog()
    }

    /**
     * Hides the loading dialog before the toast, so failures on either step of
     * submit-then-send-back end with the dialog closed.
     */
    fun showSendFailure() {
        view.hideLoadingDialog()
        view.showToast("发送失败，请重试")
    }


    /**
     * After a successful send-back the view switches to its empty state.
     */
    private fun refreshViewState() {
        view.showEmpty()
    }



    /**
     * 上报发送作业的引导事件
     */
    private fun reportUserGuideEvent(deviceUid: Long) {
        //已经引导过了
        if (BabyCenterPs.hasSentHomework) return
        // The flag is set only by GuideSentConsumer after a successful report, so until one
        // succeeds every send-back repeats the request.
        val reportUserGuideEventReq = PB_USER_GUIDE.ReportUserGuideEventReq()
        reportUserGuideEventReq.event = 2
        reportUserGuideEventReq.deviceUid = deviceUid
        Pb_Service.reportUserGuideEventRxJava(reportUserGuideEventReq).ioMain()
                .subscribe(GuideSentConsumer,
                        Consumer{ onError: Throwable -> HLogger.tag("module-homeworkcorre-device").e("CorrectionCompletePresenter reportUserGuideEvent onError e:$onError") })
    }

    /**
     * On success a child_homework_deleted event is published and the view switches to retry; a
     * non-zero error code or a thrown error is only logged.
     */
    fun removeChildHomework(deviceUid:Long,sourceId:Long){
        val removeChildrenHomeworkReq = RemoveChildrenHomeworkReq()
        removeChildrenHomeworkReq.deviceUid = deviceUid
        removeChildrenHomeworkReq.id = sourceId
        removeChildrenHomeworkReq.homeworkType = 3
        removeChildrenHomeworkReq.resourceType = 3
        Pb_Service.removeChildHomeworkRxJava(removeChildrenHomeworkReq).ioMain()
                .subscribe(Consumer{ onNext: RemoveChildrenHomeworkResp -> handleRemoveResult(onNext, deviceUid, sourceId) },
                        RemoveHomeworkErrorConsumer)
    }

    /**
     * Error handler for the remove request; it only logs, so the view does not change.
     */
    private object RemoveHomeworkErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            logRemoveError(t)
        }

        private fun logRemoveError(e: Throwable?) {
            HLogger.tag("module-homeworkcorre-device").e("CorrectionCompletePresenter removeChildHomework onError 接口报错e:$e")
        }
    }

    /**
     * 处理删除作业结果
     * @param resp 返回结果
     */
    private fun handleRemoveResult(resp: RemoveChildrenHomeworkResp, deviceUid: Long, sourceId: Long) {
        // Publishes the homework id under the name sourceId together with the device uid so other
        // listeners can drop that homework.
        if (resp.baseResp.error != null && (resp.baseResp.error.code != 0)) {
            // 错误
            HLogger.tag("module-homeworkcorre-device").e("CorrectionCompletePresenter removeChildHomework onNext ${resp.baseResp.error.eMessage}")
        } else {
            // 通知作业已删除
            val eventParams = LinkedHashMap<String, Any?>()
            eventParams["homework_id"] = sourceId
            eventParams["device_user_id"] = deviceUid
            HEventPool.publish(HEvent("child_homework_deleted", eventParams, false))
            view.showRetry()
        }
    }


    /**
     * Any emitted response, even a null one, sets the persisted flag that reportUserGuideEvent
     * checks before sending again.
     */
    private object GuideSentConsumer : Consumer<ReportUserGuideEventResp> {
        override fun accept(resp: ReportUserGuideEventResp?) {
            markHasSentHomework(resp)
        }

        private fun markHasSentHomework(resp: ReportUserGuideEventResp?) {
            BabyCenterPs.hasSentHomework = true
        }
    }

    /**
     * Pairs the homework and points responses into one bundle for the load observer; zip calls it
     * once per pair of emissions.
     */
    private object ResultZipFunction : BiFunction<LoadLampHomeworkResp, MGetHomeworkPointResp, HomeworkPointBundle> {
        override fun apply(homework: LoadLampHomeworkResp, points: MGetHomeworkPointResp): HomeworkPointBundle {
            return HomeworkPointBundle(homework, points)
        }

    }

    /**
     * Records the manual-correction submit outcome; the send-back outcome below uses the same
     * fields under its own event name.
     */
    fun logSubmitManualResult(errMsg: String, resultCode: Int, logId: String) {
        log("homework_submit_manual_result", "err_msg" to errMsg, "result_code" to resultCode, "logid" to logId)
    }


    fun logSendBackResult(errMsg: String, resultCode: Int, logId: String) {
        log("homework_sendback_result", "err_msg" to errMsg, "result_code" to resultCode, "logid" to logId)
    }
}

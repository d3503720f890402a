/*
 * Turns the server's device homework into the V3 result page's data and sends the parent's marks
 * back. fetchHomework reads the homework, parses its JSON search result and hands both to the page
 * as one LampHomeWorkResult. The page then gives that result to createPageFragments, which makes
 * one fragment per search page, and sendCheckResult later collects each fragment's marks in the
 * activity's fragment order. The creator id stored by loadCreateUserInfo is only a fallback for
 * fetchEnergyHistory. The energy and send subscriptions are handed to the view through
 * onSubscribe, while the homework load reports through the view's retry states.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3

import androidx.lifecycle.lifecycleScope
import com.bytedance.rpc.RpcException
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.rx.ioMain
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.c.homework.HomeworkApi
import com.welsato.h.homework.point.proto.PB_Homework_Point.GetPointHistoryReq
import com.welsato.h.lamp_homework.proto.PB_Lamp_Homework.LoadLampHomeworkReq
import com.welsato.h.lamp_homework.proto.PB_Lamp_Homework.LoadLampHomeworkResp
import com.welsato.h.lamp_homework.proto.PB_Lamp_Homework.SubmitLampManualCorrectionInfoReq
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.h.stroke.proto.PB_Stroke
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.LoadRetryObserver
import com.welsato.parent.module.homeworkdetail.device.HomeworkDevicePage
import com.welsato.parent.module.homeworkdetail.device.correction.PageResultFragment
import com.welsato.parent.module.homeworkdetail.device.correction.findLampPageByPageId
import com.welsato.parent.module.homeworkdetail.device.correction.findMcInfoByPageId
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyHistoryData
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.tools.isAllRight
import com.welsato.parent.module.homeworkdetail.device.tools.needCheckCount
import com.welsato.parent.module.questioncard_device.questionitem.SearchKeyBuilder
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

/**
 * Loads the device homework for the V3 result page, builds its page fragments, sends the check
 * result and reads the creator's energy history.
 */
class CorrectionResultPresenter : BaseParentPresenter<HomeworkDevicePage>() {
    /**
     * This is zero until loadCreateUserInfo runs, and it is read only as the fallback in
     * fetchEnergyHistory.
     */
    private var createUserId = 0L

    fun loadCreateUserInfo(createUserId: Long) {
        this.createUserId = createUserId
    }

    fun fetchHomework(homeworkId: Long) {
        val req = LoadLampHomeworkReq()
        req.homeworkId = homeworkId
        HomeworkApi.loadLampHomework(req).ioMain()
            .subscribe(object : LoadRetryObserver<LoadLampHomeworkResp>(view) {
                override fun onNext(resp: LoadLampHomeworkResp) {
                    // Code 1700 is checked before the result is parsed, so that case ends here
                    // whatever the result holds. The same code thrown as an RpcException in
                    // onError leads to the same empty state.
                    if (resp.baseResp.error != null && resp.baseResp.error.code == 1700) {
                        view.showRetryEmpty("该作业已删除")
                        return
                    }
                    // A parse failure is logged and becomes null, which the next check handles
                    // like a server error.
                    val searchResult = try {
                        GsonUtils.from(resp.result, Pb_SEARCH_SDK.ImageSearchResult::class.java)
                    } catch (e: Exception) {
                        HLogger.tag("CorrectionResultPresenter").e(e)
                        null
                    }
                    // An error with code 0 still counts as success. Any other code, or a result
                    // that could not be parsed, shows the network-error retry.
                    if (searchResult == null || (resp.baseResp.error != null && resp.baseResp.error.code != 0)) {
                        view.showRetryNetError("作业检查失败，请重试")
                        return
                    }
                    // Null item lists become empty ones, so createPageFragments and getCardType
                    // can read page.itemV2S without null checks.
                    searchResult.pages.forEach { if (it.itemV2S == null) it.itemV2S = arrayListOf() }
                    view.showRetryContent()
                    // The last two values are the first and last page index: 3 pages give 0 and 2,
                    // and a result with no pages gives 0 and -1.
                    view.onHomeworkLoaded(LampHomeWorkResult(resp.homework, searchResult), 0, searchResult.pages.size - 1)
                }

                override fun onError(msg: String, e: Throwable) {
                    // Only an RpcException with code 1700 leads to the empty state; any other
                    // failure shows the retry error.
                    if (e is RpcException && e.code == 1700) {
                        view.showRetryEmpty("该作业已删除")
                    } else {
                        view.showRetryError("网络出错了，再试试吧")
                    }
                }
            })
    }

    fun refetchHomework(homeworkId: Long) {
        fetchHomework(homeworkId)
    }

    fun fetchEnergyHistory(homeworkId: Long, createUserId: Long) {
        val req = GetPointHistoryReq()
        // A non-zero argument wins. With 0, the id stored by loadCreateUserInfo is used, and if
        // that was never set the request carries 0.
        req.deviceUserId = if (createUserId != 0L) createUserId else this.createUserId
        // The view holds the subscription. A failure is only logged, so the view gets no call.
        view.onSubscribe(HomeworkApi.getPointHistory(req).ioMain().subscribe(Consumer { resp ->
            val data = EnergyHistoryData()
            data.energyCount = resp.energyCount
            data.homeworkCount = resp.homeworkCount
            view.onEnergyHistoryLoaded(data)
        }, Consumer { e -> HLogger.tag("CorrectionResultPresenter").e(e) }))
    }

    /**
     * Sends every page's marks (strokes, stickers and uploaded audios) as the homework's manual
     * correction.
     */
    fun sendCheckResult(activity: CorrectionResultV3Activity) {
        // Without a loaded result nothing is sent and the view is not told.
        val result = activity.getLampResult() ?: return
        val homeworkId = result.homework.homeworkId
        // The work runs in the activity's lifecycle scope, so it is cancelled with the activity.
        // The audios are uploaded inside it, before the request is built.
        activity.lifecycleScope.launch {
            // There is one correction page per fragment, in the order getPageFragmentList returns
            // them. The page ids come from the fragment, while searchId comes from the loaded
            // result.
            val pages = activity.getPageFragmentList().map { fragment ->
                val info = Model_Lamp_Homework.ManualPageCorrectionInfo()
                info.homeworkId = homeworkId
                info.pageId = fragment.getPageId()
                info.audios = fragment.uploadAndGenerateAudio()
                info.strokeInfo = PB_Stroke.StrokeInfo().apply {
                    graffiti = fragment.getGraffitiList()
                    text = fragment.getStickerTextPbList()
                    patchImg = fragment.getStickerImagePbList()
                }
                Model_Lamp_Homework.LampHomeworkManualCorrectionPage().apply {
                    searchPageId = fragment.getImageSearchPageId()
                    searchId = result.searchResult.searchId
                    // No per-item corrections are sent; the marks travel only in the page info.
                    mcItems = ArrayList()
                    manualCorrectionPageInfo = info
                }
            }
            val info = Model_Lamp_Homework.LampHomeworkManualCorrectionInfo()
            info.homeworkId = homeworkId
            info.mcPages = pages
            val req = SubmitLampManualCorrectionInfoReq()
            req.homeworkId = homeworkId
            // A single correction info carries all the pages of the homework.
            req.mcInfos = listOf(info)
            // A false result and a failed call both show the same toast.
            view.onSubscribe(HomeworkApi.submitLampManualCorrectionInfo(req).ioMain().subscribe(Consumer { resp ->
                if (resp.result) view.onSendCheckResultSuccess() else view.showToast("发送失败，请重试")
            }, Consumer { view.showToast("发送失败，请重试") }))
        }
    }

    /**
     * One fragment a search page, each with the page's manual correction (a fresh one when there
     * is none) and its items keyed by search item and correct id.
     */
    fun createPageFragments(
        result: LampHomeWorkResult, imagePath: String, logData: HomeworkLogData, videoStyle: Int
    ): List<PageResultFragment> {
        val pages = result.searchResult.pages
        return pages.mapIndexed { index, page ->
            val pageLog = logData.copy()
            // The order is 1-based: the first of 3 pages is "1/3".
            pageLog.order = "${index + 1}/${pages.size}"
            pageLog.quantity = page.itemV2S.size.toString()
            pageLog.notChecked = page.needCheckCount().toString()
            pageLog.pageSearchImageUrl = page.image ?: ""
            // A page without a stored manual correction gets an empty one that carries the
            // homework and page ids.
            val manual = result.homework.findMcInfoByPageId(page.searchPageId)
                ?: Model_Lamp_Homework.ManualPageCorrectionInfo().apply {
                    homeworkId = result.homework.homeworkId
                    pageId = page.searchPageId
                }
            // Every search page needs a lamp page with the same id. One missing page throws, and
            // then no fragment list is returned.
            val lampPage = result.homework.findLampPageByPageId(page.searchPageId) ?: throw NullPointerException()
            val annoMap = HashMap<String, Model_Lamp_Homework.LampHomeworkItem>()
            // Keys come from SearchKeyBuilder with the item's two ids; a repeated pair keeps the
            // later item.
            lampPage.items.forEach { annoMap[SearchKeyBuilder.buildKey(it.searchItemId, it.searchCorrectId)] = it }
            // A non-empty imagePath is used for every page; otherwise each page uses its own
            // image. The flag after it is true when the page has nothing left to check, and the
            // next flag is true only on the first page of an all-right result.
            PageResultFragment.newInstance(
                pageLog, page, imagePath.ifEmpty { page.image }, page.needCheckCount() == 0,
                index == 0 && result.isAllRight(), index, null, null, manual, result.homework.correctionMode,
                page.searchPageId, videoStyle, annoMap, result.searchResult.creatorId, lampPage
            )
        }
    }

    /** The kind of a page for tracking: a matrix page, a page with similar questions, or other. */
    fun getCardType(page: Pb_SEARCH_SDK.ImageSearchPage?): String {
        if (page == null) return "other"
        // This counts every item's sub-items. Items with 1, 2 and 1 sub-items give 4, which is
        // more than the 3 items, so the page is "similar_question". With one sub-item each the sum
        // is 3, and the page is "other".
        val subItems = page.itemV2S.sumOf { it.subItems.size }
        return when {
            // A matrix page wins over the sub-item count.
            page.pageResult?.isMatrixPage == true -> "em_question"
            subItems > page.itemV2S.size -> "similar_question"
            else -> "other"
        }
    }
}

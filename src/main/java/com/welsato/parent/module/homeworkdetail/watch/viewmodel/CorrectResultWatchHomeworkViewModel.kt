/*
 * A ViewModel that loads one image-search homework result over RPC, publishes it to homeworkData
 * and derives the child's viewing authorization from its pages into authStatus. Both RPC calls run
 * on the IO dispatcher, and their results are posted to LiveData back on Main. searchId and userId
 * must be set before updateHomework runs. replyAsk reads the search id from the last loaded
 * result, so it only targets the right homework after a load has completed.
 */
package com.welsato.parent.module.homeworkdetail.watch.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welsato.api.xtc.rpc.XtcRpcClient
import com.welsato.common.homework.model.XtcQuestionStatus
import com.welsato.common.track.ITrackHandler
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.xtc.proto.PB_Xtc
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.homeworkdetail.common.util.QuestionStatusResolver
import com.welsato.parent.module.homeworkdetail.watch.model.HomeworkDetailState
import com.welsato.parent.module.homeworkdetail.watch.model.HomeworkLoadStatus
import com.welsato.parent.module.homeworkdetail.watch.model.WatchAuthStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 作业纠错结果观察 VM
 */
class CorrectResultWatchHomeworkViewModel : ViewModel() {

    /**
     * Sent as the request id when loading, and logged as homework_id when the user confirms
     * authorization.
     */
    var searchId: Long = 0
    var userId: Long = 0

    /**
     * 作业加载数据
     */
    val homeworkData = MutableLiveData<HomeworkDetailState>()


    /**
     * 授权状态，加载后根据是否授权来判断
     */
    val authStatus = MutableLiveData<WatchAuthStatus>()

    var isAuthorized: Boolean = false


    fun updateHomework() {
        viewModelScope.launch(Dispatchers.Main) {
            // Any exception is turned into null, so a thrown failure takes the same error branch
            // as a bad status code.
            val pNotifyQuestionStatusResp = withContext(Dispatchers.IO) {
                val req = PB_Xtc.PLoadSearchDetailReq()
                req.duid = userId
                req.searchId = searchId
                try {
                    val response = XtcRpcClient.loadSearchDetail(req)
                    return@withContext response
                } catch (e: Exception) {
                    return@withContext null
                }
            }
            // Any of three conditions counts as failure: no response, a non-zero statusCode, or a
            // result status of -1. An empty ImageSearchResult is posted so observers still receive
            // a non-null result.
            if (pNotifyQuestionStatusResp == null ||
                pNotifyQuestionStatusResp.baseResp.statusCode != 0 ||
                pNotifyQuestionStatusResp.result.status == -1
            ) {
                //加载失败，进入服务异常
                homeworkData.value =
                    HomeworkDetailState(HomeworkLoadStatus.SERVICE_ERROR, Model_ImageSearch.ImageSearchResult())
            } else {
                //解析数据
                homeworkData.value =
                    HomeworkDetailState(HomeworkLoadStatus.SUCCESS, pNotifyQuestionStatusResp.result)

                //以第一个能确定授权状态的页面为准
                val questions =
                    pNotifyQuestionStatusResp.result.pages
                // The first page whose status falls into one of the three groups decides the
                // outcome. For example, pages resolving to [other, ACCEPT, DECLINE] give
                // authorized. If no page matches, authStatus keeps its previous value.
                if (questions != null) {
                    for (question in questions) {
                        val resolveQuestionStatus = QuestionStatusResolver.resolve(question)
                        when (resolveQuestionStatus) {
                            XtcQuestionStatus.HELP_SENT,
                            XtcQuestionStatus.HELP_NOTIFIED,
                            -> {
                                // return@launch ends the whole coroutine, which stops the page
                                // scan at the first decisive status.
                                authStatus.value = WatchAuthStatus.pending()
                                //待授权
                                return@launch
                            }
                            XtcQuestionStatus.ACCEPT,
                            XtcQuestionStatus.ACCEPT_NOTIFIED,
                            -> {
                                //已授权
                                authStatus.value = WatchAuthStatus.authorized()
                                return@launch
                            }
                            // UNSET and DECLINE both map to unauthorized.
                            XtcQuestionStatus.UNSET,
                            XtcQuestionStatus.DECLINE,
                            -> {
                                authStatus.value = WatchAuthStatus.unauthorized()

                                //未授权
                                return@launch
                            }
                            else -> {
                                continue
                            }
                        }
                    }
                }
            }
        }
    }

    fun replyAsk(trackHandler: ITrackHandler) {
        // The confirm event is tracked before the request is sent, so it is logged even when the
        // request later fails.
        log("hardware_explain_check_confirm", trackHandler, "homework_id" to searchId)
        viewModelScope.launch(Dispatchers.Main) {
            val pNotifyQuestionStatusResp = withContext(Dispatchers.IO) {
                val req = PB_Xtc.ReplyAskReq()
                // This method only ever sends an agreement and has no decline path.
                req.agree = true
                req.duid = userId
                // The id comes from the loaded result rather than the searchId field. If nothing
                // has been loaded yet, 0 is sent.
                req.searchId = homeworkData.value?.result?.searchId ?: 0L
                try {
                    val response = XtcRpcClient.replyAsk(req)
                    return@withContext response
                } catch (e: Exception) {
                    return@withContext null
                }
            }
            // On failure the user only sees a toast, and authStatus is left unchanged.
            if (pNotifyQuestionStatusResp == null ||
                pNotifyQuestionStatusResp.baseResp.statusCode != 0
            ) {
                HToast.show("网络错误～请重试")
            } else {
                // The state is set to authorized locally without reloading the homework. The
                // published event lets other screens react to the change.
                authStatus.value = WatchAuthStatus.authorized()
                HToast.show("已授权孩子查看解析")
                HEventPool.publish(HEvent("watches_homework_authorized", null))
            }
        }
    }
}

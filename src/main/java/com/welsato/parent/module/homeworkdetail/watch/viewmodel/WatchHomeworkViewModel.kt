/*
 * Loads a homework search detail over RPC for the stored user and homework ids, publishes it
 * through homeworkState and derives an authorization state from its pages into authorizeState.
 * Callers must set userId and homeworkId before calling loadHomeworkDetail, because the request
 * reads them. authorizeWatch sends an agree reply for the loaded result's search id. On success it
 * marks the state authorized, shows a toast and publishes an event. RPC calls run on the IO
 * dispatcher, while LiveData is written on Main.
 */
package com.welsato.parent.module.homeworkdetail.watch.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsato.common.homework.model.XtcQuestionStatus
import com.welsato.common.track.ITrackHandler
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.xtc.proto.PB_Xtc
import com.welsato.xtc.api.XtcRpcApi
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.homeworkdetail.common.questionstatus.QuestionStatusParser
import com.welsato.parent.module.homeworkdetail.watch.model.CheckStatus
import com.welsato.parent.module.homeworkdetail.watch.model.HomeworkInfo
import com.welsato.parent.module.homeworkdetail.watch.model.HomeworkLoadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WatchHomeworkViewModel : ViewModel() {

    /**
     * Holds SUCCESS with the loaded result. It holds SERVICE_ERROR with an empty result when the
     * call throws, returns a nonzero statusCode or has a result status of -1.
     */
    val homeworkState: MutableLiveData<HomeworkInfo> = MutableLiveData()
    /**
     * Set from page statuses after a successful load, and set to authorized after a successful
     * reply.
     */
    val authorizeState: MutableLiveData<CheckStatus> = MutableLiveData()

    private var homeworkId: Long = 0L
    private var userId: Long = 0L
    /**
     * Only the accessors below touch this flag; neither network method reads or writes it.
     */
    private var authorized: Boolean = false

    fun getHomeworkId(): Long {
        return homeworkId
    }

    fun setHomeworkId(value: Long) {
        homeworkId = value
    }

    fun getUserId(): Long {
        return userId
    }

    fun setUserId(value: Long) {
        userId = value
    }

    fun isAuthorized(): Boolean {
        return authorized
    }

    fun setIsAuthorized(value: Boolean) {
        authorized = value
    }

    fun loadHomeworkDetail() {
        viewModelScope.launch(Dispatchers.Main) {
            // Exceptions from the RPC become null, so they take the SERVICE_ERROR branch instead
            // of ending the coroutine with an error.
            val response = withContext(Dispatchers.IO) {
                val request = PB_Xtc.PLoadSearchDetailReq().also {
                    it.duid = userId
                    it.searchId = homeworkId
                }
                try {
                    XtcRpcApi.loadSearchDetail(request)
                } catch (e: Exception) {
                    null
                }
            }

            if (response != null &&
                    response.baseResp.statusCode == 0 &&
                    response.result.status != -1) {
                // Published before the page loop, so observers get the detail even when no
                // authorization state follows.
                homeworkState.value = HomeworkInfo(HomeworkLoadStatus.SUCCESS, response.result)

                // Only the first page's status decides the authorization state.
                for (page in response.result.pages ?: return@launch) {
                    val status = QuestionStatusParser.parseStatus(page)
                    when (status) {
                        XtcQuestionStatus.HELP_SENT, XtcQuestionStatus.HELP_NOTIFIED -> {
                            authorizeState.value = CheckStatus.needHelp()
                            return@launch
                        }
                        XtcQuestionStatus.ACCEPT_NOTIFIED, XtcQuestionStatus.ACCEPT -> {
                            authorizeState.value = CheckStatus.authorized()
                            return@launch
                        }
                        XtcQuestionStatus.UNSET, XtcQuestionStatus.DECLINE -> {
                            authorizeState.value = CheckStatus.none()
                            return@launch
                        }
                    }
                }
            } else {
                // An empty result object is sent instead of null, so observers of homeworkInfo
                // always get a non-null result.
                homeworkState.value = HomeworkInfo(HomeworkLoadStatus.SERVICE_ERROR, Model_ImageSearch.ImageSearchResult())
            }
        }
    }

    fun authorizeWatch(trackHandler: ITrackHandler) {
        // The tracking log fires before the request, whatever its outcome.
        log("hardware_explain_check_confirm", trackHandler, "homework_id" to homeworkId)

        viewModelScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                val request = PB_Xtc.ReplyAskReq().also {
                    it.agree = true
                    it.duid = userId
                    // Uses the search id from the last loaded detail rather than homeworkId,
                    // falling back to 0 if no detail has loaded yet.
                    it.searchId = homeworkState.value?.imageSearchResult?.searchId ?: 0L
                }

                try {
                    XtcRpcApi.replyAsk(request)
                } catch (e: Exception) {
                    null
                }
            }

            // Unlike the load, the reply's result status is not checked; only a thrown call or a
            // nonzero statusCode counts as failure.
            if (response != null && response.baseResp.statusCode == 0) {
                authorizeState.value = CheckStatus.authorized()
                HToast.show("已授权孩子查看解析")
                // Published with a null payload after the state and toast updates.
                HEventPool.publish(HEvent("watches_homework_authorized", null))
            } else {
                HToast.show("网络错误～请重试")
            }
        }
    }
}

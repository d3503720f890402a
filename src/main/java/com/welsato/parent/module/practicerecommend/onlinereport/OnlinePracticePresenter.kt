/*
 * Fetches one practice by id and hands it to OnlinePracticeView along with one answer sheet per
 * item. loadPractice sends a GetPracticeReq. On a response it builds the sheets with
 * buildAnswerSheets and then calls the view. Errors go to LoadRetryObserver's own handling first
 * and are then logged under the practice tag.
 */
package com.welsato.parent.module.practicerecommend.onlinereport

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.LoadRetryObserver
import com.welsato.parent.module.practicerecommend.online.AnswerSheet

class OnlinePracticePresenter :
    BaseParentPresenter<OnlinePracticeView>() {
    /**
     * Returns sheets in item order, each keyed by its item id. For example, infos [right, right]
     * give true and [right, wrong] give false. An empty list gives false, because none by itself
     * returns true for an empty list.
     */
    private fun buildAnswerSheets(practice: Model_Practice.Practice): ArrayList<AnswerSheet> {
        val sheets = ArrayList<AnswerSheet>()
        sheets.clear()
        practice.items.map {
            // An item counts as right only if it has correct infos and all of them are right
            sheets += AnswerSheet(it.id,
                correctResult = it.corrects.correct.correctInfoList.none {
                    !it.correctResult
                } && it.corrects.correct.correctInfoList.isNotEmpty())
        }
        return sheets
    }

    fun loadPractice(practiceId: Long) {
        val req = PB_Practice.GetPracticeReq().apply {
            this.practiceId = practiceId
        }
        bindObservableLifeCycle(Pb_Service.getPracticeRxJava(req).ioMain())
            .subscribe(object : LoadRetryObserver<Any>(view) {
                override fun onNext(resp: Any) {
                    // The observer is typed Any, so this cast throws ClassCastException if the
                    // response is not a GetPracticeResp.
                    resp as PB_Practice.GetPracticeResp
                    val practice = resp.practice
                    // Called before the practice is passed to the view.
                    view.showRetryContent()
                    view.showPractice(practice, buildAnswerSheets(practice))
                    HLogger.tag("practice").i {
                        "OnlinePracticeActivityPresenter getPracticeById onNext logId: ${resp.baseResp.logId}"
                    }
                }

                override fun onError(msg: String, e: Throwable) {
                    // The base observer handles the error before it is logged.
                    super.onError(msg, e)
                    HLogger.tag("practice").e(e) {
                        "OnlinePracticeActivityPresenter getPracticeById onError "
                    }
                }
            })
    }
}

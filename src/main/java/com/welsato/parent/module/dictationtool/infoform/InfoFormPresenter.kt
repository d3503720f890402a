/*
 * Fetches the dictation knowledge tree and records it, along with each listed subject's grade,
 * term and edition, in the shared BookChooseStatusHolder, then tells the view to show its content.
 * saveSubjectChoice works from that same holder: it marks that a subject's choose page was shown
 * and, if an edition is chosen, sends the holder's current user status to the service. Both
 * requests run through bindObservableLifeCycle with ioMain, and errors are logged.
 */
package com.welsato.parent.module.dictationtool.infoform

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.dictation.proto.PB_Dictation
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.LoadRetryObserver
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.dictationtool.unitchoose.BookChooseStatusHolder
import io.reactivex.functions.Consumer

class InfoFormPresenter : BaseParentPresenter<InfoFormView>() {

    val moduleTag = "module-dictationtool"

    /**
     * Only these subjects get grade, term and edition copied from the response. saveSubjectChoice
     * also maps 1 and 3 to the Chinese and English preference flags.
     */
    private val subjectIds = listOf(1, 3)

    fun loadKnowledgeTree() {
        bindObservableLifeCycle(
            Pb_Service.getDictationKnowledgeTreeV3RxJava(PB_Dictation.GetDictationKnowledgeTreeReq())
                .ioMain()
        )
            .subscribe(object : LoadRetryObserver<PB_Dictation.GetDictationKnowledgeTreeResp>(view) {
                override fun onNext(resp: PB_Dictation.GetDictationKnowledgeTreeResp) {
                    handleKnowledgeTree(resp)
                    view.showRetryContent()
                    // The tree was just assigned from the response, so this check only skips the
                    // refresh when the response carried none.
                    if (BookChooseStatusHolder.getBookChooseStatus().knowledgeTree != null) {
                        view.refreshKnowledgeTree()
                    }
                }

                override fun onError(msg: String, e: Throwable) {
                    super.onError(msg, e)

                    // After the base observer's own handling, the view switches to its load-error
                    // state.
                    view.showLoadError()

                    HLogger.tag("module-dictationtool").e(e) { "BookChooseActivityPresenter getKnowledgeTree msg:$msg" }
                }
            })
    }

    private fun handleKnowledgeTree(resp: PB_Dictation.GetDictationKnowledgeTreeResp) {
        HLogger.tag(moduleTag).i { "BookChooseActivityPresenter getKnowledgeTree onNext " }
        applyKnowledgeTree(resp)
    }

    private fun applyKnowledgeTree(resp: PB_Dictation.GetDictationKnowledgeTreeResp) {
        BookChooseStatusHolder.getBookChooseStatus().knowledgeTree = resp.commKnowledgeTree
        subjectIds.forEach { subjectId ->
            val chooseStatus = BookChooseStatusHolder.getBookChooseStatus().getUserStatus(subjectId)
            chooseStatus.subject = subjectId

            // A subject missing from a map gets 0; for example, a response with no grade entry for
            // subject 3 leaves its grade at 0.
            chooseStatus.grade = resp.userGradeOnSubject[subjectId] ?: 0
            chooseStatus.term = resp.userTermOnSubject[subjectId] ?: 0
            chooseStatus.edition = resp.userEditionNoOnSubject[subjectId] ?: 0
        }
    }

    fun saveSubjectChoice(isSave: Boolean, subjectId: Int) {
        when (subjectId) {
            // Any other subject id sets no flag but still reaches the save below.
            1 -> DictationToolPreferences.hasShowChineseChoosePage = true
            3 -> DictationToolPreferences.hasShowEnglishChoosePage = true
        }

        // When no edition is chosen, nothing is sent and the view is not told.
        if (BookChooseStatusHolder.getBookChooseStatus().getEdition() != null) {
            val req = PB_Dictation.SaveUserStatusReq()
            // Every field comes from the no-argument getUserStatus(), not from the subjectId
            // parameter.
            req.subject = BookChooseStatusHolder.getBookChooseStatus().getUserStatus().subject
            req.grade = BookChooseStatusHolder.getBookChooseStatus().getUserStatus().grade
            req.term = BookChooseStatusHolder.getBookChooseStatus().getUserStatus().term
            req.edition = BookChooseStatusHolder.getBookChooseStatus().getUserStatus().edition

            bindObservableLifeCycle(Pb_Service.saveUserStatusRxJava(req).ioMain())
                .subscribe(Consumer<PB_Dictation.SaveUserStatusResp> {
                    HLogger.tag(moduleTag).i { "BookChooseActivityPresenter submit success" }
                }, Consumer<Throwable> { e ->
                    HLogger.tag("module-dictationtool").e(e) { "save userStatus Error" }
                })
            // This runs right after subscribing, so the view gets the result before the request
            // finishes, and a failure is only logged.
            view.showSaveResult(isSave)
        }
    }
}

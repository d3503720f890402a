/*
 * Sends the two network calls of the word-search screen and turns their responses into
 * SearchWordsView updates. searchWord first switches the view to its searching state, then queries
 * words for a text and hands the response to showSearchResult or showLoadFailed. addWordsToText
 * submits the chosen words and, on success, reports them back through showAddedWords. Both
 * requests are subscribed through bindObservableLifeCycle.
 */
package com.welsato.parent.module.dictationtool.searchwords

import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.ioMain
import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation
import com.welsato.h.tool.proto.DictationApi
import com.welsato.h.tool.proto.PBQueryTool
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.commonui.toast.HToast

class SearchWordsPresenter :BaseParentPresenter<SearchWordsView>(){
    fun searchWord(textId: Long,word: String){
        var customwordsSearchReq = PBQueryTool.SearchZHWordsReq()
        customwordsSearchReq.textId = textId
        customwordsSearchReq.word = word
        view.showSearching()
        bindObservableLifeCycle(DictationApi.searchZHWords(customwordsSearchReq).ioMain()).subscribe(object :HObserver<PBQueryTool.SearchZHWordsResp>(){
            override fun onNext(resp: PBQueryTool.SearchZHWordsResp) {
                // A null baseResp or error yields a null code, which is not 0, so such responses
                // take the failure branch.
                if (resp.baseResp?.error?.code == 0) {
                    view.showSearchResult(resp)
                } else {
                    // The toast appears only in debug builds; in other builds the failure shows
                    // only through showLoadFailed.
                    if (NCAppContext.getInstance().isDebug()) {
                        HToast.show("搜素本地网络错误")
                    }
                    view.showLoadFailed()
                }
            }

            override fun onError(msg: String, e: Throwable) {
                if (NCAppContext.getInstance().isDebug()) {
                    HToast.show("搜素本地网络错误")
                }
                // Like server error codes, transport errors always reach the view.
                view.showLoadFailed()
            }

        })
    }
    fun addWordsToText(textId: Long,words: List<Model_AI_Dictation.Word>){
        val customWordsSubmitReq = PBQueryTool.AddWordsToTextReq()
        customWordsSubmitReq.textId = textId
        customWordsSubmitReq.words = words
        // Failures here only show a toast, so the view gets no callback for them.
        bindObservableLifeCycle(DictationApi.addWordsToText(customWordsSubmitReq).ioMain()).subscribe(object :
                LoadingObserver<PBQueryTool.AddWordsToTextResp>(view) {
                override fun onNext(resp: PBQueryTool.AddWordsToTextResp) {
                    if (resp.baseResp?.error?.code == 0) {
                        // Reports the same list that was submitted, not anything read from resp.
                        view.showAddedWords(words)
                    } else {
                        HToast.show("保存失败,请重试")
                    }
                }

                override fun onError(msg: String, e: Throwable) {
                    HToast.show("保存失败,请重试")
                }
            })
    }
}

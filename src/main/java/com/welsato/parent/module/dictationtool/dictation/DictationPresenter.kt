/*
 * Sends the add-to-wordbook request for one word and reports the result to the dictation view.
 * Success calls onAddWordSuccess; failure logs the error and shows a failure message.
 */
package com.welsato.parent.module.dictationtool.dictation

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.dictation.proto.PB_Dictation
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.LoadingObserver

class DictationPresenter : BaseParentPresenter<DictationView2>() {

    // 加入生词本
    fun addWordToWordbook(wordId: Long) {

        val viewWordReq = PB_Dictation.ViewWordReq().apply { this.wordId = wordId }

        // The request observable goes through bindObservableLifeCycle before it is subscribed, and
        // the LoadingObserver is built from the current view.
        bindObservableLifeCycle(Pb_Service.viewWordRxJava(viewWordReq).ioMain())
            .subscribe(object : LoadingObserver<PB_Dictation.ViewWordResp>(view) {
                override fun onNext(resp: PB_Dictation.ViewWordResp) {
                    this@DictationPresenter.view.onAddWordSuccess()
                    HLogger.tag("module-dictationtool").i { "DictationFragmentPresenter onNext onAddWordSuccess" }
                }

                override fun onError(msg: String, e: Throwable) {
                    HLogger.tag("module-dictationtool").e(e) { "DictationFragmentPresenter onError msg:$msg" }
                    // Only a message is shown; the fragment keeps its added flag and its flipped
                    // card.
                    this@DictationPresenter.view.showMessage("加入生词本失败")
                }
            })
    }
}

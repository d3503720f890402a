/*
 * Loads, removes and clears the user's saved dictation words through RPC calls, and reports each
 * outcome to a MyWordsView. scanNewWords pages through the words by cursor and limit. It turns the
 * response into list items through buildWordItems and picks the empty, content or retry state.
 * removeWords and deleteAllWords each send one request and report success or failure. Every
 * request runs through ioMain and is bound to the presenter's lifecycle. The total field is shared
 * state: each scan overwrites it with the server count, and each successful removal subtracts the
 * number of words sent.
 */
package com.welsato.parent.module.dictationtool.mywords

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.ioMain
import com.welsato.h.comm_req.proto.PB_CommReq
import com.welsato.h.dictation.proto.PB_Dictation
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.LoadRetryObserver
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import io.reactivex.disposables.Disposable

class MyWordsPresenter : BaseParentPresenter<MyWordsView>() {
    /**
     * Word count last reported by the server, adjusted locally between scans; for example, a total
     * of 10 becomes 7 after 3 words are removed.
     */
    var total: Long = 0

    /**
     * isRefresh true means the first page is being reloaded, which turns on the loading, empty and
     * error screens; when it is false, the outcome is reported only through showRetryState and
     * showWords.
     */
    fun scanNewWords(isRefresh: Boolean, subject: Int, cursor: Long, limit: Int) {
        // When the PatchProxy check reports the call as supported, the method returns before it
        // builds or sends any request.
        if (PatchProxy.proxy(arrayOf<Any>(isRefresh, subject, cursor, limit), this, changeQuickRedirect, false, 16332).isSupported) {
            return
        }
        val scanNewWordReq = PB_Dictation.ScanNewWordReq()
        scanNewWordReq.subject = subject
        val scanReq = PB_CommReq.ScanReq()
        scanReq.cursor = cursor
        scanReq.limit = limit
        scanNewWordReq.scanReq = scanReq
        // The observer's callbacks capture isRefresh, so each response is handled in the mode its
        // request was started with.
        bindObservableLifeCycle(Pb_Service.scanNewWordRxJava(scanNewWordReq).ioMain()).subscribe(object : LoadRetryObserver<PB_Dictation.ScanNewWordResp>(getView()) {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onSubscribe(d: Disposable) {
                if (PatchProxy.proxy(arrayOf<Any>(d), this, changeQuickRedirect, false, 16326).isSupported) {
                    return
                }
                if (isRefresh) {
                    this@MyWordsPresenter.view.showRetryLoading()
                }
            }

            override fun onNext(scanNewWordResp: PB_Dictation.ScanNewWordResp) {
                if (PatchProxy.proxy(arrayOf<Any>(scanNewWordResp), this, changeQuickRedirect, false, 16328).isSupported) {
                    return
                }
                this@MyWordsPresenter.total = scanNewWordResp.total
                val wordItems = this@MyWordsPresenter.buildWordItems(scanNewWordResp.words)
                // Emptiness is judged after filtering, so a page that holds only words with wordId
                // 0 or less also counts as empty. The empty screen appears only on refresh; an
                // empty later page still goes to showWords.
                if (wordItems.isEmpty() && isRefresh) {
                    this@MyWordsPresenter.view.showRetryEmpty(NCAppContext.getAppContext().getResources().getString(R.string.dictationtool_mywords_empty))
                    this@MyWordsPresenter.view.showRetryState(isRefresh)
                    return
                }
                this@MyWordsPresenter.view.showRetryContent()
                this@MyWordsPresenter.view.showWords(isRefresh, scanNewWordResp, wordItems)
            }

            override fun onError(errorMsg: String, e: Throwable) {
                if (PatchProxy.proxy(arrayOf<Any>(errorMsg, e), this, changeQuickRedirect, false, 16327).isSupported) {
                    return
                }
                // Only refresh failures reach the base observer's error handling; paging failures
                // only call showRetryState.
                if (isRefresh) {
                    super.onError(errorMsg, e)
                }
                this@MyWordsPresenter.view.showRetryState(isRefresh)
            }
        })
    }

    private fun buildWordItems(list: List<Model_Dictation.Word>): List<MyWordItem> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(list), this, changeQuickRedirect, false, 16333)
        if (result.isSupported) {
            return result.result as List<MyWordItem>
        }
        val arrayList = ArrayList<MyWordItem>()
        // Selectability is read once from the view, so every item in the batch gets the same
        // value.
        val isSelectable = view.isSelectable()
        for (word in list) {
            // Words whose wordId is zero or negative are dropped; for example, ids [5, 0, 7] yield
            // two items.
            if (word.wordId > 0) {
                arrayList.add(MyWordItem(word, isSelectable, false))
            }
        }
        return arrayList
    }

    fun removeWords(words: List<Model_Dictation.Word>) {
        if (PatchProxy.proxy(arrayOf<Any>(words), this, changeQuickRedirect, false, 16331).isSupported) {
            return
        }
        // The count is captured before the request so the success handler can subtract it from
        // total.
        val size = words.size
        val removeNewWordReq = PB_Dictation.RemoveNewWordReq()
        val arrayList = ArrayList<Long>()
        for (word in words) {
            arrayList.add(word.wordId)
        }
        removeNewWordReq.wordIds = arrayList
        bindObservableLifeCycle(Pb_Service.removeNewWordRxJava(removeNewWordReq).ioMain()).subscribe(object : LoadingObserver<PB_Dictation.RemoveNewWordResp>(getView()) {
            var changeQuickRedirect: ChangeQuickRedirect? = null


            override fun onNext(removeNewWordResp: PB_Dictation.RemoveNewWordResp) {
                if (PatchProxy.proxy(arrayOf<Any>(removeNewWordResp), this, changeQuickRedirect, false, 16329).isSupported) {
                    return
                }
                // The amount subtracted is the number of words sent, not a count taken from the
                // response.
                this@MyWordsPresenter.total = this@MyWordsPresenter.total - size
                this@MyWordsPresenter.view.onRemoveSuccess()
            }

            override fun onError(errorMsg: String, e: Throwable) {
                if (PatchProxy.proxy(arrayOf<Any>(errorMsg, e), this, changeQuickRedirect, false, 16330).isSupported) {
                    return
                }
                this@MyWordsPresenter.view.onRemoveError()
            }
        })
    }

    fun deleteAllWords(subject: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(subject), this, changeQuickRedirect, false, 16334).isSupported) {
            return
        }
        val deleteAllNewWordReq = PB_Dictation.DeleteAllNewWordReq()
        deleteAllNewWordReq.subject = subject
        bindObservableLifeCycle(Pb_Service.deleteAllNewWordRxJava(deleteAllNewWordReq).ioMain()).subscribe(object : LoadingObserver<PB_Dictation.DeleteAllNewWordResp>(getView()) {
            var changeQuickRedirect: ChangeQuickRedirect? = null


            override fun onNext(deleteAllNewWordResp: PB_Dictation.DeleteAllNewWordResp) {
                if (PatchProxy.proxy(arrayOf<Any>(deleteAllNewWordResp), this, changeQuickRedirect, false, 16325).isSupported) {
                    return
                }
                // total is not reset here and keeps its old value until the next scan overwrites
                // it.
                this@MyWordsPresenter.view.onDeleteAllSuccess()
            }

            override fun onError(errorMsg: String, e: Throwable) {
                if (PatchProxy.proxy(arrayOf<Any>(errorMsg, e), this, changeQuickRedirect, false, 16324).isSupported) {
                    return
                }
                this@MyWordsPresenter.view.onDeleteAllError()
            }
        })
    }

    companion object {
        /**
         * Static hook passed to the presenter's own PatchProxy checks; each anonymous observer
         * declares a separate one.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Loads a child's weak-spot words one page at a time from the academic-analysis service and passes
 * the results to a WeakSpotView. The two load methods build a scan request from cursor and limit,
 * with the V2 request also carrying a capabilityType. They run the call through ioMain and
 * bindObservableLifeCycle, and then a LoadRetryObserver switches the view between its loading,
 * empty, content and error states. showLoading decides whether those full-screen states are shown,
 * but onLoadFinished is still sent on errors and empty pages either way. Both paths write the
 * server's total into the shared total field and filter words through wrapWords before the view
 * sees them.
 */
package com.welsato.parent.module.dictationtool.weakspot

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.ioMain
import com.welsato.h.comm_req.proto.PB_CommReq
import com.welsato.h.ehp.academic_analysis.proto.PB_Ehp_Academic_analysis
import com.welsato.h.ehp_api.proto.Pb_Ehp_Api_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.LoadRetryObserver
import io.reactivex.disposables.Disposable

class WeakSpotPresenter : BaseParentPresenter<WeakSpotView>() {
    /**
     * Holds the total from the most recent successful response of either load method and stays 0
     * until the first one arrives; errors leave it unchanged.
     */
    var total = 0L

    /**
     * cursor and limit go straight into the ScanReq, so a cursor of 0 with a limit of 20 asks for
     * up to 20 words from that cursor.
     */
    fun loadWeakSpotWords(showLoading: Boolean, subject: Int, cursor: Long, limit: Int, childId: Long) {
        // The Boolean is passed to PatchProxy as a Byte (1 or 0); if the proxy reports the call as
        // supported, no request is sent.
        if (PatchProxy.proxy(arrayOf<Any?>((if (showLoading) 1 else 0).toByte(), subject, cursor, limit, childId), this, changeQuickRedirect, false,
                16863).isSupported) {
            return
        }
        val req = PB_Ehp_Academic_analysis.ScanNewWordReq()
        req.subject = subject
        req.childId = childId
        req.scanReq = PB_CommReq.ScanReq().apply {
            this.cursor = cursor
            this.limit = limit
        }
        bindObservableLifeCycle(Pb_Ehp_Api_Service.scanNewWordRxJava(req).ioMain())
            .subscribe(object :
                LoadRetryObserver<PB_Ehp_Academic_analysis.ScanNewWordResp>(view) {
                override fun onSubscribe(d: Disposable) {
                    if (PatchProxy.proxy(arrayOf(d), this, changeQuickRedirect, false, 16856).isSupported) {
                        return
                    }
                    // The loading state is shown only when showLoading is true, so a quiet load
                    // does not cover what is already on screen.
                    if (showLoading) {
                        this@WeakSpotPresenter.view.showRetryLoading()
                    }
                }

                override fun onError(msg: String, e: Throwable) {
                    if (PatchProxy.proxy(arrayOf(msg, e), this, changeQuickRedirect, false, 16858).isSupported) {
                        return
                    }
                    // The base observer's error handling runs only for showLoading loads, but
                    // onLoadFinished is called in both cases, so the view always learns that the
                    // load ended.
                    if (showLoading) {
                        super.onError(msg, e)
                    }
                    this@WeakSpotPresenter.view.onLoadFinished(showLoading)
                }

                override fun onNext(resp: PB_Ehp_Academic_analysis.ScanNewWordResp) {
                    handleResp(resp)
                }

                fun handleResp(resp: PB_Ehp_Academic_analysis.ScanNewWordResp) {
                    if (PatchProxy.proxy(arrayOf(resp), this, changeQuickRedirect, false, 16857).isSupported) {
                        return
                    }
                    // total is taken before filtering, so it is the server's count: a page of 3
                    // words where one has wordId 0 still sets total from resp.total while only 2
                    // items are shown.
                    total = resp.total
                    val wordWraps = wrapWords(resp.words)
                    // Only a showLoading load shows the empty state. A quiet load that filters
                    // down to nothing falls through and calls showWords with an empty list.
                    if (wordWraps.isEmpty() && showLoading) {
                        this@WeakSpotPresenter.view.showRetryEmpty(NCAppContext.getAppContext().resources.getString(R.string.dictationtool_weakspot_empty))
                        // This branch ends the load itself; the content branch below does not call
                        // onLoadFinished and hands the page over through showWords instead.
                        this@WeakSpotPresenter.view.onLoadFinished(showLoading)
                        return
                    }
                    // The view is switched to its content state before the words are delivered.
                    this@WeakSpotPresenter.view.showRetryContent()
                    this@WeakSpotPresenter.view.showWords(showLoading, resp, wordWraps)
                }

            })
    }

    /**
     * Follows the same flow as loadWeakSpotWords, but sends a ScanNewWordV2Req that includes
     * capabilityType and delivers the result through showWordsV2.
     */
    fun loadWeakSpotWordsV2(showLoading: Boolean, subject: Int, cursor: Long, limit: Int, childId: Long, capabilityType: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (showLoading) 1 else 0).toByte(), subject, cursor, limit, childId, capabilityType), this, changeQuickRedirect, false,
                16868).isSupported) {
            return
        }
        val req = PB_Ehp_Academic_analysis.ScanNewWordV2Req()
        req.childId = childId
        req.subject = subject
        req.capabilityType = capabilityType
        req.scanReq = PB_CommReq.ScanReq().apply {
            this.cursor = cursor
            this.limit = limit
        }
        bindObservableLifeCycle(Pb_Ehp_Api_Service.scanNewWordV2RxJava(req).ioMain())
            .subscribe(object :
                LoadRetryObserver<PB_Ehp_Academic_analysis.ScanNewWordV2Resp>(view) {
                override fun onSubscribe(d: Disposable) {
                    if (PatchProxy.proxy(arrayOf(d), this, changeQuickRedirect, false, 16859).isSupported) {
                        return
                    }
                    if (showLoading) {
                        this@WeakSpotPresenter.view.showRetryLoading()
                    }
                }

                override fun onError(msg: String, e: Throwable) {
                    if (PatchProxy.proxy(arrayOf(msg, e), this, changeQuickRedirect, false, 16861).isSupported) {
                        return
                    }
                    if (showLoading) {
                        super.onError(msg, e)
                    }
                    this@WeakSpotPresenter.view.onLoadFinished(showLoading)
                }

                override fun onNext(resp: PB_Ehp_Academic_analysis.ScanNewWordV2Resp) {
                    handleResp(resp)
                }

                fun handleResp(resp: PB_Ehp_Academic_analysis.ScanNewWordV2Resp) {
                    if (PatchProxy.proxy(arrayOf(resp), this, changeQuickRedirect, false, 16860).isSupported) {
                        return
                    }
                    // Writes the same total field as the V1 path, so whichever response arrives
                    // last sets the value.
                    total = resp.total
                    val wordWraps = wrapWords(resp.words)
                    if (wordWraps.isEmpty() && showLoading) {
                        this@WeakSpotPresenter.view.showRetryEmpty(NCAppContext.getAppContext().resources.getString(R.string.dictationtool_weakspot_empty))
                        this@WeakSpotPresenter.view.onLoadFinished(showLoading)
                        return
                    }
                    this@WeakSpotPresenter.view.showRetryContent()
                    this@WeakSpotPresenter.view.showWordsV2(showLoading, resp, wordWraps)
                }

            })
    }

    /**
     * Keeps the input order and wraps each kept Word in a WeakSpotWordItem with its default
     * wordWrap. For example, ids [5, 0, -1, 7] give two items, 5 and 7, and an empty list gives an
     * empty result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun wrapWords(list: List<PB_Ehp_Academic_analysis.Word>): List<WeakSpotWordItem> {
        val result = PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 16865)
        if (result.isSupported) {
            return result.result as List<WeakSpotWordItem>
        }
        // Only words with a valid id are shown
        val wrappers = mutableListOf<WeakSpotWordItem>()
        list.forEach { word ->
            if (word.wordId > 0L) {
                wrappers.add(WeakSpotWordItem(word))
            }
        }
        return wrappers
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

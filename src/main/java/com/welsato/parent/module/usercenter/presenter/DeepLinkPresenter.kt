/*
 * Fetches a SkipGuide for an incoming Intent from IDeepLinkService and forwards either the guide
 * or the error to the view. The disposable captured in onSubscribe blocks repeat loads and is
 * released by unsubscribe.
 */
package com.welsato.parent.module.usercenter.presenter

import android.content.Intent
import com.welsato.common.rx.ioMain
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.deeplink.api.SkipGuide
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DeepLinkPresenter(val view: DeepLinkContract.View): DeepLinkContract {

    /**
     * Set in onSubscribe and never reset to null, so every loadSkipGuide call after the first
     * returns early, even after unsubscribe.
     */
    private var disposable: Disposable? = null

    override fun loadSkipGuide(intent: Intent) {
        // A subscription already exists, so the request is not repeated
        if (disposable != null) {
            return
        }
        load(IDeepLinkService::class.java).getSkipGuideObs(intent).ioMain()
            .subscribe(object : Observer<SkipGuide?> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: SkipGuide) {
                    view.showSkipGuide(t)
                }

                override fun onError(e: Throwable) {
                    (e as java.lang.Throwable).printStackTrace()
                    view.showError(e)
                }
            })

    }

    /**
     * Does nothing when no load has ever subscribed.
     */
    override fun unsubscribe() {
        disposable?.dispose()
    }
}

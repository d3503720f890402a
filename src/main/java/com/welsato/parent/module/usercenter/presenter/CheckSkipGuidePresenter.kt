/*
 * Asks the deep-link service for a skip-guide value built from an Intent, runs the work through
 * ioMain, and passes each value to the view's showSkipGuide and any error to showError. The
 * Disposable captured in onSubscribe serves two roles: it stops repeat subscriptions, and quit
 * uses it to cancel the work. quit runs on ON_DESTROY once the presenter is added as an observer
 * to a Lifecycle, and it also tells the service to close the check.
 */
package com.welsato.parent.module.usercenter.presenter

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.rx.ioMain
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.deeplink.api.SkipGuide
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CheckSkipGuidePresenter(val view: DeepLinkContract.View) : LifecycleObserver {

    /**
     * Set only in onSubscribe and never reset to null. Once a subscription has started, every
     * later subscribeSkipGuide call returns early, even after quit has disposed it.
     */
    @JvmField
    var disposable: Disposable? = null

    fun subscribeSkipGuide(intent: Intent) {
        // When PatchProxy reports the call as supported, the method body is skipped. Most methods
        // in these files open with the same check under their own number.
        if (PatchProxy.proxy(
                arrayOf(intent),
                this,
                changeQuickRedirect,
                false,
                29503
            ).isSupported
        ) return
        // RxJava calls onSubscribe during subscribe, so disposable is already set when this call
        // returns and a second call is ignored.
        if (disposable != null) return
        load(IDeepLinkService::class.java)
            .getSkipGuideObs(intent)
            .ioMain()
            .subscribe(object : Observer<SkipGuide?> {
                override fun onSubscribe(d: Disposable) {
                    if (PatchProxy.proxy(
                            arrayOf(d),
                            this,
                            changeQuickRedirect,
                            false,
                            29500
                        ).isSupported
                    ) return
                    disposable = d
                }

                override fun onNext(config: SkipGuide) {
                    if (PatchProxy.proxy(
                            arrayOf(config),
                            this,
                            changeQuickRedirect,
                            false,
                            29501
                        ).isSupported
                    ) return
                    // The outer qualifier is needed because a bare this inside the anonymous
                    // Observer refers to the observer.
                    this@CheckSkipGuidePresenter.view.showSkipGuide(config)
                }

                override fun onError(e: Throwable) {
                    if (PatchProxy.proxy(
                            arrayOf(e),
                            this,
                            changeQuickRedirect,
                            false,
                            29499
                        ).isSupported
                    ) return
                    (e as java.lang.Throwable).printStackTrace()
                    this@CheckSkipGuidePresenter.view.showError(e)
                }

                override fun onComplete() {}
            })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun quit() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                29502
            ).isSupported
        ) return
        // Null when no subscription ever started, in which case ?. skips disposal; the service's
        // close call runs either way.
        disposable?.dispose()
        load(IDeepLinkService::class.java).closeCheckSkipGuid()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

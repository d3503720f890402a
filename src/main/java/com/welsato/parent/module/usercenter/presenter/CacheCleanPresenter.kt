/*
 * Measures and clears the app's cached files, which sit in three directories: HPath.media,
 * HPath.image and HPath.cache. Each operation runs a private ObservableOnSubscribe through ioMain
 * and is bound to the presenter's lifecycle. An HObserver then reports to UserCenterView. The size
 * is shown as a message, while clearing shows a loading dialog and then either closes the page or
 * shows a failure toast.
 */
package com.welsato.parent.module.usercenter.presenter

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.ioMain
import com.welsato.common.utils.FileUtils
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.usercenter.view.UserCenterView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class CacheCleanPresenter : BaseParentPresenter<UserCenterView>() {

    fun loadCacheSize() {
        Observable
                .create(CacheSizeComputer)
                .ioMain()
                .bindObservableLifeCycle()
                .subscribe(object : HObserver<String>() {
                    override fun onNext(t: String) {
                        view.showMessage(t)
                    }

                    override fun onError(msg: String, e: Throwable) {
                        view.showToast(R.string.usercenter_compute_cache_size_failed)
                    }
                })
    }

    fun clearCache() {
        // The dialog appears before the work starts; both onNext and onError hide it again.
        view.showLoadingDialog(NCAppContext.getAppContext().getString(R.string.usercenter_loading))
        Observable
                .create(CacheClearer)
                .ioMain()
                .bindObservableLifeCycle()
                .subscribe(object : HObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        view.hideLoadingDialog()
                        view.finishPage()
                    }

                    override fun onError(msg: String, e: Throwable) {
                        view.hideLoadingDialog()
                        view.showToast(R.string.usercenter_clear_cache_failed)
                    }
                })

    }

    private object CacheSizeComputer : ObservableOnSubscribe<String> {
        override fun subscribe(emitter: ObservableEmitter<String>) {
            val mediaDirSize = FileUtils.computeDirSize(HPath.media)
            val imageDirSize = FileUtils.computeDirSize(HPath.image)
            val chatDirSize = FileUtils.computeDirSize(HPath.cache)
            // The raw sizes of all three directories are added before conversion, so a single
            // total is reported.
            val cacheSize = FileUtils.sizeToMb(mediaDirSize + imageDirSize + chatDirSize)
            emitter.onNext(cacheSize)
        }

    }

    private object CacheClearer : ObservableOnSubscribe<Boolean> {
        override fun subscribe(emitter: ObservableEmitter<Boolean>) {
            // Deletes the same three directories that CacheSizeComputer measures, so the size
            // shown matches what is cleared.
            FileUtils.deleteFolderFile(HPath.media, false)
            FileUtils.deleteFolderFile(HPath.image, false)
            FileUtils.deleteFolderFile(HPath.cache, false)
            // Reached only if no deletion throws; an exception thrown inside Observable.create's
            // subscribe goes to the observer's onError instead.
            emitter.onNext(true)
        }
    }

}

/*
 * Saves a bitmap locally and reports the outcome. ShareLocalSubscribe writes the file and emits
 * its path, the Observable is passed through ioMain, and ShareLocalObserver receives the path or
 * the error.
 */
package com.welsato.module.share

import android.app.Activity
import android.graphics.Bitmap
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.rx.ioMain
import io.reactivex.Observable

class ShareLocalAction(
    private val activity: Activity,
    private val bitmap: Bitmap
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                8388
            ).isSupported
        ) {
            return
        }

        // The bitmap is written only once subscribe is called below; building the Observable alone
        // does no work.
        val observable =
            Observable.create(ShareLocalSubscribe(activity, bitmap))
        ioMain(observable)
            .subscribe(ShareLocalObserver())
    }
}

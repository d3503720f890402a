/*
 * Owns one ScreenShotObserver registered on the external images collection and the Handler whose
 * looper runs its callbacks. Both are created lazily on first use. register and unregister pass
 * the same observer instance, which unregistering requires. Each method and lazy initializer
 * defers to PatchProxy when it reports the call as supported.
 */
package com.welsato.parent.module.basebiz.watch

import android.content.ContentResolver
import android.os.Handler
import android.provider.MediaStore

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.thread.HExecutors

class ScreenShotWatcher(
    @JvmField val contentResolver: ContentResolver, listener: ScreenShotListener
) {

    /**
     * Receives each screenshot the observer accepts.
     */
    interface ScreenShotListener {
        fun onScreenShotTaken(screenShotData: ScreenShotData)
    }

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Callbacks and the media query run on the looper from HExecutors.sub().
     */
    private val handler: Handler by lazy {
        val res = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 12690
        )
        if (res.isSupported) return@lazy res.result as Handler
        Handler(HExecutors.sub().looper)
    }

    /**
     * Created once and reused, so unregister removes the exact instance register added.
     */
    private val contentObserver: ScreenShotObserver by lazy {
        val res = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 12689
        )
        if (res.isSupported) return@lazy res.result as ScreenShotObserver
        ScreenShotObserver(
            handler, contentResolver, listener
        )
    }

    fun register() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12691).isSupported) return
        // notifyForDescendants is true so that changes on item URIs under the collection reach the
        // observer, which then filters them itself.
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver
        )
    }

    fun unregister() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 12693
            ).isSupported
        ) {
            return
        }
        contentResolver.unregisterContentObserver(contentObserver)
    }

}

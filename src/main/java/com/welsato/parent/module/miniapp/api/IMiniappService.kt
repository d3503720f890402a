/*
 * Declares the mini-app plugin service: building a Uri from a path, checking initialization,
 * launching an activity for a Uri, and an optional preload with an empty default. The default
 * mustInitInMainThread and init first ask PatchProxy whether a hot-fix redirect, held in the
 * companion's changeQuickRedirect, handles the call, and fall back to PluginService only when it
 * does not.
 */
package com.welsato.parent.module.miniapp.api

import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.service.PluginService

interface IMiniappService : PluginService {

    fun buildSchema(path: String): Uri

    fun checkInit(): Boolean

    fun startMiniappActivity(uri: Uri): Boolean

    /** Readies a mini-app process ahead of its first mini app; nothing to do where there is none. */
    fun preloadEmptyProcess() {}

    override fun mustInitInMainThread(): Boolean {
        // The receiver passed is null and the flag is true, unlike implementing classes, which
        // pass this and false.
        val patch = PatchProxy.proxy(
            arrayOf<Any>(this),
            null,
            changeQuickRedirect,
            true,
            22982
        )
        return if (patch.isSupported) {
            patch.result as Boolean
        } else super.mustInitInMainThread()
    }

    override fun init() {
        if (PatchProxy.proxy(
                arrayOf<Any>(this), null, changeQuickRedirect, true, 22983
            ).isSupported
        ) {
            return
        }
        super.init()
    }

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

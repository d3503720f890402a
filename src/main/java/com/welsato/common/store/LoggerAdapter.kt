/*
 * Connects the Logger2 and HPathStore interfaces to the app's own logging and config storage. Each
 * override first asks PatchProxy whether to take over the call, and if so it returns early or
 * returns that result. Otherwise the version is read from and written to
 * ApkConfigPrefs.pathVersion, and log calls go to HLogger under the caller's tag.
 */
package com.welsato.common.store

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.hpath.utils.HPathStore
import com.bytedance.hpath.utils.Logger2
import com.welsato.common.base.log.HLogger
import com.welsato.common.store.config.ApkConfigPrefs

class LoggerAdapter : Logger2, HPathStore {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The class keeps no state of its own, so the version persists wherever ApkConfigPrefs keeps
     * it, not in this instance.
     */
    override fun getVersion(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2514)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Int
        } else {
            ApkConfigPrefs.pathVersion
        }
    }

    override fun setVersion(version: Int) {
        if (PatchProxy.proxy(
                arrayOf(version),
                this,
                changeQuickRedirect,
                false,
                2512
            ).isSupported
        ) {
            return
        }
        ApkConfigPrefs.pathVersion = version
    }

    override fun info(tag: String, msg: String) {
        if (PatchProxy.proxy(
                arrayOf(tag, msg),
                this,
                changeQuickRedirect,
                false,
                2515
            ).isSupported
        ) {
            return
        }
        // Logger2 info is written with HLogger d, the debug level.
        HLogger.tag(tag).d(msg)
    }

    override fun warning(tag: String, msg: String) {
        if (PatchProxy.proxy(
                arrayOf(tag, msg),
                this,
                changeQuickRedirect,
                false,
                2513
            ).isSupported
        ) {
            return
        }
        HLogger.tag(tag).w(msg)
    }

    override fun debug(tag: String, msg: String) {
        if (PatchProxy.proxy(
                arrayOf(tag, msg),
                this,
                changeQuickRedirect,
                false,
                2516
            ).isSupported
        ) {
            return
        }
        // Logger2 debug is written with HLogger i, so the info and debug levels are crossed
        // relative to the method names.
        HLogger.tag(tag).i(msg)
    }

    override fun error(tag: String, msg: String?, tr: Throwable) {
        if (PatchProxy.proxy(
                arrayOf(tag, msg, tr),
                this,
                changeQuickRedirect,
                false,
                2517
            ).isSupported
        ) {
            return
        }
        // HLogger takes the throwable first and the message second, and the message may be null
        // here.
        HLogger.tag(tag).e(tr, msg)
    }
}

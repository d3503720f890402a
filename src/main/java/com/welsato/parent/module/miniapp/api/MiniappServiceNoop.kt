/*
 * Stands in for IMiniappService when no real mini-app module is bound, marked for Claymore as the
 * no-op choice. Each method returns a fixed result unless this class's own changeQuickRedirect is
 * set and PatchProxy reports the call as handled, in which case the patch result is cast and
 * returned. init and mustInitInMainThread add the same patch check ahead of the PluginService
 * defaults.
 */
package com.welsato.parent.module.miniapp.api

import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class MiniappServiceNoop : IMiniappService {

    override fun buildSchema(path: String): Uri {
        val patch = PatchProxy.proxy(
            arrayOf<Any>(path),
            this,
            changeQuickRedirect,
            false,
            22985
        )
        // The result is cast straight to Uri, so a patch must return a Uri.
        return if (patch.isSupported) {
            patch.result as Uri
        } else Uri.parse("")
    }

    /**
     * Always reports initialized, so callers that gate on this go on to use the service.
     */
    override fun checkInit(): Boolean {
        return true
    }

    override fun startMiniappActivity(uri: Uri): Boolean {
        val patch = PatchProxy.proxy(
            arrayOf<Any>(uri),
            this,
            changeQuickRedirect,
            false,
            22984
        )
        // Reports success without launching anything unless a patch decides otherwise.
        return if (patch.isSupported) {
            patch.result as Boolean
        } else true
    }

    override fun mustInitInMainThread(): Boolean {
        val patch = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            22987
        )
        return if (patch.isSupported) {
            patch.result as Boolean
        } else super.mustInitInMainThread()
    }

    override fun init() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                22986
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

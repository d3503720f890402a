/*
 * Provides an UpdateService that does nothing. checkUpdate returns without starting a check and
 * hasNewVersion always reports false, so callers bound to this class never reach UpdateManager.
 */
package com.welsato.parent.module.update.api

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class UpdateServiceNoop : UpdateService {
    override fun checkUpdate(context: Context, showDialogBeforeDownload: Boolean) {
        if (PatchProxy.proxy(arrayOf(context, java.lang.Byte.valueOf(if (showDialogBeforeDownload) 1 else 0)), this, changeQuickRedirect, false, 25543).isSupported) {
            return
        }
    }

    override fun hasNewVersion(): Boolean {
        return false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Implements UpdateService on top of the shared update state. hasNewVersion compares the version
 * code stored in UpdateInfoStore.cachedInfo with the running app's update version code, and
 * checkUpdate passes control to UpdateManager.startCheck, which builds and starts the updater; its
 * context argument goes only to the PatchProxy call.
 */
package com.welsato.parent.module.update

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.update.api.UpdateService
import com.welsato.parent.module.update.app.UpdateInfoDetail
import com.welsato.parent.module.update.app.UpdateManager

@ClaymoreImpl
class UpdateServiceImpl : UpdateService {

    override fun hasNewVersion(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 25541)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val cachedInfo: UpdateInfoDetail? = UpdateInfoStore.cachedInfo
        // With no stored info the code is 0, so the result is false for any positive running code;
        // for example, stored 120 against running 115 gives true, and 120 against 120 gives false.
        val latestVersionCode: Int = cachedInfo?.latestVersionCode ?: 0
        val nCAppContext: NCAppContext = NCAppContext.getInstance()
        return latestVersionCode > nCAppContext.getUpdateVersionCode()
    }

    override fun checkUpdate(context: Context, manualCheck: Boolean) {
        if (PatchProxy.proxy(arrayOf(context, java.lang.Byte.valueOf(if (manualCheck) 1 else 0)), this, changeQuickRedirect, false, 25542).isSupported) {
            return
        }
        // manualCheck becomes startCheck's showToastIfNoUpdate, which lets a manual check pass the
        // run-once guard for automatic checks.
        UpdateManager.startCheck(manualCheck)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

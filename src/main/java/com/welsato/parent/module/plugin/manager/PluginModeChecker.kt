/*
 * Decides whether plugin mode is on: a supported PatchProxy result wins, and otherwise plugin mode
 * is the negation of the app context's isDebugForPlugin flag.
 */
package com.welsato.parent.module.plugin.manager

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext

object PluginModeChecker {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun isPluginMode(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23610)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            !NCAppContext.getInstance().isDebugForPlugin
        }
    }
}

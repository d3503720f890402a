/*
 * Holds a plugin service class name and whether its plugin was downloaded, which the tracker sends
 * as the category of a plugin call event. Each override first consults the patch proxy and returns
 * its result when it reports support. Otherwise it falls back to the field-based logic below.
 */
package com.welsato.parent.module.basebiz.track.service

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class PluginCallInfo(
    val className: String,
    val isPluginDownloaded: Boolean
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Equal only when className and isPluginDownloaded both match, so the same class seen
     * downloaded and not downloaded gives two distinct values.
     */
    override fun equals(other: Any?): Boolean {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 12492)
        if (patch.isSupported) {
            return (patch.result as Boolean)
        } else {
            if (this === other) return true
            if (other !is PluginCallInfo) return false
            if (className != other.className) return false
            if (isPluginDownloaded != other.isPluginDownloaded) return false

            return true
        }
    }

    override fun hashCode(): Int {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12491)
        if (patch.isSupported) {
            return (patch.result as Int)
        } else {
            var result = className.hashCode()
            // The flag adds 1 when true and 0 when false; for example, a class hash of 5 gives 156
            // when downloaded and 155 when not.
            result = 31 * result + (if (isPluginDownloaded) 1 else 0)
            return result
        }
    }

    override fun toString(): String {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12493)
        if (patch.isSupported) {
            return (patch.result as String)
        } else {
            return "PluginCallInfo(className=$className, isPluginDownloaded=$isPluginDownloaded)"
        }
    }


}

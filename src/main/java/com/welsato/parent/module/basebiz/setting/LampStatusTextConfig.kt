/*
 * Holds the four lamp status texts, for online, focus mode, screen disabled and offline, that Gson
 * reads from JSON with built-in defaults for missing keys. getDefault returns a new default
 * instance unless a patch proxy supplies one.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class LampStatusTextConfig {
    @SerializedName("online")
    private var lampOnlineText: String = "学习灯在线"

    /**
     * The JSON key learning fills focusModeText and lock fills screenDisabledText, so a rename
     * must keep the serialized keys unchanged.
     */
    @SerializedName("learning")
    private var focusModeText: String = "专注模式中"

    @SerializedName("lock")
    private var screenDisabledText: String = "屏幕禁用中"

    @SerializedName("offline")
    private var lampOfflineText: String = "学习灯离线"

    fun getDefault(): LampStatusTextConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11762)
        if (result.isSupported) {
            return result.result as LampStatusTextConfig
        }
        return LampStatusTextConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Holds a string-to-string load strategy map that Gson reads under load_strategy. When the key is
 * absent the map is empty, so lookups return null. getDefault returns a new default instance
 * unless a patch proxy supplies one.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class LoadStrategyConfig {
    @SerializedName("load_strategy")
    var loadStrategy: Map<String, String> = emptyMap()
        private set

    fun getDefault(): LoadStrategyConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11799)
        if (result.isSupported) {
            return result.result as LoadStrategyConfig
        }
        return LoadStrategyConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

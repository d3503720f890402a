/*
 * Holds the highlight report's H5 page link that Gson reads under the h5_page key, keeping the
 * built-in URL when the key is absent. getDefault returns a new default instance unless a patch
 * proxy supplies one.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class HighlightReportConfig {
    @SerializedName("h5_page")
    private var h5Page: String = "https://h5.edu-app.example/fe_page/parent_highlight_report"

    fun getDefault(): HighlightReportConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11765)
        if (result.isSupported) {
            return result.result as HighlightReportConfig
        }
        return HighlightReportConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

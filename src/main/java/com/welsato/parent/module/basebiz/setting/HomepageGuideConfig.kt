/*
 * Holds the homepage guide texts, the guide link and the practice-entrance switch that Gson reads
 * from JSON, each field keeping its built-in default when its key is absent. getDefault returns a
 * fresh default instance unless a patch proxy supplies one.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class HomepageGuideConfig {
    @SerializedName("check_guide_text")
    private var checkGuideText: String = "如何检查？"

    @SerializedName("check_guide_url")
    private var checkGuideUrl: String = "https://s3.edu-app.example/ies/h/parent/1.0.0.31/static/guide.html"

    /**
     * The embedded \n splits the text over two lines wherever it is shown as-is.
     */
    @SerializedName("homepage_mask_guide_text")
    private var homepageMaskGuideText: String = "点击拍照\n检查数学、语文、英语作业"

    @SerializedName("check_entrance_text")
    private var checkEntranceText: String = "拍照检查 语数外作业"

    @SerializedName("pagesearch_guide_text")
    var pageSearchGuideText: String = "拍照检查，支持语、数、外"
        private set

    /**
     * Defaults to true and stays so until the server sends false.
     */
    @SerializedName("close_practice_entrance")
    var closePracticeEntrance: Boolean = true
        private set

    fun getDefault(): HomepageGuideConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11698)
        if (result.isSupported) {
            return result.result as HomepageGuideConfig
        }
        return HomepageGuideConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

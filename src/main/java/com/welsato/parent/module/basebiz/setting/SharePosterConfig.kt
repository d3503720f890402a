/*
 * Holds the share poster images, share texts and share links that Gson reads from JSON, each
 * keeping its built-in default when its key is missing. The poster fields default to empty
 * strings, while the texts and links have fixed defaults. The online-practice link is private and
 * read only through getShareUrl. getDefault returns a new default instance unless a patch proxy
 * supplies one.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class SharePosterConfig {
    @SerializedName("share_big_size_poster")
    var shareBigSizePoster: String = ""
        private set

    @SerializedName("share_common_size_poster")
    var shareCommonSizePoster: String = ""
        private set

    @SerializedName("teachingvideo_share_big_size_poster")
    var teachingVideoShareBigSizePoster: String = ""
        private set

    @SerializedName("teachingvideo_share_common_size_poster")
    var teachingVideoShareCommonSizePoster: String = ""
        private set

    @SerializedName("teachingvideo_share_support_text")
    var teachingVideoShareSupportText: String = "拍照检查作业"
        private set

    /**
     * The JSON key is spelled slogon while the property says Slogan; keep the key as is, since
     * Gson matches it exactly.
     */
    @SerializedName("teachingvideo_share_slogon_text")
    var teachingVideoShareSloganText: String = "应用题难题视频讲解免费看"
        private set

    @SerializedName("teachingvideo_share_url")
    var teachingVideoShareUrl: String = "https://d.edu-app.example/kJdS/"
        private set

    @SerializedName("homework_all_right_share_url")
    var homeworkAllRightShareUrl: String = "https://d.edu-app.example/Lx8n/"
        private set

    /** The link that the online practice report's share page carries as its QR code. */
    @SerializedName("math_online_practice_share_url")
    private var mathOnlinePracticeShareUrl: String = "https://d.edu-app.example/AYD7/"

    /**
     * Returns the online-practice link, not teachingVideoShareUrl or homeworkAllRightShareUrl,
     * despite the general name.
     */
    fun getShareUrl(): String = mathOnlinePracticeShareUrl

    fun getDefault(): SharePosterConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11775)
        if (result.isSupported) {
            return result.result as SharePosterConfig
        }
        return SharePosterConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

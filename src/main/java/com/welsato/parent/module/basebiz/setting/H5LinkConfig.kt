/*
 * Builds the H5 page links, each of which Gson may overwrite from JSON under its serialized key.
 * The defaults are set in an init block because the online page URL carries the running app's
 * version code, read on every construction. getDefault therefore reads the version code again when
 * it builds a new instance, unless a patch proxy supplies one.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.welsato.common.base.NCAppContext

class H5LinkConfig {
    @SerializedName("h5_page_online")
    var h5PageOnlineUrl: String
        private set

    @SerializedName("h5_User_Guide")
    private var h5UserGuideUrl: String

    @SerializedName("question_card_url")
    var questionCardUrl: String
        private set

    @SerializedName("new_struct_question_card_url")
    var newStructQuestionCardUrl: String
        private set

    @SerializedName("device_question_card_url")
    var deviceQuestionCardUrl: String
        private set

    init {
        // Runs in every constructor call, including the one Gson makes, so NCAppContext must be
        // available whenever an instance is created.
        val versionCode = NCAppContext.getInstance().versionCode
        // With a versionCode of 250, the link ends in &version=250.
        h5PageOnlineUrl = "https://s3.edu-app.example/ies/h/parent/latest/index.html?is_preload=1&os=android&version=${versionCode}"
        h5UserGuideUrl = "https://h5.edu-app.example/activity/parent/new_guide/"
        questionCardUrl = "https://h5.edu-app.example/fe_page/parent_question_card/1.0.0"
        newStructQuestionCardUrl = "https://h5.edu-app.example/fe_page/parent_question_card/v2"
        deviceQuestionCardUrl = "https://h5.edu-app.example/fe_page/parent_question_card_new"
    }

    fun getDefault(): H5LinkConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11658)
        if (result.isSupported) {
            return result.result as H5LinkConfig
        }
        return H5LinkConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

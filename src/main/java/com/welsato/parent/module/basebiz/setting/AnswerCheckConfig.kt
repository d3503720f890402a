/*
 * Holds the answer-check settings that Gson fills from a JSON object. Any key the JSON lacks keeps
 * the field's initializer value. getDefault hands out a fresh default instance unless a patch
 * proxy supplies one.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class AnswerCheckConfig {
    @SerializedName("switch")
    var enabled: Boolean = false
        private set

    /**
     * Absent from the JSON, this stays an empty list, so callers iterate nothing instead of
     * meeting null.
     */
    @SerializedName("answer_check_regular")
    var answerCheckRegular: List<String> = emptyList()
        private set

    @SerializedName("regular_label")
    var regularLabel: String = ""
        private set

    fun getDefault(): AnswerCheckConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11768)
        if (result.isSupported) {
            return result.result as AnswerCheckConfig
        }
        return AnswerCheckConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

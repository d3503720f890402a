/*
 * Holds the parent and student grade titles that Gson reads from JSON, keeping the built-in texts
 * for missing keys. getDefault returns a fresh default instance unless a patch proxy supplies one.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class GradeTitleConfig {
    @SerializedName("parent_grade_title")
    private var parentGradeTitle: String = "孩子的年级"

    @SerializedName("student_grade_title")
    private var studentGradeTitle: String = "我的年级"

    fun getDefault(): GradeTitleConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11662)
        // The cast throws ClassCastException if a patch returns a different type.
        if (result.isSupported) {
            return result.result as GradeTitleConfig
        }
        return GradeTitleConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

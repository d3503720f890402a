/*
 * Holds the crash portrait setting that Gson reads under the crash_portrait key, with an empty
 * string when the key is absent. getDefault returns a new default instance unless a patch proxy
 * supplies one.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class CrashPortraitConfig {
    @SerializedName("crash_portrait")
    var crashPortrait: String = ""
        private set
    /**
     * Has no SerializedName, so Gson maps it by its own field name. The raw string is a JSON
     * object whose portraits array holds one entry describing a crash by process, class, method,
     * thread, message, versions and exception type.
     */
    private val portraitJson = """
        {"portraits":
        [
            {
            "processName":"com.welsato.android.h.parent",
            "clazzName":"com.welsato.parent.module.practicerecommend.entry.PracticeEntryActivity",
            "methodName":"toCustomPracticePage",
            "threadName":"main",
            "detailMessage":"divide by zero",
            "appVersion":"2.5.0",
            "updateVersion":25001,
            "throwableClassName":"java.lang.ArithmeticException",
            "osVersion":29
        }
    ]
    }
    """

    fun getDefault(): CrashPortraitConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11661)
        if (result.isSupported) {
            return result.result as CrashPortraitConfig
        }
        return CrashPortraitConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Checks whether a Locale's language code is Japanese, Korean or Chinese, and loads a string array
 * from app resources. Every method first passes its arguments to PatchProxy.proxy along with the
 * shared changeQuickRedirect. When the returned result reports isSupported, that result's value is
 * returned and the method body never runs.
 */
package com.welsato.parent.module.commonui.picker.util

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.Locale

object PickerResUtil {
    /**
     * Shared by all four methods and passed to each PatchProxy.proxy call. It starts as null.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun isJp(locale: Locale): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(locale), null, changeQuickRedirect, true, 13968)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only the language subtag is compared, and it is lowercased first, so Locale("ja", "JP")
        // and Locale("ja") both give true.
        return "ja" == locale.language.lowercase(Locale.getDefault())
    }

    @JvmStatic
    fun isKo(locale: Locale): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(locale), null, changeQuickRedirect, true, 13969)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return "ko" == locale.language.lowercase(Locale.getDefault())
    }

    @JvmStatic
    fun getStringArray(context: Context, stringResId: Int): Array<String> {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context, stringResId),
            null,
            changeQuickRedirect,
            true,
            13970
        )
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as Array<String>
        }
        // Android throws Resources.NotFoundException here if stringResId does not name a string
        // array.
        return context.resources.getStringArray(stringResId)
    }

    @JvmStatic
    fun isZh(locale: Locale): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(locale), null, changeQuickRedirect, true, 13971)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Matches zh whatever the region or script, so zh-CN and zh-TW both return true.
        return "zh" == locale.language.lowercase(Locale.getDefault())
    }
}

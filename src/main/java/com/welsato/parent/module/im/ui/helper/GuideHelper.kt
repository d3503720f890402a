/*
 * Keeps one boolean flag in the private "dali_im_guide" preferences, through one shared instance.
 * The flag reads false until setShown stores true.
 */
package com.welsato.parent.module.im.ui.helper

import android.content.Context
import com.welsato.common.base.NCAppContext

/**
 * Remembers whether the input's guide to sending files has been shown.
 */
class GuideHelper private constructor() {
    /**
     * Fetched from the app context on each access, so the instance holds no Context of its own.
     */
    private val prefs
        get() = NCAppContext.getAppContext().getSharedPreferences("dali_im_guide", Context.MODE_PRIVATE)

    fun isShown(): Boolean = prefs.getBoolean(KEY_SEND_FILE, false)

    fun setShown(shown: Boolean) {
        prefs.edit().putBoolean(KEY_SEND_FILE, shown).apply()
    }

    companion object {
        private const val KEY_SEND_FILE = "send_file_guide_shown"
        val instance = GuideHelper()
    }
}

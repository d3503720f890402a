/*
 * Keeps per-user homework settings: shown video IDs held as an in-memory set mirrored to JSON, two
 * first-time flags, and a flag kept only in memory. The store gets its user ID from AppLog, or 0
 * if that ID is not a number.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.google.gson.reflect.TypeToken
import com.welsato.common.store.HSharedPreferencesDelegate
import com.welsato.common.store.UserSharedPreferences
import com.welsato.common.utils.custom.GsonUtils
import com.ss.android.common.applog.AppLog

class HomeworkSp private constructor(): UserSharedPreferences("homework_sp", {
        AppLog.getUserId().toLongOrNull() ?: 0L
    }) {
    companion object {
        @JvmField
        val instance = HomeworkSp()

        /**
         * This flag is not backed by the store, so it reads false again after each process start.
         */
        private var cachedFlag = false
    }

    // Parsed once from the stored JSON, then kept in memory
    private val showedVideos: HashSet<String> by lazy {
        // This is the same object as this, since only instance is ever built.
        if (instance.showedVideosJson.isEmpty()) {
            HashSet<String>()
        } else {
            GsonUtils.getGson().fromJson(
                instance.showedVideosJson, object : TypeToken<HashSet<String>>() {}.type
            ) as HashSet<String>
        }
    }

    var showedVideosJson: String by HSharedPreferencesDelegate(
        this, "showedVideos", ""
    )

    var isFirstSearch: Boolean by HSharedPreferencesDelegate(
        this, "is_first_search", true
    )

    var isFirstShowUserGuideAlert:Boolean by HSharedPreferencesDelegate(
        this, "is_first_show_guide_alert", false
    )

    fun addShowedVideo(videoId: String) {
        // The JSON is rewritten only when add returns true, so repeating an ID costs no write.
        if (showedVideos.add(videoId)) {
            val json = GsonUtils.toJson(showedVideos)
            showedVideosJson = json
        }
    }

    fun hasShowedVideo(videoId: String): Boolean {
        return showedVideos.contains(videoId)
    }

    fun setCachedFlag(cachedFlag: Boolean) {
        Companion.cachedFlag = cachedFlag
    }

    fun getCachedFlag(): Boolean = cachedFlag
}

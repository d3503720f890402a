/*
 * Tracks which interaction video IDs have been shown. The IDs are kept as an in-memory set of Ints
 * and mirrored into a JSON string under the "showedInteractionVideos" key of the
 * "feedback_dialog_sp" store. The set is filled from that JSON on first use, and each add updates
 * the set and then rewrites the whole JSON.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.google.gson.reflect.TypeToken
import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate
import com.welsato.common.utils.custom.GsonUtils

class FeedbackDialogSp private constructor() : HSharedPreferences("feedback_dialog_sp")  {
    var jsonCache: String = ""

    var cacheIndex: Int = -1

    // Parsed once from the stored JSON, then kept in memory
    private val showedInteractionVideos: HashSet<Int> by lazy {
        val json = showedInteractionVideosJson
        if (json.isEmpty()) {
            HashSet<Int>()
        } else {
            GsonUtils.getGson()
                .fromJson(json, object : TypeToken<HashSet<Int>>() {}.type) as HashSet<Int>
        }
    }

    private var showedInteractionVideosJson: String by HSharedPreferencesDelegate(
        this, "showedInteractionVideos", ""
    )

    companion object {
        @JvmField
        val instance: FeedbackDialogSp = FeedbackDialogSp()
    }

    /**
     * The JSON is rewritten on every call, even when the ID was already in the set.
     */
    fun addShowedInteractionVideo(video: Int) {
        showedInteractionVideos.add(video)
        val json = GsonUtils.toJson(showedInteractionVideos)
        showedInteractionVideosJson = json
    }

    fun isInteractionVideoShown(video: Int): Boolean {
        return showedInteractionVideos.contains(video)
    }
}

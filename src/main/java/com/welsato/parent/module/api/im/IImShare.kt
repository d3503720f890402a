/*
 * Shares a link, with track defaulting to an empty map and extra to null when omitted.
 */
package com.welsato.parent.module.api.im

import android.app.Activity

interface IImShare {
    fun shareLink(
        activity: Activity,
        title: String,
        content: String,
        url: String,
        imageUrl: String,
        track: Map<String, String> = emptyMap(),
        extra: Map<String, Any?>? = null
    )
}

// Stand-in for the sticker SDK's download check (com.ss.android.ugc.aweme.sticker.repository).
package com.ss.android.ugc.aweme.sticker.repository.api

import com.ss.android.ugc.effectmanager.effect.model.Effect

interface DownloadChecker {
    fun isDownloaded(effect: Effect): Boolean

    fun isDownloading(effect: Effect): Boolean
}

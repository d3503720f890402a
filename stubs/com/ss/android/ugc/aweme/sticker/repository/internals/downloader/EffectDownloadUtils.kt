// Stand-in for the sticker SDK's download starter (com.ss.android.ugc.aweme.sticker.repository).
package com.ss.android.ugc.aweme.sticker.repository.internals.downloader

import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.effectmanager.effect.model.Effect

object EffectDownloadUtils {
    /**
     * True when the effect's download is already running, so the click waits for it; otherwise
     * false and the caller dispatches the fetch.
     */
    fun startDownload(stickerDataManager: StickerDataManager, effect: Effect): Boolean {
        val checker = stickerDataManager.stickerRepository.downloadChecker
        return !checker.isDownloaded(effect) && checker.isDownloading(effect)
    }
}

// Stand-in for the sticker SDK's data repository (com.ss.android.ugc.aweme.sticker.repository):
// the panel's repository and download check, handed in by the host.
package com.ss.android.ugc.aweme.sticker.repository.internals

import com.ss.android.ugc.aweme.mvp.model.LiveDataWrapper
import com.ss.android.ugc.aweme.sticker.repository.api.DownloadChecker
import com.ss.android.ugc.aweme.sticker.repository.api.StickerPanelRepository
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel

interface StickerDataRepository {
    val panelRepository: StickerPanelRepository

    val downloadChecker: DownloadChecker

    /** The last answer for the panel's categories, or null before the first. */
    fun categoryListState(): LiveDataWrapper<PanelInfoModel>? = panelRepository.panelInfoData().value

    fun release()
}

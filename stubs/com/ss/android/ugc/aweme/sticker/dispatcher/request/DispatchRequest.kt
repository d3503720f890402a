// Stand-in for the sticker SDK's dispatch request (com.ss.android.ugc.aweme.sticker.dispatcher):
// the sticker chosen and where it was chosen.
package com.ss.android.ugc.aweme.sticker.dispatcher.request

import android.os.Bundle
import com.ss.android.ugc.aweme.sticker.fetcher.StickerFetcher
import com.ss.android.ugc.effectmanager.effect.model.Effect

data class DispatchRequest(
    val effect: Effect,
    val position: Int,
    val source: RequestSource,
    val assetItem: Effect?,
    val bundle: Bundle?,
    val fetchCallback: StickerFetcher.StickerFetchCallback?,
    val options: Map<String, String>?,
    val categoryPosition: Int
)

// Stand-in for the sticker SDK's request builder (com.ss.android.ugc.aweme.sticker.extension).
package com.ss.android.ugc.aweme.sticker.extension

import android.os.Bundle
import com.ss.android.ugc.aweme.sticker.dispatcher.request.DispatchRequest
import com.ss.android.ugc.aweme.sticker.dispatcher.request.RequestSource
import com.ss.android.ugc.aweme.sticker.fetcher.StickerFetcher
import com.ss.android.ugc.effectmanager.effect.model.Effect

fun Effect.createDispatchRequest(
    position: Int,
    source: RequestSource,
    bundle: Bundle? = null,
    assetItem: Effect? = null,
    fetchCallback: StickerFetcher.StickerFetchCallback? = null,
    options: Map<String, String>? = null,
    categoryPosition: Int = -1
) = DispatchRequest(this, position, source, assetItem, bundle, fetchCallback, options, categoryPosition)

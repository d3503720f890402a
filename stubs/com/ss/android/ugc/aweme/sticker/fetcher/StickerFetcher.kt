// Stand-in for the sticker SDK's fetcher (com.ss.android.ugc.aweme.sticker.fetcher): only the
// callback type that a dispatch request carries.
package com.ss.android.ugc.aweme.sticker.fetcher

interface StickerFetcher {
    interface StickerFetchCallback
}

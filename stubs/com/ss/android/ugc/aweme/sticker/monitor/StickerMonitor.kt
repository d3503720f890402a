// Stand-in for the sticker SDK's monitor (com.ss.android.ugc.aweme.sticker.monitor).
package com.ss.android.ugc.aweme.sticker.monitor

interface StickerMonitor {
    fun reportLoadDuration(duration: Long)
}

// Stand-in for the sticker SDK's request sources (com.ss.android.ugc.aweme.sticker.dispatcher).
package com.ss.android.ugc.aweme.sticker.dispatcher.request

enum class RequestSource {
    UI_CLICK
}

// Stand-in for the sticker SDK's click dispatcher (com.ss.android.ugc.aweme.sticker.dispatcher):
// the host that opens the panel supplies it and applies the sticker that a request names.
package com.ss.android.ugc.aweme.sticker.dispatcher

import com.ss.android.ugc.aweme.sticker.dispatcher.request.DispatchRequest

interface ClickController {
    fun dispatch(request: DispatchRequest)
}

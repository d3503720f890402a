/*
 * Accepts a share request only when no panel is shown, the content is text and COPY is the single
 * target platform; share then reports success for COPY at once.
 */
package com.welsato.module.web.share.action.custom

import android.app.Activity
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.action.AbstractShareAction
import com.welsato.module.web.share.model.ShareParams
import com.welsato.module.web.share.model.content.ShareContentType
import com.welsato.module.web.share.model.content.SharePlatform

class CopyShareAction: AbstractShareAction() {

    /**
     * The size check runs before platforms[0] is read, so an empty platform list returns false
     * instead of throwing.
     */
    override fun canHandle(shareModel: ShareParams): Boolean {
        return !(shareModel.uiConfig.showPanel
                || shareModel.contentType != ShareContentType.TEXT
                || shareModel.platforms.size != 1
                || shareModel.platforms[0] != SharePlatform.COPY)
    }

    override fun share(
        activity: Activity,
        shareModel: ShareParams,
        shareCallback: ShareCallback
    ) {
        // Only reports the result; nothing is copied here
        shareCallback.onShareDone(true, SharePlatform.COPY)
    }
}

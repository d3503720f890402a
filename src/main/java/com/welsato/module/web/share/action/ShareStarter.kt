/*
 * Lets a ShareHandler share through a chain: implementers supply only getChain(), and share()
 * restarts that chain from its first action.
 */
package com.welsato.module.web.share.action

import android.app.Activity
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.ShareHandler
import com.welsato.module.web.share.model.ShareParams

interface ShareStarter : ShareHandler {
    fun getChain(): ShareActionChain

    override fun share(activity: Activity, shareModel: ShareParams, shareCallback: ShareCallback) {
        val chain = getChain()
        chain.startAtFront(activity, shareModel, shareCallback)
    }
}

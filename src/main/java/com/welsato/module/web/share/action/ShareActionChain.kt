/*
 * Holds the share actions in insertion order, with a cursor over them; actions pass the chain
 * along, so each next() call hands out the following action or null at the end.
 */
package com.welsato.module.web.share.action

import android.app.Activity
import com.welsato.common.base.log.HLogger
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.model.ShareParams

class ShareActionChain {

    private val actions = mutableListOf<AbstractShareAction>()
    private var index = 0

    fun addAction(shareAction: AbstractShareAction) {
        actions.add(shareAction)
    }

    fun next(): AbstractShareAction? {
        HLogger.tag("jsb-share").d("ShareActionChain.next()")
        return if (index < actions.size) actions[index++] else null
    }

    fun startAtFront(activity: Activity, shareModel: ShareParams, shareCallback: ShareCallback) {
        HLogger.tag("jsb-share").d("ShareActionChain.startAtFront()")
        // Resetting the cursor lets the same chain run again; with no actions added, nothing runs
        // and the callback is never called.
        index = 0
        next()?.proceed(this, activity, shareModel, shareCallback)
    }
}

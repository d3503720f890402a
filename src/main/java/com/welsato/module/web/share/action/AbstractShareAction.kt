/*
 * Implements one link of a chain of responsibility. proceed() shares with this action when
 * canHandle() accepts the parameters. Otherwise it takes the next action from the shared
 * ShareActionChain and delegates to it, and it reports onShareDone(false) once no action is left.
 */
package com.welsato.module.web.share.action

import android.app.Activity
import com.welsato.common.base.log.HLogger
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.ShareHandler
import com.welsato.module.web.share.model.ShareParams

abstract class AbstractShareAction : ShareHandler {
    fun proceed(shareActionChain: ShareActionChain, activity: Activity, shareModel: ShareParams, shareCallback: ShareCallback) {
        HLogger.tag("jsb-share").d("ShareAction.proceed() $this")
        if (canHandle(shareModel)) {
            share(activity, shareModel, shareCallback)
        } else {
            // next() advances the chain's shared cursor, so each action is asked at most once per
            // run.
            val next = shareActionChain.next()
            if (next != null) {
                next.proceed(shareActionChain, activity, shareModel, shareCallback)
            } else {
                shareCallback.onShareDone(false)
            }
        }
    }

    abstract fun canHandle(shareModel: ShareParams): Boolean
}

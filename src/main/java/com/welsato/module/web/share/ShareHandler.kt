/*
 * Runs one share from an activity and reports progress and outcome through ShareCallback.
 */
package com.welsato.module.web.share

import android.app.Activity
import com.welsato.module.web.share.model.ShareParams

interface ShareHandler {

    fun share(activity: Activity, params: ShareParams, callback: ShareCallback)

}

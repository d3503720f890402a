/*
 * Preload-trigger requester with no overrides; all behavior comes from MiniAppBaseMetaRequester.
 */
package com.bytedance.bdp.app.miniapp.launchcache.meta.requesters

import android.content.Context
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType

class MiniAppPreloadMetaRequester(context: Context) :
    MiniAppBaseMetaRequester(context, TriggerType.preload)

/*
 * Requests packages under the async trigger type and, in place of the inherited start statistic,
 * writes a timing entry carrying the context's isNetDownload flag as text.
 */
package com.bytedance.bdp.app.miniapp.launchcache.pkg

import com.bytedance.bdp.appbase.meta.impl.pkg.PkgRequestContext
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.report.TimeLogger

class MiniAppAsyncPkgRequester(app: MiniAppContext) : MiniAppBasePkgRequester(app, TriggerType.async) {

    companion object {}

    /**
     * super is not called, so async requests send no mp_download_start event; mApp is dereferenced
     * with !!, so a null app context throws here.
     */
    override fun onRequestContextStart(requestContext: PkgRequestContext) {
        mApp!!.getService(TimeLogger::class.java).logTimeDuration(
            "MiniAppAsyncPkgRequester_onRequestStart",
            requestContext.isNetDownload.toString()
        )
    }
}

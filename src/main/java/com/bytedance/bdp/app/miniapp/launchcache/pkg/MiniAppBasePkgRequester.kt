/*
 * Turns the lifecycle callbacks of a package request into reports by forwarding the request
 * context's schema, meta info and package config, plus this requester's trigger type, to
 * MiniAppPkgDownloadHelper. The start, fail and success statistics go out only when the context
 * says the package came over the network. The fail monitor, the downloaded-file notice and the
 * stop statistic are sent in every case. Subclasses choose the trigger type through either
 * constructor and may replace any hook.
 */
package com.bytedance.bdp.app.miniapp.launchcache.pkg

import android.content.Context
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.meta.impl.pkg.BasePkgRequester
import com.bytedance.bdp.appbase.meta.impl.pkg.PkgRequestContext
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.tt.miniapp.manager.basebundle.prettrequest.ImageEditContract

open class MiniAppBasePkgRequester : BasePkgRequester {

    constructor(context: Context, triggerType: TriggerType) : super(context, triggerType)

    constructor(appContext: BdpAppContext, triggerType: TriggerType) : super(appContext, triggerType)

    override fun onRequestContextStart(requestContext: PkgRequestContext) {
        if (requestContext.isNetDownload) {
            MiniAppPkgDownloadHelper.uploadDownloadStartStat(
                mApp,
                requestContext.schemaInfo,
                requestContext.metaInfo,
                requestContext.packageConfig,
                mTriggerType
            )
        }
    }

    /**
     * Status code and content length are passed as 0 here, so the fail event's http_status is 0
     * and its content_length is 0 / 1024 = 0.
     */
    override fun onRequestContextFail(requestContext: PkgRequestContext) {
        if (requestContext.isNetDownload) {
            MiniAppPkgDownloadHelper.uploadDownloadFailStat(
                mApp,
                requestContext.schemaInfo,
                requestContext.metaInfo,
                requestContext.packageConfig,
                mTriggerType,
                requestContext.downloadUrl,
                requestContext.timeMeter.intervalTime,
                requestContext.msg,

            0,
            0
            )
        }
        // Runs on every failure, network or not, and uses the context's real HTTP status code as
        // the monitor status, unlike the statistic above.
        MiniAppPkgDownloadHelper.uploadDownloadInstallFailMpMonitor(
            requestContext.schemaInfo,
            requestContext.metaInfo,
            mTriggerType,
            requestContext.msg,

            requestContext.httpStatusCode

        )
    }

    override fun onRequestContextSuccess(requestContext: PkgRequestContext) {
        if (requestContext.isNetDownload) {
            MiniAppPkgDownloadHelper.uploadDownloadSuccessStat(
                mApp,
                requestContext.schemaInfo,
                requestContext.metaInfo,
                requestContext.packageConfig,
                mTriggerType,
                requestContext.downloadUrl,
                requestContext.timeMeter.intervalTime,

                0,
                0
            )
        }
        // The local copy lets the null check smart-cast; ImageEditContract is told about the file
        // only when a destination file is set, with app id, inner type and version from the meta
        // info.
        val destFile = requestContext.destFile
        if (destFile != null) {
            ImageEditContract.onPkgDownloaded(mContext, destFile, requestContext.metaInfo.appId, requestContext.metaInfo.innertype, requestContext.metaInfo.version, requestContext.schemaInfo)
        }
    }

    /**
     * A stopped request is reported with the same fail statistic, without the isNetDownload check
     * and without the monitor call.
     */
    override fun onRequestPkgStop(requestContext: PkgRequestContext) {
        MiniAppPkgDownloadHelper.uploadDownloadFailStat(
            mApp,
            requestContext.schemaInfo,
            requestContext.metaInfo,
            requestContext.packageConfig,
            mTriggerType,
            requestContext.downloadUrl,
            requestContext.timeMeter.intervalTime,
            requestContext.msg,

            0,
            0
        )
    }
}

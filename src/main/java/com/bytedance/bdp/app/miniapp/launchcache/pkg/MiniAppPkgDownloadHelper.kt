/*
 * Builds and sends the analytics events and the monitor report for package downloads. The three
 * statistic methods hand their work to BdpPool, so they return before the event is built and
 * flushed, and each adds plugin id and version fields only for plugin packages. The two result
 * methods share one event name, switched to a plugin variant for plugins, and differ in
 * result_type and in whether error_msg is added. The monitor method runs on the caller's thread
 * and sends a JSON payload through ApiReportHelper.
 */
package com.bytedance.bdp.app.miniapp.launchcache.pkg

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.pkg.PkgDownloadHelper
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.event.EventBuilder
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.report.ApiReportHelper
import org.json.JSONException
import org.json.JSONObject

object MiniAppPkgDownloadHelper {

    private val TAG = "MiniAppPkgDownloadHelper"

    /**
     * Sends mp_download_start with the trigger's main type as request_type and the package root as
     * pkg_name.
     */
    fun uploadDownloadStartStat(
        appContext: BdpAppContext?,
        schemaInfo: SchemaInfo,
        metaInfo: MetaInfo?,
        packageConfig: PackageConfig,
        mTriggerType: TriggerType
    ) {

        BdpPool.execute {
            EventBuilder.builder("mp_download_start", appContext, schemaInfo, metaInfo)
                .addParam("request_type", mTriggerType.mainType)
                .addParam("pkg_name", packageConfig.root)
                .addParam("", mTriggerType)
                .run {
                    // run yields either the builder with the plugin fields added or the same
                    // builder unchanged, so flush is reached exactly once on both paths.
                    if (packageConfig.isPlugin) {
                        this.addParam("plugin_id", packageConfig.id)
                        .addParam("plugin_version", packageConfig.versionCode)
                    } else {
                        this
                    }
                }
                .flush()
        }
    }

    /**
     * Reports a failure to ApiReportHelper under a service name that AppInfoHelper derives from
     * the trigger type, with the given status code as the monitor status.
     */
    fun uploadDownloadInstallFailMpMonitor(
        schemaInfo: SchemaInfo,
        metaInfo: MetaInfo?,
        downloadType: TriggerType,
        mpErrMsg: String,
        mpErrorStatusCode: Int
    ) {
        try {
            val extraInfo = JSONObject()
            extraInfo.put("errMsg", mpErrMsg)
            extraInfo.put("schemaInfo", schemaInfo.toString())
            // metaInfo is nullable; Kotlin's toString on a null reference gives the text "null",
            // so the key is still present.
            extraInfo.put("metaInfo", metaInfo.toString())

            ApiReportHelper.reportMonitor(
                null,
                schemaInfo,
                metaInfo,
                AppInfoHelper.getErrorMpServiceName(downloadType),
                mpErrorStatusCode,
                extraInfo
            )
        } catch (e: JSONException) {
            // If building extraInfo throws a JSONException, the error is logged and the monitor
            // report is not sent.
            AppBrandLogger.eWithThrowable(TAG, "uploadDownloadInstallFailMpMonitor", e)
        }
    }

    /**
     * packageConfig may be null here, unlike in the success method; every use goes through a safe
     * call, so a null config gives the non-plugin event name, a null pkg_name and no plugin
     * fields.
     */
    fun uploadDownloadFailStat(
        appContext: BdpAppContext?,
        schemaEntity: SchemaInfo,
        metaInfo: MetaInfo?,
        packageConfig: PackageConfig?,
        triggerType: TriggerType,
        downloadUrl: String?,
        useTime: Long,
        mpErrMsg: String,

        statusCode: Int,
        contentLength: Long

    ) {

        BdpPool.execute {
            // packageConfig?.isPlugin == true is false for both a null config and a non-plugin
            // one, so only a plugin config selects mp_plugin_download_result.
            EventBuilder.builder(if (packageConfig?.isPlugin == true) "mp_plugin_download_result" else "mp_download_result", appContext, schemaEntity, metaInfo)
                .addParam("request_type", triggerType.mainType)
                .addParam("pkg_name", packageConfig?.root)
                .addParam("", PkgDownloadHelper.getSubPkgTypeStr(metaInfo, packageConfig))
                .addParam("", triggerType)
                .addParam("pkg_compress_type", 1)
                .addParam("url", downloadUrl)
                .addParam("duration", useTime)
                .addParam("result_type", "fail")
                .addParam("error_msg", mpErrMsg)
                .addParam("http_status", statusCode)
                .addParam("content_length", if (contentLength >= 0) {
                    // Non-negative lengths are sent in kilobytes by integer division, for example
                    // 5000 bytes becomes 4; a negative value such as -1 is passed through
                    // unchanged.
                    contentLength / 1024
                } else {
                    contentLength
                })
                .run {
                    // Because the check passed, packageConfig is smart-cast to non-null inside
                    // this branch.
                    if (packageConfig?.isPlugin == true) {
                        this.addParam("plugin_id", packageConfig.id)
                        .addParam("plugin_version", packageConfig.versionCode)
                    } else {
                        this
                    }
                }
                .flush()
        }
    }

    /**
     * Same event layout as the fail method, but result_type is success, there is no error_msg, and
     * packageConfig must be non-null.
     */
    fun uploadDownloadSuccessStat(
        appContext: BdpAppContext?,
        schemaEntity: SchemaInfo,
        metaInfo: MetaInfo?,
        packageConfig: PackageConfig,
        triggerType: TriggerType,
        downloadUrl: String?,
        useTime: Long,

        statusCode: Int,
        contentLength: Long
    ) {
        BdpPool.execute {
            EventBuilder.builder(if (packageConfig.isPlugin) "mp_plugin_download_result" else "mp_download_result", appContext, schemaEntity, metaInfo)
                .addParam("request_type", triggerType.mainType)
                .addParam("pkg_name", packageConfig.root)
                .addParam("", PkgDownloadHelper.getSubPkgTypeStr(metaInfo, packageConfig))
                .addParam("", triggerType)
                .addParam("pkg_compress_type", 1)
                .addParam("url", downloadUrl)
                .addParam("duration", useTime)
                .addParam("result_type", "success")
                .addParam("http_status", statusCode)
                .addParam("content_length", if (contentLength >= 0) {
                    // Same conversion as in the fail method: 2048 bytes become 2, and a negative
                    // length stays as it is.
                    contentLength / 1024
                } else {
                    contentLength
                })
                .run {
                    // Here plugin_version is taken from packageConfig.version, while the start and
                    // fail methods use versionCode.
                    if (packageConfig.isPlugin) {
                        this.addParam("plugin_id", packageConfig.id)
                        .addParam("plugin_version", packageConfig.version)
                    } else {   
                        this
                    }
                }
                .flush()
        }
    }
}

/*
 * Groups stateless helpers used around a mini-app meta request. They build default query
 * parameters from the local SDK versions, check a MetaInfo against its minimum JS SDK version,
 * check for sub-package config, and report the request. Reporting has two paths: timeline points
 * sent to MpTimeLineReporterService from an AppInfoRequestResult, and start and result events
 * built with EventBuilder. Each function reads only its arguments and the version helpers, so the
 * calls need no fixed order.
 */
package com.bytedance.bdp.app.miniapp.launchcache.meta

import android.content.Context

import com.bytedance.bdp.app.miniapp.base.helper.MiniAppVersionHelper
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.event.EventBuilder
import com.tt.miniapp.manager.basebundle.SdkVersionHelper
import com.bytedance.bdp.bdpbase.util.ProcessUtil
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.DisablePageHelper

import org.json.JSONObject

object MiniAppMetaRequestHelper {
    /**
     * Both JS SDK keys get the same value, read once for each key. bdp_sdk_version holds the
     * mini-app SDK version.
     */
    fun defaultQueryParams(context: Context): Map<String, String> {
        return mapOf(
            "tma_jssdk_version" to MiniAppVersionHelper.getJsSdkVersion(context),
            "bdp_jssdk_version" to MiniAppVersionHelper.getJsSdkVersion(context),
            "bdp_sdk_version" to MiniAppVersionHelper.miniAppSdkVersion,
        )
    }

    /**
     * Returns false only when minJssdk has exactly three dot-separated parts and the host JS SDK
     * version code is lower. An empty or differently shaped minimum passes.
     */
    fun checkJssdkVersion(context: Context, metaInfo: MetaInfo, triggerType: TriggerType): Boolean {
        if (metaInfo.minJssdk.isNotEmpty()) {
            // Trailing empty pieces are dropped, so "1.2.3." still gives three parts, while "1.2"
            // gives two and skips the check.
            val ss = metaInfo.minJssdk.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (ss.size == 3) {
                val l = DisablePageHelper.toVersionCode(ss)
                AppBrandLogger.d(
                    "MiniAppMetaHelper",
                    triggerType,
                    "jssdk version = ",
                    l
                )
                // The host version goes through normalizeVersion before conversion, while the
                // minimum is converted straight from its three parts.
                if (DisablePageHelper.toVersionCode(DisablePageHelper.normalizeVersion(MiniAppVersionHelper.getJsSdkVersion(context))) < l) {
                    return false
                }
            }
        }
        return true
    }

    fun mpRequestAppInfoTimeline(
        context: BdpAppContext,
        result: AppInfoRequestResult,
        requestType: TriggerType
    ) {
        val service = context.getService(MpTimeLineReporterService::class.java)
        //0 means main process, 1 means self process , -1 means other process
        val a = ProcessUtil.isMainProcess(
            context.applicationContext,
            result.fromProcess
        )
        // Main is tested before self, so a process that matches both is reported as 0.
        val mainProcessLevelNew: Int
        if (a) {
            mainProcessLevelNew = 0
        } else if (ProcessUtil.isSelfProcess(
                context.applicationContext,
                result.fromProcess
            )
        ) {
            mainProcessLevelNew = 1
        } else {
            mainProcessLevelNew = -1
        }
        // This one extra is shared by both meta-params points and by every request_meta_end point.
        val extra = MpTimeLineReporterService.ExtraBuilder()
            //主进程 0，自进程 1，非自进程 -1
            .kv("from_process", mainProcessLevelNew).build()
        service.addPoint(
            "generate_meta_params_begin",
            result.generateMetaParamsBegin,
            result.generateMetaParamsBeginCpuTime,
            extra
        )
        service.addPoint(
            "generate_meta_params_end",
            result.generateMetaParamsEnd,
            result.generateMetaParamsEndCpuTime,
            extra
        )

        // Any trigger other than normal or async maps to -1.
        val requestTypeNew: Int =
            when (requestType) {
                // 主包
                TriggerType.normal -> 0
                // 分包
                TriggerType.async -> 1
                else -> -1
            }
        // Each recorded request emits a begin and end pair. Only the begin point carries url,
        // request_type and pre_generate_ttcode, which is fixed at 0.
        result.requestRecordList.forEach {
            service.addPoint(
                "request_meta_begin",
                it.startTimeStamp,
                it.startCpuTime,
                MpTimeLineReporterService.ExtraBuilder()
                    .kv("pre_generate_ttcode", 0)
                    .kv("url", it.url)
                    .kv("from_process", mainProcessLevelNew)
                    // 主包 0，分包 1
                    .kv("request_type", requestTypeNew)
                    .build()
            )
            service.addPoint(
                "request_meta_end",
                it.stopTimeStamp,
                it.stopCpuTime,
                extra
            )
        }
    }


    /**
     * True whenever the raw meta JSON contains a packages key, whatever its value.
     */
    fun checkSubPkgConfigExist(metaInfo: MetaInfo): Boolean {
        return metaInfo.originData.has("packages")
    }

    /**
     * request_type holds the trigger's mainType, while subpkg_trigger logs the trigger itself.
     */
    fun mpMetaRequestStart(appContext: BdpAppContext?, schemaEntity: SchemaInfo, triggerType: TriggerType) {
        EventBuilder.create("mp_meta_request_start", appContext, schemaEntity, null)
            .addParam("request_type", triggerType.mainType)
            .addParam("subpkg_trigger", triggerType)
            .flush()
    }

    /**
     * Unlike the start event, a MetaInfo is passed to EventBuilder here and may be null. Host,
     * result type, duration, process and error message are added as given.
     */
    fun mpMetaRequestResult(
        appContext: BdpAppContext?,
        schemaEntity: SchemaInfo,
        metaInfo: MetaInfo?,
        triggerType: TriggerType,
        requestHost: String?,
        resultType: String,
        duration: Long,
        fromProcess: String,
        errMsg: String
    ) {
        EventBuilder.create("mp_meta_request_result", appContext, schemaEntity, metaInfo)
            .addParam("request_type", triggerType.mainType)
            .addParam("subpkg_trigger", triggerType)
            .addParam("request_host", requestHost)
            .addParam("result_type", resultType)
            .addParam("duration", duration)
            .addParam("from_process", fromProcess)
            .addParam("error_msg", errMsg)
            .flush()
    }
}

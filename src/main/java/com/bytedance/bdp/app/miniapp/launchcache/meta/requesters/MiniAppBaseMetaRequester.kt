/*
 * Holds the mini-app-specific checks shared by every trigger type. It adds extra validity rules
 * after the base class's own checks. It reports the start and result of each request, but timing
 * only for results that came from the network. On failure it sends an error report. Subclasses
 * such as the async requester inherit all of these hooks.
 */
package com.bytedance.bdp.app.miniapp.launchcache.meta.requesters

import android.content.Context
import com.bytedance.bdp.app.miniapp.launchcache.meta.MiniAppMetaRequestHelper
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.meta.BaseMetaRequester
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.bdpbase.util.NetUtil
import com.tt.miniapphost.report.ApiReportHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * Meta 请求时小程序需要特殊处理的部分，抽成公共方法，让各个触发方式统一具备
 *
 */
open class MiniAppBaseMetaRequester : BaseMetaRequester {
    constructor(context: Context, triggerType: TriggerType) : super(context, triggerType)

    constructor(app: BdpAppContext, triggerType: TriggerType) : super(app, triggerType)

    /**
     * Validity codes are checked in order and the first one that fails is returned: a non-zero
     * code from the base check, then 7 when the meta type is above 6, then 2 for an unsupported
     * jssdk version, then 100 when the subpackage config is missing. For example, a meta of type 8
     * that passes the base check returns 7 without its jssdk being checked.
     */
    override fun onCheckMetaValid(schemaEntity: SchemaInfo, requestResultInfo: RequestResultInfo): Int {
        // 校验结果
        var checkResult = super.onCheckMetaValid(schemaEntity, requestResultInfo)
        if (checkResult != 0) {
            return checkResult
        }

        val metaInfo = requestResultInfo.metaInfo
        // 类型大于 6 时不允许进行
        if(metaInfo.type > 6){
            return 7
        }

        // 判断 jssdk 中所有库的版本是否在支持库以内
        if (!MiniAppMetaRequestHelper.checkJssdkVersion(mContext, metaInfo,mTriggerType)) {
            return 2
        }

        // 子包配置不存在
        if (!MiniAppMetaRequestHelper.checkSubPkgConfigExist(metaInfo)) {
            return 100
        }

        // At this point checkResult is 0, since every failing branch has already returned.
        return checkResult
    }


    override fun onRequestStart(schemaEntity: SchemaInfo, queryParams: Map<String, String>?) {
        //发起请求
        MiniAppMetaRequestHelper.mpMetaRequestStart(mApp, schemaEntity, mTriggerType)

    }

    /**
     * Results taken from a cache are skipped; only GET_FROM_NET results report the URL host, the
     * elapsed interval and the source process.
     */
    override fun onRequestSuccess(schemaEntity: SchemaInfo, requestResultInfo: RequestResultInfo) {
        //网络请求回来的，才记录请求耗时
        if(requestResultInfo.getFromType == RequestResultInfo.GET_FROM_NET){
            MiniAppMetaRequestHelper.mpMetaRequestResult(mApp, schemaEntity, requestResultInfo.metaInfo, mTriggerType,
                AppInfoHelper.getUrlHost(requestResultInfo.url), "success", requestResultInfo.timeMeter.intervalTime, requestResultInfo.fromProcess, "")
        }
    }

    /**
     * Same network-only rule as for success, but the report is marked "fail" and carries the error
     * message.
     */
    override fun onRequestFail(schemaEntity: SchemaInfo, requestResultInfo: RequestResultInfo) {
        //网络请求回来的，才记录请求耗时
        if(requestResultInfo.getFromType == RequestResultInfo.GET_FROM_NET){
            MiniAppMetaRequestHelper.mpMetaRequestResult(mApp, schemaEntity, requestResultInfo.metaInfo, mTriggerType,
                AppInfoHelper.getUrlHost(requestResultInfo.url), "fail", requestResultInfo.timeMeter.intervalTime, requestResultInfo.fromProcess, requestResultInfo.errorMsg)
        }
    }

    /**
     * A JSONException while building the extras is only logged; the error report with code 1014 is
     * still sent, with whatever extras were filled in.
     */
    override fun monitorFail(schemaEntity: SchemaInfo, requestResultInfo: RequestResultInfo) {
        //请求接口失败
        val extras = JSONObject()
        try {
            extras.put("errMsg", requestResultInfo.errorMsg)
            extras.put("isNetworkAvailable", NetUtil.isNetworkAvailable(mContext))
        } catch (e: JSONException) {
            BdpLogger.e(
                TAG,
                mTriggerType,
                e
            )
        }
        ApiReportHelper.reportError(
            null,
            schemaEntity,
            requestResultInfo.metaInfo,
            AppInfoHelper.getErrorMpServiceName(mTriggerType),  // 小程序服务名
            1014,  // 错误码
            extras
        )
    }

    companion object {
        private const val TAG = "MiniAppBaseMetaRequester"
    }
}

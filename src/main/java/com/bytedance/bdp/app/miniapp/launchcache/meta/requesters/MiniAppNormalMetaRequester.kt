/*
 * Normal-launch meta requester. On the network path it delegates to MetaService.competeRequest and
 * records a request timeline when a result comes back. On the local path it reuses meta from
 * MetaService.tryFetchLocalMeta only when the app is not a local test, the cached entry has no
 * error, and, unless the app is a local dev app, its version meets the minimum from
 * getMiniAppVersion. The local path writes its result into the caller's RequestResultInfo and
 * reports success as a Boolean.
 */
package com.bytedance.bdp.app.miniapp.launchcache.meta.requesters

import com.bytedance.bdp.app.miniapp.launchcache.meta.MiniAppMetaRequestHelper
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.base.settings.BdpInternalSettingsUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.meta.contextservice.MetaService
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

class MiniAppNormalMetaRequester(app: BdpAppContext) :
    MiniAppBaseMetaRequester(app, TriggerType.normal) {
    /**
     * The minimum version is the larger of this app id's entry in the bdp_miniapp_version settings
     * object and the schema's bdpMiniAppVersion. For example, settings 5 and schema 3 give 5.
     * Without the settings object the value stays -1, so the schema value wins. A missing app id
     * key makes optLong return 0.
     */
    private fun getMiniAppVersion(schemaEntity: SchemaInfo): Long {
        var versionCodeFromLocalSettings = -1L
        val miniAppVersionSettings = BdpInternalSettingsUtil.getInstance().getSettings(mContext)
            .optJSONObject("bdp_miniapp_version")
        if (miniAppVersionSettings != null) {
            versionCodeFromLocalSettings = miniAppVersionSettings.optLong(schemaEntity.appId)
        }
        val versionCodeFromSchema = schemaEntity.bdpMiniAppVersion
        return versionCodeFromLocalSettings.coerceAtLeast(versionCodeFromSchema)
    }

    override fun onRequestSync(
        schemaEntity: SchemaInfo,
        queryParams: Map<String, String>?,
        headers: Map<String, String>?
    ): AppInfoRequestResult? {
        // mApp must be non-null here, or the !! throws. The timeline is recorded only when
        // competeRequest returns a non-null result.
        return mApp!!.getService(MetaService::class.java).competeRequest(
            mContext,
            schemaEntity,
            mTriggerType,
            queryParams,
            headers
        )?.also {
            MiniAppMetaRequestHelper.mpRequestAppInfoTimeline(mApp, it, mTriggerType)
        }
    }

    override fun onFetchLocalMetaSync(
        schemaEntity: SchemaInfo,
        requestResultInfo: RequestResultInfo
    ): Boolean {
        if (schemaEntity.isLocalTest) {
            BdpLogger.i(TAG, "Do not use local meta for localTest app.")
            return false
        }
        val result: RequestResultInfo? = mApp!!.getService(MetaService::class.java)
            .tryFetchLocalMeta(mContext, schemaEntity.appId, mTriggerType)
        // Local meta counts only when it is present and its errorCode is null. Unless the app is a
        // local dev app, a cached versionCode of 4 against a required 5 is rejected with false.
        if (result?.metaInfo != null && result.errorCode == null) {
            if (!schemaEntity.isLocalDev && result.metaInfo.versionCode < getMiniAppVersion(schemaEntity)) {
                BdpLogger.i(TAG, "local meta version lower than schema's requirement.")
                return false
            }
            // The caller-supplied info is the output of this method, so every field of the fetched
            // result is copied into it. errorCode is always null at this point.
            requestResultInfo.metaInfo = result.metaInfo
            requestResultInfo.url = result.url
            requestResultInfo.fromProcess = result.fromProcess
            requestResultInfo.errorCode = result.errorCode
            requestResultInfo.errorMsg = result.errorMsg
            requestResultInfo.originData = result.originData
            requestResultInfo.encryIV = result.encryIV
            requestResultInfo.encryKey = result.encryKey
            BdpLogger.i(TAG, "onFetchLocalMetaSync: fetch localMeta success")
            return true
        } else {
            BdpLogger.i(
                TAG,
                "tryFetchLocalMeta fail, isNull: " + (result == null) + ", errMsg:  " + result?.errorMsg
            )
            return false
        }
    }

    companion object {
        private const val TAG = "MiniAppNormalMetaRequester"
    }
}

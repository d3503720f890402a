/*
 * A RequestResultInfo carries the whole request. The local fetch or requestFromNet fills its meta,
 * source, raw data and error, and request() picks its branch from metaInfo and errorCode. The
 * hooks onRequestStart, onRequestSuccess, onRequestFail and monitorFail do nothing here. They run
 * at fixed points, so a subclass can override only the ones it needs.
 */
package com.bytedance.bdp.appbase.meta.impl.meta

import android.content.Context
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

/**
 * One meta request of a trigger's kind: the meta that a subclass finds locally
 * (onFetchLocalMetaSync), else the meta server's answer (onRequestSync); a meta from the server is
 * saved to the launch cache (onSaveMetaData); the meta is checked (onCheckMetaValid, 0 when valid)
 * and handed to the listener. Runs on the calling thread.
 */
open class BaseMetaRequester {
    @JvmField
    protected val mContext: Context

    /**
     * Null when the requester is built from a plain Context.
     */
    @JvmField
    protected val mApp: BdpAppContext?

    @JvmField
    protected val mTriggerType: TriggerType

    constructor(context: Context, triggerType: TriggerType) {
        mContext = context
        mApp = null
        mTriggerType = triggerType
    }

    /**
     * The context kept is the app's application context.
     */
    constructor(app: BdpAppContext, triggerType: TriggerType) {
        mContext = app.applicationContext
        mApp = app
        mTriggerType = triggerType
    }

    fun request(schemaEntity: SchemaInfo, queryParams: Map<String, String>?, listener: AppInfoRequestListener) {
        BdpLogger.i(TAG, mTriggerType, "request", schemaEntity.appId)
        onRequestStart(schemaEntity, queryParams)
        val requestResultInfo = RequestResultInfo()
        // A true result skips the server even when the local fetch left no meta; the failure
        // branch below then reports it.
        if (!onFetchLocalMetaSync(schemaEntity, requestResultInfo)) {
            requestFromNet(schemaEntity, queryParams, requestResultInfo)
        }
        val metaInfo = requestResultInfo.metaInfo
        val errorCode = requestResultInfo.errorCode
        // An error code fails the request even when a meta was parsed.
        if (metaInfo == null || errorCode != null) {
            // Defaults to REQUEST_ERROR when nothing set a code, so the listener and the failure
            // hooks get a code.
            requestResultInfo.errorCode = errorCode ?: ErrorCode.META.REQUEST_ERROR
            onRequestFail(schemaEntity, requestResultInfo)
            monitorFail(schemaEntity, requestResultInfo)
            listener.requestAppInfoFail(requestResultInfo.errorCode, requestResultInfo.errorMsg)
            return
        }
        val checkResult = onCheckMetaValid(schemaEntity, requestResultInfo)
        // A nonzero check result goes only to onAppInfoInvalid: the meta is not saved, and neither
        // the success hook nor the failure hooks run.
        if (checkResult != 0) {
            listener.onAppInfoInvalid(metaInfo, checkResult)
            return
        }
        // Only a meta from the server is saved; a local meta is handed on as it was found.
        if (requestResultInfo.getFromType == RequestResultInfo.GET_FROM_NET) {
            onSaveMetaData(schemaEntity, requestResultInfo)
        }
        onRequestSuccess(schemaEntity, requestResultInfo)
        listener.requestAppInfoSuccess(metaInfo)
    }

    private fun requestFromNet(schemaEntity: SchemaInfo, queryParams: Map<String, String>?, requestResultInfo: RequestResultInfo) {
        // The request is marked as a net request before asking, so the source is set even when the
        // request fails.
        requestResultInfo.getFromType = RequestResultInfo.GET_FROM_NET
        // The time meter covers only the request itself, not the parse below.
        requestResultInfo.timeMeter.start()
        val result = onRequestSync(schemaEntity, queryParams, null)
        requestResultInfo.timeMeter.stop()
        // Only the last record counts. A null result, or a record of another kind, leaves url and
        // data null, which the check below reports as REQUEST_ERROR.
        val record = result?.requestRecordList?.lastOrNull() as? AppInfoRequestResult.RequestMetaRecord
        requestResultInfo.url = record?.url
        requestResultInfo.fromProcess = result?.fromProcess.orEmpty()
        requestResultInfo.originData = record?.data
        requestResultInfo.encryKey = record?.encryKey.orEmpty()
        // The key and iv are kept for parseAppInfo, which reads the meta's secret fields with
        // them; both are empty when no record came.
        requestResultInfo.encryIV = record?.encryIV.orEmpty()
        if (requestResultInfo.originData == null) {
            requestResultInfo.errorCode = ErrorCode.META.REQUEST_ERROR
            requestResultInfo.errorMsg = "meta request failed: ${record?.url}"
        } else if (!AppInfoHelper.parseAppInfo(requestResultInfo)) {
            requestResultInfo.errorCode = ErrorCode.META.PARSE_ERROR
            requestResultInfo.errorMsg = "meta parse failed: ${record?.url}"
        }
    }

    /** True when requestResultInfo was filled without the server; the server is asked otherwise. */
    protected open fun onFetchLocalMetaSync(schemaEntity: SchemaInfo, requestResultInfo: RequestResultInfo): Boolean = false

    /**
     * requestFromNet passes null headers; a subclass can override this to add headers or send the
     * request another way.
     */
    protected open fun onRequestSync(schemaEntity: SchemaInfo, queryParams: Map<String, String>?, headers: Map<String, String>?): AppInfoRequestResult? {
        return AppInfoHelper.request(mContext, MetaRequestParams(schemaEntity, mTriggerType, queryParams, headers))
    }

    /** 0 when the meta may be used; 1 when the app or its version is not available. */
    protected open fun onCheckMetaValid(schemaEntity: SchemaInfo, requestResultInfo: RequestResultInfo): Int {
        return if (requestResultInfo.metaInfo.isAppValid) 0 else 1
    }

    /** Keeps the meta in the launch cache, in the directory of its version and request type. */
    protected open fun onSaveMetaData(schemaEntity: SchemaInfo, requestResultInfo: RequestResultInfo) {
        val metaInfo = requestResultInfo.metaInfo
        val appIdDir = LaunchCacheDAO.getCacheAppIdDir(mContext, metaInfo.appId)
        // The lock of the app's cache directory guards the write, and the finally below releases
        // it even when saving throws.
        val lock = appIdDir.lock()
        // Without the lock the meta is not saved, only logged, and request() still reports
        // success.
        if (lock == null) {
            BdpLogger.e(TAG, "onSaveMetaData, get lock fail", mTriggerType)
            return
        }
        try {
            // The meta goes to the RequestType.normal directory of its version code, whatever the
            // trigger type.
            LaunchCacheHelper.saveMetaDataLocked(appIdDir.getCacheVersionDir(metaInfo.versionCode, RequestType.normal), metaInfo)
        } finally {
            lock.unlock()
        }
    }

    protected open fun onRequestStart(schemaEntity: SchemaInfo, queryParams: Map<String, String>?) = Unit

    protected open fun onRequestSuccess(schemaEntity: SchemaInfo, requestResultInfo: RequestResultInfo) = Unit

    protected open fun onRequestFail(schemaEntity: SchemaInfo, requestResultInfo: RequestResultInfo) = Unit

    protected open fun monitorFail(schemaEntity: SchemaInfo, requestResultInfo: RequestResultInfo) = Unit

    companion object {
        private const val TAG = "BaseMetaRequester"
    }
}

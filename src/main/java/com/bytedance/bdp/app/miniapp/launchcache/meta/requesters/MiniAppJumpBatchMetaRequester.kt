/*
 * Jump-batch meta requester that fetches meta for many app ids in one call and hands the results
 * back through a Chain without saving them. request returns a chain that runs on IO, calls
 * AppInfoHelper.requestBatchMeta, adapts the response and returns the adapted list. Every failure
 * yields a null result, with the reason recorded in the flow under FAIL_MSG, or FAIL_EXCEPTION for
 * thrown errors. Because onSaveMetaList is empty, nothing fetched here reaches the launch cache.
 */
package com.bytedance.bdp.app.miniapp.launchcache.meta.requesters

import android.content.Context
import android.text.TextUtils
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.chain.CnKey
import com.bytedance.bdp.appbase.chain.ErrorChainException
import com.bytedance.bdp.appbase.chain.Flow
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.meta.BaseBatchMetaRequester
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapphost.AppBrandLogger

class MiniAppJumpBatchMetaRequester(context: Context) :
    BaseBatchMetaRequester(context, TriggerType.jump_batch) {
    fun request(
        appIdList: Collection<String>?,
        versionType: SchemaInfo.VersionType,
        queryParams: Map<String, String>?
    ): Chain<Any, List<RequestResultInfo>?> {
        // A null or empty id list never reaches the network: the returned chain yields null and
        // only records a failure message in the flow.
        if (appIdList == null || appIdList.isEmpty()) {
            return CnFactory.create<Any, List<RequestResultInfo>?> { _, flow: Flow<List<RequestResultInfo>?> ->
                flow.put(CnKey.FAIL_MSG, "appIdList is null or empty")
                null
            }
        }
        return CnFactory
            .create<Any, List<RequestResultInfo>?> { _, flow: Flow<List<RequestResultInfo>?> ->
                BdpLogger.i(TAG, mTriggerType, "request")
                AppBrandLogger.i(TAG, mTriggerType, "onRequestSync")
                val requestResult = AppInfoHelper.requestBatchMeta(
                    mContext, appIdList, mTriggerType,
                    versionType, queryParams
                )
                // An empty response counts as failure. The server's errorMsg is preferred, and
                // otherwise the message includes the list itself, printed as null or [].
                if (requestResult.originDataList == null || requestResult.originDataList.isEmpty()) {
                    if (!TextUtils.isEmpty(requestResult.errorMsg)) {
                        flow.put(CnKey.FAIL_MSG, requestResult.errorMsg)
                    } else {
                        flow.put(
                            CnKey.FAIL_MSG,
                            "requestSync return null or empty: " + requestResult.originDataList
                        )
                    }
                    null
                } else {
                    val infoList = adaptNetResult(requestResult)
                    // This call does nothing in this class, so the adapted results exist only in
                    // the chain's return value.
                    onSaveMetaList(infoList)
                    // If adaptation produces no entries, the result becomes null plus a failure
                    // message, so callers see a non-null list only when it holds at least one
                    // info.
                    if (infoList.isNotEmpty()) {
                        infoList
                    } else {
                        flow.put(CnKey.FAIL_MSG, "adaptResult return empty.")
                        null
                    }
                }
            }
            .onIO()
            .catchError { e, flow ->
                flow.put(CnKey.FAIL_EXCEPTION, e)
                // An exception thrown inside the block is stored under FAIL_EXCEPTION and turns
                // the result into null, the same shape as the other failures.
                null
            }
    }

    override fun onSaveMetaList(requestInfoList: List<RequestResultInfo>) {
        // do nothing... don't handle meta.
    }

    companion object {
        private const val TAG = "MiniAppJumpBatchMetaRequester"
    }
}

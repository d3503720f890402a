package com.bytedance.bdp.appbase.meta.impl.meta

import android.content.Context
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType

/** Meta requests for several apps at once, of a trigger's kind; a subclass keeps what came. */
abstract class BaseBatchMetaRequester(
    @JvmField protected val mContext: Context,
    @JvmField protected val mTriggerType: TriggerType
) {
    /** Each record's meta parsed into a request info from the net; a record whose meta does not parse is left out. */
    protected fun adaptNetResult(requestResult: AppInfoBatchRequestResult): List<RequestResultInfo> =
        requestResult.originDataList.mapNotNull { record ->
            RequestResultInfo().also {
                it.getFromType = RequestResultInfo.GET_FROM_NET
                it.url = record.url
                it.originData = record.data
                it.encryKey = record.encryKey
                it.encryIV = record.encryIV
            }.takeIf { AppInfoHelper.parseAppInfo(it) }
        }

    protected abstract fun onSaveMetaList(requestInfoList: List<RequestResultInfo>)
}

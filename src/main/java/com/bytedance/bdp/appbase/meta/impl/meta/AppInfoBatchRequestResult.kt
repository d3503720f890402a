package com.bytedance.bdp.appbase.meta.impl.meta

/** The answers of one batch meta request: the meta records that came, and why one did not. */
class AppInfoBatchRequestResult {
    val originDataList: MutableList<AppInfoRequestResult.RequestMetaRecord> = mutableListOf()
    var errorMsg: String? = null
}

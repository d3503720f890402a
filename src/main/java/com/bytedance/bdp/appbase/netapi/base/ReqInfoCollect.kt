package com.bytedance.bdp.appbase.netapi.base

/**
 * What one request went through, stage by stage ([AbsNetRequester]'s stage* calls): the times of
 * each stage, the address, the query and the response code.
 */
class ReqInfoCollect(@JvmField val apiName: String) {
    @JvmField var createTime: Long = 0
    @JvmField var startTime: Long = 0
    @JvmField var requestTime: Long = 0
    @JvmField var responseTime: Long = 0
    @JvmField var finishTime: Long = 0
    @JvmField var url: String? = null
    @JvmField var path: String? = null
    @JvmField var queries: Map<String, String>? = null
    @JvmField var httpCode: Int = 0
    @JvmField var errInfo: ErrorInfo? = null
}

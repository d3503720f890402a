package com.bytedance.bdp.appbase.meta.impl.meta

/**
 * The records of one meta request; a meta record holds the answer's data, null when none came, and
 * the AES key and iv that the request sent, with which the answer's secret fields are read.
 * Times are wall-clock milliseconds with the elapsed real time beside them (the timeline's "cpu
 * time"); fromProcess names the process that asked.
 */
class AppInfoRequestResult {
    val requestRecordList: MutableList<RequestRecord> = mutableListOf()
    var fromProcess: String = ""
    @JvmField
    var appId: String = ""
    var generateMetaParamsBegin = 0L
    var generateMetaParamsBeginCpuTime = 0L
    var generateMetaParamsEnd = 0L
    var generateMetaParamsEndCpuTime = 0L

    open class RequestRecord(val url: String) {
        var startTimeStamp = 0L
        var startCpuTime = 0L
        var stopTimeStamp = 0L
        var stopCpuTime = 0L
    }

    class RequestMetaRecord(url: String, val data: String?, val encryKey: String, val encryIV: String) : RequestRecord(url)
}

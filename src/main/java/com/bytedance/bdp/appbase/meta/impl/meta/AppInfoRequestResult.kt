package com.bytedance.bdp.appbase.meta.impl.meta

/** The records of one meta request; a meta record holds the answer's data, null when none came. */
class AppInfoRequestResult {
    val requestRecordList: MutableList<RequestRecord> = mutableListOf()

    open class RequestRecord(val url: String)

    class RequestMetaRecord(url: String, val data: String?) : RequestRecord(url)
}

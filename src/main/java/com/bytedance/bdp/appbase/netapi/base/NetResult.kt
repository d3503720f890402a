package com.bytedance.bdp.appbase.netapi.base

import org.json.JSONObject

/**
 * A request's result: the parsed model (null on failure), the server's JSON, the response headers
 * and the [ErrorInfo] (success or why it failed).
 */
class NetResult<T>(
    @JvmField val data: T?,
    @JvmField val origin: JSONObject?,
    header: Map<String, String>,
    @JvmField val errInfo: ErrorInfo
) {
    @JvmField
    val headers: Map<String, String> = header

    constructor(data: T?, header: Map<String, String>, errInfo: ErrorInfo) : this(data, null, header, errInfo)
}

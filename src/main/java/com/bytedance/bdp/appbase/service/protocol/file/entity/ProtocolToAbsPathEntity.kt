/*
 * Pairs a protocol-path request with a result that holds a ResultType and a nullable absPath.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

public class ProtocolToAbsPathEntity {
    public data class Request(@JvmField val protocolPath: String)

    public class Result(type: ResultType, @JvmField val absPath: String?) : BaseResult(type = type)
}

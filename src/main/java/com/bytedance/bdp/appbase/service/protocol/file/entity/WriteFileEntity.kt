package com.bytedance.bdp.appbase.service.protocol.file.entity

public class WriteFileEntity {
    /** data is a String (written in the encoding) or a ByteArray (written as is); null is a parameter error. */
    public data class Request(@JvmField val filePath: String, @JvmField val data: Any?, @JvmField val encoding: String)
}

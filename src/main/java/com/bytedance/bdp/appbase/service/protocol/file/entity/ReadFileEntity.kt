/*
 * Request and result for reading a file. data is typed Any?, so this code fixes no payload type.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

public class ReadFileEntity {

    public data class Request(@JvmField val filePath: String, @JvmField val encoding: String?) {
        override fun toString(): String {
            // encoding is quoted, so a null encoding prints as 'null'.
            return "Request(filePath='$filePath', encoding='$encoding')"
        }
    }

    public class Result(type: ResultType): BaseResult(type = type) {
        public var data: Any? = null

        public constructor(type: ResultType, data: Any) : this(type = type) {
            this.data = data
        }

        override fun toString(): String {
            return "Result(type=$type, data=$data)"
        }
    }
}

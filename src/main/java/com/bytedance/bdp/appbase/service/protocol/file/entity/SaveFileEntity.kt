/*
 * Request and result for saving a file. The result's savedFilePath comes from the secondary
 * constructor, while errorPath has no constructor and is set only by assignment.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

public class SaveFileEntity {

    public data class Request(@JvmField val filePath: String, @JvmField val tempFilePath: String) {
        override fun toString(): String {
            return "SaveFileEntity.Request(filePath='$filePath', tempFilePath=$tempFilePath)"
        }
    }

    public class Result(type: ResultType): BaseResult(type = type) {

        public var savedFilePath: String? = null

        public var errorPath: String? = null

        public constructor(type: ResultType, savedFilePath: String) : this(type = type) {
            this.savedFilePath = savedFilePath
        }

        override fun toString(): String {
            // errorPath and throwable are left out of this string.
            return "SaveFileEntity.Result(type=$type, savedFilePath='$savedFilePath')"
        }
    }
}

/*
 * Request and result for listing a directory; the result's list of names stays null unless the
 * secondary constructor or an assignment sets it.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

public class ReadDirEntity {
    public data class Request(@JvmField val dirPath: String) {
        override fun toString(): String {
            return "ReadDirEntity.Request(dirPath='$dirPath')"
        }
    }

    public class Result(type: ResultType) : BaseResult(type = type) {
        public var fileList: List<String>? = null

        public constructor(type: ResultType, fileList: List<String>) : this(type = type) {
            this.fileList = fileList
        }

        /**
         * Prints only "Result", without the outer class name.
         */
        override fun toString(): String {
            return "Result(type=$type, fileList=$fileList)"
        }
    }
}

/*
 * Groups the request, the file-or-directory enum, the result and the per-file record for a file
 * info query. The result's list starts as null unless the secondary constructor supplies one.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

public class GetFileInfoEntity {

    /**
     * digestAlgorithm may be null. The toString override replaces the data class default so that
     * the outer class name appears in logs.
     */
    public data class Request(@JvmField val filePath: String, @JvmField val fileType: FileType, @JvmField val digestAlgorithm: String?) {
        override fun toString(): String {
            return "GetFileInfoEntity.Request(filePath='$filePath', fileType=$fileType, digestAlgorithm=$digestAlgorithm)"
        }
    }
    public enum class FileType {
        FILE,
        DIR
    }
    public class Result(type: ResultType): BaseResult(type = type) {

        public var fileInfoList: List<FileInfo>? = null

        /**
         * The primary constructor leaves fileInfoList null, and this constructor fills it.
         */
        public constructor(type: ResultType, fileInfoList: List<FileInfo>) : this(type = type) {
            this.fileInfoList = fileInfoList
        }

        override fun toString(): String {
            return "GetFileInfoEntity.Result(type=$type, fileInfoList=$fileInfoList)"
        }
    }

    /**
     * digest is nullable, while path, createTime and size are always present.
     */
    public data class FileInfo(@JvmField val path: String, @JvmField val createTime: Long, @JvmField val size: Long, @JvmField val digest: String?) {
        override fun toString(): String {
            return "FileInfo(path='$path', createTime=$createTime, size=$size, digest=$digest)"
        }
    }
}

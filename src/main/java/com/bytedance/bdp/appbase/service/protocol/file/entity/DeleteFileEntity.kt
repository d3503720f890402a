/*
 * Holds the single non-null path of a delete-file request.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

public class DeleteFileEntity {
    public data class Request(@JvmField val filePath: String)
}

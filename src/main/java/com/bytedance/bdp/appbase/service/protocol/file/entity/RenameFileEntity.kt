/*
 * Holds a rename request's old and new paths, both non-null.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

public class RenameFileEntity {
    public data class Request(@JvmField val oldPath: String, @JvmField val newPath: String)
}

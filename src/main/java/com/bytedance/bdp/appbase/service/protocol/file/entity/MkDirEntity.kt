/*
 * Holds the directory path and recursive flag of a make-directory request.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

public class MkDirEntity {
    public data class Request(@JvmField val dirPath: String, @JvmField val recursive: Boolean)
}

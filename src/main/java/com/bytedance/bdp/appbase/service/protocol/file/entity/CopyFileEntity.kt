/*
 * Holds a copy request's source and destination paths, neither nullable.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

public class CopyFileEntity {
    public data class Request(@JvmField val srcPath: String, @JvmField val destPath: String)
}

/*
 * Holds the one path that a file access check asks about.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

public class AccessFileEntity {
    public data class Request(@JvmField val path: String)
}

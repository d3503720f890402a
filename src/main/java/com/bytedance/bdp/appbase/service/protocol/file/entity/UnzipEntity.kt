/*
 * Holds the zip file path and target path of an unzip request.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

public class UnzipEntity {
    public data class Request(@JvmField val zipFilePath: String, @JvmField val targetPath: String)
}

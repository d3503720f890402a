/*
 * Result of a storage read, holding the stored text and its declared data type.
 */
package com.bytedance.bdp.appbase.service.protocol.storage.entity

class GetStorageResult(
    success: Boolean,
    val data: String,
    /**
     * string
     * number
     * array
     * object
     */
    val dataType: String)
    : BaseStorageResult(success)

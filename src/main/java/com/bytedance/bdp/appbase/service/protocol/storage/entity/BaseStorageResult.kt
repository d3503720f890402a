package com.bytedance.bdp.appbase.service.protocol.storage.entity

/**
 * A storage operation's outcome: success, or errorType (2 one item over its limit, 3 the whole
 * storage over its limit, other values a plain failure) with extraInfo (the limit that was hit).
 */
open class BaseStorageResult(val isSuccess: Boolean, val errorType: Int, val extraInfo: String?) {
    constructor(success: Boolean) : this(success, 0, null)

    constructor(errorType: Int, extraInfo: String?) : this(false, errorType, extraInfo)
}

package com.bytedance.bdp.appbase.base.launchcache.meta

import com.bytedance.bdp.appbase.errorcode.ErrorCode

/**
 * A mini-app's meta that can't be read: which field failed, and why.
 */
class MetaParseException(val errorCode: ErrorCode, message: String) : Exception(message)

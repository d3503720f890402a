package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.utils

import com.bytedance.bdp.appbase.errorcode.ErrorCode

/** A package that can't be decoded, with the error code that the decoder reports for it. */
class DecodeException(val errorCode: ErrorCode, message: String) : Exception(message)

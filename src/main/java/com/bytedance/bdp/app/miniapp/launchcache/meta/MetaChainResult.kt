/*
 * Models the outcome of a meta fetch as one of three cases: success with MetaInfo, failure with an
 * error code and message, or MetaInfo marked invalid by an integer type.
 */
package com.bytedance.bdp.app.miniapp.launchcache.meta

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.errorcode.ErrorCode

/**
 * 获取meta的结果
 */
sealed class MetaChainResult {
    data class SuccessResult(val metaInfo: MetaInfo) : MetaChainResult()
    data class FailResult(val errorCode: ErrorCode, val errorMsg: String) : MetaChainResult()
    data class InvalidResult(val metaInfo: MetaInfo, val invalidType: Int) : MetaChainResult()
}

package com.bytedance.bdp.appbase.netapi.base

/**
 * A request that lacks a parameter it must carry (thrown while a request is built).
 */
class ReqParamError(message: String) : Exception(message)

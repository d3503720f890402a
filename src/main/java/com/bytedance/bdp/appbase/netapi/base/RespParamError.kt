package com.bytedance.bdp.appbase.netapi.base

/**
 * A server answer that lacks a field the model needs (thrown while a response is parsed).
 */
class RespParamError(message: String) : Exception(message)

package com.bytedance.bdp.appbase.service.protocol.hostRelated.entity

/**
 * The outcome of a host-related operation (creating a follow button).
 */
enum class ResultType {
    SUCCESS,
    IMAGEERROR
}

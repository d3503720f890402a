package com.bytedance.bdp.appbase.service.protocol.opendatacn.entity

/**
 * Why a request for an app's open data (its cloud storage) failed.
 */
enum class OpenDataError {
    PRE_PARAM_ILLEGAL,
    SERVER_ERROR,
    SERVER_RESPONSE_NULL,
    OTHER_ERROR,
}

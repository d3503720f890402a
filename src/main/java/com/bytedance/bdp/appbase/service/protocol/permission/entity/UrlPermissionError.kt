package com.bytedance.bdp.appbase.service.protocol.permission.entity

/**
 * Why a url may not be used: its domain is not among the app's, or its protocol is not allowed.
 */
enum class UrlPermissionError {
    INVALID_DOMAIN,
    PROTOCOL_ERROR
}

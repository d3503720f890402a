package com.bytedance.bdp.appbase.service.protocol.external.entity

/**
 * Why another app could not be opened.
 */
enum class LaunchAppError {
    NO_SUCH_APP,
    NEED_UPDATE,
    USER_CANCEL,
}

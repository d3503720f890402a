package com.bytedance.bdp.appbase.auth.contextservice.entity

/**
 * Why an app permission request was refused before anyone was asked.
 */
enum class AuthorizeError {
    /** An independent permission asked together with others. */
    TYPE_MIXED,
    /** User info asked while the host user is not logged in. */
    NOT_LOGIN,
    /** Nothing to ask. */
    EMPTY_AUTH_LIST
}

package com.bytedance.bdp.appbase.auth.constant

/**
 * What the user did on an auth view besides allow and deny.
 */
enum class AuthEvent {
    EVENT_PRIVACY_POLICY_CLICK,
    EVENT_PRIVACY_PROTECTED_CLICK,
    EVENT_FACIAL_VERIFY_PROTOCOL_CLICK
}

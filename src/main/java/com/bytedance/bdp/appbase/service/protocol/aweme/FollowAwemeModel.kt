package com.bytedance.bdp.appbase.service.protocol.aweme

/**
 * The account to follow (its uid and secure uid), and whether the caller wants to hear that it is
 * already followed.
 */
class FollowAwemeModel(
    @JvmField val uid: String,
    @JvmField val secUid: String,
    @JvmField val hasFollowedCallback: Boolean
)

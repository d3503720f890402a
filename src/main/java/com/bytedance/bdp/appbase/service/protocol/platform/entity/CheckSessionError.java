package com.bytedance.bdp.appbase.service.protocol.platform.entity;

/**
 * Why the mini-app's platform session can't be used: there is none, it has expired, or the
 * platform no longer accepts it.
 */
public enum CheckSessionError {
    SESSION_IS_EMPTY,
    SESSION_IS_EXPIRED,
    SESSION_IS_INVALID
}

package com.bytedance.bdp.serviceapi.hostimpl.aweme;

/**
 * Told how following a video-community user from the user's profile went.
 */
public interface FollowAwemeCallback {
    void onFailure(int code, String msg);

    /** Whether the user follows the account now; null when unknown. */
    void onFollowAwemeResult(Boolean hasFollowed);
}

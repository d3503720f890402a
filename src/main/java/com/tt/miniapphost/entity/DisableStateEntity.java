package com.tt.miniapphost.entity;

/**
 * Why the host switched a kind of mini-app off: the hint shown to the user, and the page that
 * tells more.
 */
public class DisableStateEntity {
    private final String mHintMessage;
    private final String mHintUrl;

    public DisableStateEntity(String hintMessage, String hintUrl) {
        mHintMessage = hintMessage;
        mHintUrl = hintUrl;
    }

    public String getHintMessage() {
        return mHintMessage;
    }

    public String getHintUrl() {
        return mHintUrl;
    }
}

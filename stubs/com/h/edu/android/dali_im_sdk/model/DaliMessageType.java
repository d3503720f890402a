// Stand-in for the IM SDK wrapper's message types (com.h.edu.android.dali_im_sdk.model.DaliMessageType).
package com.h.edu.android.dali_im_sdk.model;

public enum DaliMessageType {
    MESSAGE_TYPE_TEXT(1000),
    MESSAGE_TYPE_AUDIO(1001),
    MESSAGE_TYPE_VOIP(1002),
    MESSAGE_TYPE_SYSTEM(1003),
    MESSAGE_TYPE_LINK(1004),
    MESSAGE_TYPE_IMG(1005),
    MESSAGE_TYPE_VIDEO(1006),
    MESSAGE_TYPE_FILE(1007),
    MESSAGE_TYPE_CTRL(1008);

    private final int value;

    DaliMessageType(int value) { this.value = value; }

    public int getValue() { return value; }
}

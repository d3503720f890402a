// Stand-in for the IM SDK wrapper's call states (com.h.edu.android.dali_im_sdk.model.VoipStatus):
// how a voice or video call that a call message records ended.
package com.h.edu.android.dali_im_sdk.model;

public enum VoipStatus {
    NORMAL(0),
    REJECT(1),
    CANCEL(2),
    OUT_TIME(3);

    private final int value;

    VoipStatus(int value) { this.value = value; }

    public int getValue() { return value; }
}

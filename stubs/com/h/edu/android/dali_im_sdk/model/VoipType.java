// Stand-in for the IM SDK wrapper's call kinds (com.h.edu.android.dali_im_sdk.model.VoipType).
package com.h.edu.android.dali_im_sdk.model;

public enum VoipType {
    AUDIO(0),
    VIDEO(1);

    private final int value;

    VoipType(int value) { this.value = value; }

    public int getValue() { return value; }
}

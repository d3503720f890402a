// Stand-in for the IM SDK wrapper's call message body (com.h.edu.android.dali_im_sdk.model.VoipMessageContent):
// the JSON of a call message: its kind, how it ended and how long it lasted (seconds).
package com.h.edu.android.dali_im_sdk.model;

public class VoipMessageContent {
    private int type;
    private int status;
    private long duration;

    public int getType() { return type; }
    public int getStatus() { return status; }
    public long getDuration() { return duration; }
}

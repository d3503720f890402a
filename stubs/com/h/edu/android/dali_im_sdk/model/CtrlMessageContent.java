// Stand-in for the IM SDK wrapper's control-card message body
// (com.h.edu.android.dali_im_sdk.model.CtrlMessageContent): the id of the card that the message shows.
package com.h.edu.android.dali_im_sdk.model;

public class CtrlMessageContent {
    private String uniqueId = "";

    public String getUniqueId() { return uniqueId == null ? "" : uniqueId; }
}

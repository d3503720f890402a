// Stand-in for the IM SDK wrapper's unbind notice (com.h.edu.android.dali_im_sdk.model.UnbindMsgContent).
package com.h.edu.android.dali_im_sdk.model;

public class UnbindMsgContent {
    private final long operatorId;

    public UnbindMsgContent(long operatorId) { this.operatorId = operatorId; }

    public long getOperatorId() { return operatorId; }
}

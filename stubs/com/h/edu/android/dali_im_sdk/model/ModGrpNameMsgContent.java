// Stand-in for the IM SDK wrapper's group rename notice (com.h.edu.android.dali_im_sdk.model.ModGrpNameMsgContent).
package com.h.edu.android.dali_im_sdk.model;

public class ModGrpNameMsgContent {
    private final long operatorId;
    private final String groupName;

    public ModGrpNameMsgContent(long operatorId, String groupName) {
        this.operatorId = operatorId;
        this.groupName = groupName;
    }

    public long getOperatorId() { return operatorId; }
    public String getGroupName() { return groupName; }
}

// Stand-in for the IM SDK wrapper's chat system message (com.h.edu.android.dali_im_sdk.model.SysMsgModel):
// the JSON of a group notice: its kind (SysMsgFactory's TYPE_*), a fallback text, who acted, and
// the kind's own fields.
package com.h.edu.android.dali_im_sdk.model;

import java.util.List;

public class SysMsgModel {
    private int type;
    private String text;
    private long operatorId;
    private String groupName;
    private int action;
    private List<Long> actionIdList;

    public int getType() { return type; }
    public String getText() { return text; }
    public long getOperatorId() { return operatorId; }
    public String getGroupName() { return groupName; }
    public int getAction() { return action; }
    public List<Long> getActionIdList() { return actionIdList; }
}

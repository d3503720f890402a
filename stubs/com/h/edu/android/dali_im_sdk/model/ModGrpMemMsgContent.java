// Stand-in for the IM SDK wrapper's member change notice (com.h.edu.android.dali_im_sdk.model.ModGrpMemMsgContent):
// who acted, the ModGrpActionEnum action and the members it touched.
package com.h.edu.android.dali_im_sdk.model;

import java.util.List;

public class ModGrpMemMsgContent {
    private final long operatorId;
    private final int action;
    private final List<Long> actionIdList;

    public ModGrpMemMsgContent(long operatorId, int action, List<Long> actionIdList) {
        this.operatorId = operatorId;
        this.action = action;
        this.actionIdList = actionIdList;
    }

    public long getOperatorId() { return operatorId; }
    public int getAction() { return action; }
    public List<Long> getActionIdList() { return actionIdList; }
}

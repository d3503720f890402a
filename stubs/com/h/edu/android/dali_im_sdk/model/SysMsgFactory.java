// Stand-in for the IM SDK wrapper's system message factory (com.h.edu.android.dali_im_sdk.model.SysMsgFactory):
// turns a SysMsgModel into the content of its kind; null for a kind it doesn't know.
package com.h.edu.android.dali_im_sdk.model;

import java.util.ArrayList;

public final class SysMsgFactory {
    public static final int TYPE_MOD_GROUP_NAME = 1;
    public static final int TYPE_MOD_GROUP_MEMBER = 2;
    public static final int TYPE_UNBIND = 3;

    private SysMsgFactory() {}

    public static Object createMsgContentFromModel(SysMsgModel model) {
        if (model == null) return null;
        switch (model.getType()) {
            case TYPE_MOD_GROUP_NAME:
                return new ModGrpNameMsgContent(model.getOperatorId(), model.getGroupName() == null ? "" : model.getGroupName());
            case TYPE_MOD_GROUP_MEMBER:
                return new ModGrpMemMsgContent(model.getOperatorId(), model.getAction(),
                        model.getActionIdList() == null ? new ArrayList<>() : model.getActionIdList());
            case TYPE_UNBIND:
                return new UnbindMsgContent(model.getOperatorId());
            default:
                return null;
        }
    }
}

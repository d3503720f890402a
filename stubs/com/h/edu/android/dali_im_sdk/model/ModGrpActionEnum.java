// Stand-in for the IM SDK wrapper's member change actions (com.h.edu.android.dali_im_sdk.model.ModGrpActionEnum).
package com.h.edu.android.dali_im_sdk.model;

public enum ModGrpActionEnum {
    ADD(1),
    REMOVE(2);

    private final int actionType;

    ModGrpActionEnum(int actionType) { this.actionType = actionType; }

    public int getActionType() { return actionType; }
}

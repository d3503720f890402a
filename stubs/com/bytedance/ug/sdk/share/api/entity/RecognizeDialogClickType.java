// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): what was tapped on a token dialog: the shared page, its sharer, the close button, or something else.
package com.bytedance.ug.sdk.share.api.entity;

public enum RecognizeDialogClickType {
    CLICK_TYPE_DETAIL, CLICK_TYPE_USER_DETAIL, CLICK_TYPE_CLOSE, CLICK_TYPE_OTHER
}

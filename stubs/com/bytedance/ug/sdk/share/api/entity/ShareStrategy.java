// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): how a share goes out.
package com.bytedance.ug.sdk.share.api.entity;

public enum ShareStrategy {
    NORMAL, SHARE_WITH_TOKEN, SHARE_WITH_IMAGE_TOKEN, SHARE_WITH_VIDEO, SHARE_WITH_COMPONENT,
    SHARE_WITH_COMPONET_OPTIMIZE
}

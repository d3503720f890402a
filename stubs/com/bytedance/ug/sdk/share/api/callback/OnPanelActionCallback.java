// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the host's callback on a share panel's actions,
// as the share service's interface names it (the panel request's callback g under that name); the nested class (under the name that the service's default argument
// gives it) does nothing on them.
package com.bytedance.ug.sdk.share.api.callback;

public interface OnPanelActionCallback extends g {
    class u5176u4e00_2 implements OnPanelActionCallback {
    }
}

package com.tt.miniapp.feedback.entrance;

import com.bytedance.bdp.appbase.core.AppInfo;

/** What a page's JsCoreBridge asks its screen for: the running app's info and the user's open id in it. */
public interface MiniAppInfoHost {
    AppInfo getAppInfo();

    String getOpenId();
}

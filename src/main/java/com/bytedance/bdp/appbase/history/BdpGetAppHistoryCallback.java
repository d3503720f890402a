package com.bytedance.bdp.appbase.history;

import com.tt.miniapphost.entity.AppLaunchInfo;

import java.util.List;

/** Told the recent-app list, and whether it is the cached copy. */
public interface BdpGetAppHistoryCallback {
    void result(List<AppLaunchInfo> list, boolean fromCache);
}

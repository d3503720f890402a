package com.bytedance.bdp.appbase.history;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.tt.miniapphost.entity.AppLaunchInfo;

import java.util.List;

/**
 * The user's recent apps: the list (from the server, else the cached copy), adding a launched app
 * and removing one.
 */
public interface BdpAppHistoryService extends IBdpService {
    void getRecentAppList(LifecycleOwner owner, BdpGetAppHistoryCallback listener);

    List<AppLaunchInfo> getCacheList();

    void addToRecentApps(AppInfo appInfo);

    void deleteRecentApp(String appId, BdpDelAppHistoryCallback listener);
}

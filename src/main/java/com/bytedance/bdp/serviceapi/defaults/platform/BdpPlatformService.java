/*
 * Declares a service, registered through IBdpService, for opening a mini program by id with
 * start-up parameters and a status listener. It also reports lifecycle changes with extra JSON,
 * and preloads a list of apps with extra string parameters and a check listener.
 */
package com.bytedance.bdp.serviceapi.defaults.platform;

import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener;
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam;
import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.miniapphost.entity.PreLoadAppEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface BdpPlatformService extends IBdpService {

    /**
     * 打开小程序
     */
    void open(String appId, BdpStartUpParam param, BdpAppStatusListener listener);

    void notifyBdpAppLifeCycleChange(String id, JSONObject others);

    void preloadApp(List<PreLoadAppEntity> list, Map<String, String> extMap, MiniAppPreloadListCheckListener listener);
}

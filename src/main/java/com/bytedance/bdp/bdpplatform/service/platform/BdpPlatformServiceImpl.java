/*
 * Forwards app preloading and app opening unchanged to the shared Bdp instance, passing its
 * listeners along with each call. Lifecycle change notifications are accepted but discarded.
 */
package com.bytedance.bdp.bdpplatform.service.platform;

import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener;
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam;
import com.bytedance.bdp.bdpplatform.Bdp;
import com.bytedance.bdp.serviceapi.defaults.platform.BdpPlatformService;
import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.miniapphost.entity.PreLoadAppEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BdpPlatformServiceImpl implements BdpPlatformService {
    @Override
    public void preloadApp(List<PreLoadAppEntity> list, Map<String, String> map,
                           MiniAppPreloadListCheckListener miniAppPreloadListCheckListener) {
        Bdp.getInst().preloadApp(list, map, miniAppPreloadListCheckListener);
    }

    /**
     * Both the event name and its data are ignored; nothing is forwarded or stored.
     */
    @Override
    public void notifyBdpAppLifeCycleChange(String event, JSONObject data) {

    }

    @Override
    public void open(String appId, BdpStartUpParam param, BdpAppStatusListener listener) {
        Bdp.getInst().open(appId, param, listener);
    }
}

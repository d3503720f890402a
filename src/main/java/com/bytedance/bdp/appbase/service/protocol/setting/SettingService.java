package com.bytedance.bdp.appbase.service.protocol.setting;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;

import org.json.JSONObject;

import java.util.List;

/**
 * The settings that the server hands the mini-app framework (the SDK's own, and the host's), and a
 * value found in them by its path of keys.
 */
public abstract class SettingService extends ContextService<BdpAppContext> {

    public SettingService(BdpAppContext context) {
        super(context);
    }

    public abstract JSONObject getSDKRootSetting();

    public abstract JSONObject getSDKRootSetting(String key);

    public abstract JSONObject getHostSDKRootSetting(String key);

    /** The value at the path keyList under rootSetting (the root itself for no path), or null. */
    public abstract Object getSettingData(JSONObject rootSetting, List<String> keyList);
}

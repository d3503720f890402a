package com.bytedance.bdp.appbase.service.protocol.device.manager;

import com.bytedance.bdp.appbase.context.service.operate.SimpleOperateListener;

/**
 * The screen of the app's activity.
 */
public interface IScreenManager {
    void setKeepScreenOnState(boolean keepScreenOn, SimpleOperateListener listener);
}

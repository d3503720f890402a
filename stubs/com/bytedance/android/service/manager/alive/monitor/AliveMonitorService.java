// Stand-in for the push SDK's keep-alive monitor service (com.bytedance.android.service.manager,
// not served): the calls that its provider serves.
package com.bytedance.android.service.manager.alive.monitor;

import android.content.Context;

import org.json.JSONObject;

public interface AliveMonitorService {
    void monitorAssociationStart(Context context);

    void monitorAssociationStart(Context context, IMonitorCallback callback);

    boolean hasHookActivityManagerSuccess(Context context);

    boolean hasHookActivityTaskManagerSuccess(Context context);

    void onUserActive();

    JSONObject getProcessStartInfoObject(Context context);
}

// Stand-in for the push SDK's keep-alive monitor callback (com.bytedance.android.service.manager,
// not served): handed to the association monitor, which here reports nothing.
package com.bytedance.android.service.manager.alive.monitor;

public interface IMonitorCallback {
}

// Stand-in for the APM SDK's internal delegate (com.bytedance.apm.internal.ApmDelegate): only the
// per-service sampling switch that callers read. No APM server hands out switches here, so every
// service is off.
package com.bytedance.apm.internal;

public class ApmDelegate {
    private static final ApmDelegate INSTANCE = new ApmDelegate();

    public static ApmDelegate getInstance() {
        return INSTANCE;
    }

    public boolean getServiceNameSwitch(String serviceName) {
        return false;
    }

    public boolean getLogTypeSwitch(String logType) {
        return false;
    }
}

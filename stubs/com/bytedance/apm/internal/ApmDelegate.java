// Stand-in for the APM SDK's core (com.bytedance.apm.internal): no monitoring server sends it
// sampling switches here, so every service switch is off.
package com.bytedance.apm.internal;

public final class ApmDelegate {
    private static final ApmDelegate INSTANCE = new ApmDelegate();

    private ApmDelegate() {
    }

    public static ApmDelegate getInstance() {
        return INSTANCE;
    }

    public boolean getServiceNameSwitch(String serviceName) {
        return false;
    }
}

// Stand-in for the JS bridge SDK's lazy configuration (com.bytedance.sdk.bridge, not served): the
// app id, version, device id and access key with which the SDK would fetch its permission lists
// (no such server here), and a switch that the app turns on.
package com.bytedance.sdk.bridge;

public final class BridgeLazyConfig {
    public final int aid;
    public final String appVersion;
    public final String deviceId;
    public final boolean enabled;
    public final String accessKey;

    private BridgeLazyConfig(Builder b) {
        aid = b.aid;
        appVersion = b.appVersion;
        deviceId = b.deviceId;
        enabled = b.enabled;
        accessKey = b.accessKey;
    }

    public static final class Builder {
        private int aid;
        private String appVersion;
        private String deviceId;
        private boolean enabled;
        private String accessKey;

        public Builder a(int aid) { this.aid = aid; return this; }
        public Builder a(String appVersion) { this.appVersion = appVersion; return this; }
        public Builder b(String deviceId) { this.deviceId = deviceId; return this; }
        public Builder a(boolean enabled) { this.enabled = enabled; return this; }
        public Builder c(String accessKey) { this.accessKey = accessKey; return this; }
        public BridgeLazyConfig build() { return new BridgeLazyConfig(this); }
    }
}

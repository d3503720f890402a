// Stand-in for the JS bridge SDK's configuration (com.bytedance.sdk.bridge, not served).
package com.bytedance.sdk.bridge;

import android.app.Application;

public final class BridgeConfig {
    public final boolean debug;
    public final String schema;
    public final boolean ignoreNameSpace;
    public final Application application;

    private BridgeConfig(boolean debug, String schema, boolean ignoreNameSpace, Application application) {
        this.debug = debug;
        this.schema = schema;
        this.ignoreNameSpace = ignoreNameSpace;
        this.application = application;
    }

    public static final class Builder {
        private boolean debug;
        private String schema;
        private boolean ignoreNameSpace;
        private Application application;

        public Builder isDebug(boolean v) { debug = v; return this; }
        public Builder setSchema(String v) { schema = v; return this; }
        public Builder setIgnoreNameSpace(boolean v) { ignoreNameSpace = v; return this; }
        public Builder setApplication(Application v) { application = v; return this; }
        public BridgeConfig build() { return new BridgeConfig(debug, schema, ignoreNameSpace, application); }
    }
}

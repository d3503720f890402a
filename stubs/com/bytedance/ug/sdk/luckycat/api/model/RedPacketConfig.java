// Stand-in for the luck-cat growth SDK's page settings (not served): the values that the caller
// sets.
package com.bytedance.ug.sdk.luckycat.api.model;

public final class RedPacketConfig {
    private final int type;
    private final boolean hideTitleBar;
    private final boolean hideStatusBar;
    private final boolean fullScreen;

    private RedPacketConfig(Builder builder) {
        type = builder.type;
        hideTitleBar = builder.hideTitleBar;
        hideStatusBar = builder.hideStatusBar;
        fullScreen = builder.fullScreen;
    }

    public int getType() {
        return type;
    }

    public static final class Builder {
        private int type;
        private boolean hideTitleBar;
        private boolean hideStatusBar;
        private boolean fullScreen;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setHideTitleBar(boolean hide) {
            hideTitleBar = hide;
            return this;
        }

        public Builder setHideStatusBar(boolean hide) {
            hideStatusBar = hide;
            return this;
        }

        public Builder setFullScreen(boolean full) {
            fullScreen = full;
            return this;
        }

        public RedPacketConfig build() {
            return new RedPacketConfig(this);
        }
    }
}

// Stand-in for the screen monitor (com.bytedance.frameworks.core.screen, not served): the record of a screen by its name.
package com.bytedance.frameworks.core.screen;

public class ScreenRecord {
    public final String screenName;

    private ScreenRecord(String screenName) {
        this.screenName = screenName;
    }

    public static class Builder {
        private String screenName;

        public Builder setScreenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public ScreenRecord build() {
            return new ScreenRecord(screenName);
        }
    }
}

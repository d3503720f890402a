// Stand-in for the screen monitor's record builder (com.bytedance.frameworks.core.monitor, not
// served): the name of the screen to record.
package com.bytedance.frameworks.core.monitor.screen;

public class ScreenRecordBuilder {
    public String screenName;

    public ScreenRecordBuilder setScreenName(String name) {
        screenName = name;
        return this;
    }
}

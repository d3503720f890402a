// Stand-in for the crash-protection SDK's plugin (com.bytedance.platform.godzilla): the plugins
// are not rebuilt. Each one only records that it was started and for which start type.
package com.bytedance.platform.godzilla.plugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BasePlugin {
    public final List<StartType> started = new CopyOnWriteArrayList<>();

    public void start(StartType type) {
        started.add(type);
    }
}

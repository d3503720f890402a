// Stand-in for the screen monitor (com.bytedance.frameworks.core.screen, not served; the monitor service is
// not rebuilt): one visit of a screen, kept here and sent nowhere: its enter and leave contexts and the
// events in between; finished once left.
package com.bytedance.frameworks.core.screen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UIScreen {
    public final ScreenRecord record;
    public final Map<String, String> enterContext = new HashMap<>();
    public final Map<String, String> leaveContext = new HashMap<>();
    public final List<ScreenEvent> events = new ArrayList<>();
    private boolean finished;

    public UIScreen(ScreenRecord record) {
        this.record = record;
    }

    public void create() {
        finished = false;
    }

    public void enter(Map<String, String> context) {
        if (context != null) {
            enterContext.putAll(context);
        }
    }

    public void onEvent(ScreenEvent event) {
        if (!finished && event != null) {
            events.add(event);
        }
    }

    public void leave(Map<String, String> context) {
        if (context != null) {
            leaveContext.putAll(context);
        }
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}

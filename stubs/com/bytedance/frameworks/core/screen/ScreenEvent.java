// Stand-in for the screen monitor (com.bytedance.frameworks.core.screen, not served): an event on a screen,
// of the screen itself or another one.
package com.bytedance.frameworks.core.screen;

public class ScreenEvent {
    public final String name;
    public final boolean ofScreen;

    private ScreenEvent(String name, boolean ofScreen) {
        this.name = name;
        this.ofScreen = ofScreen;
    }

    public static ScreenEvent createScreenEvent(String name) {
        return new ScreenEvent(name, true);
    }

    public static ScreenEvent createOtherEvent(String name) {
        return new ScreenEvent(name, false);
    }
}

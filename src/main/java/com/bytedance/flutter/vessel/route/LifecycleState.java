package com.bytedance.flutter.vessel.route;

/**
 * Page and app states that the route layer reports to the monitor.
 */
public enum LifecycleState {
    appear,
    disappear,
    foreground,
    background
}

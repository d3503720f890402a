// Stand-in for the push SDK's starter (com.bytedance.push.startup, not served): whether a process that the push
// service started may hold back the app's start. No push service runs here, so it is off.
package com.bytedance.push.startup;

public class PushStarterState {
    public static boolean enabled = false;
}

// Stand-in for the crash-protection SDK's start types (com.bytedance.platform.godzilla.plugin).
package com.bytedance.platform.godzilla.plugin;

public enum StartType {
    IMMEDIATE,
    REGISTER_EXCEPTION
}

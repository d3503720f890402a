// Stand-in for the memory widget's debug switch (com.bytedance.memory, the maker's SDK, not served): with it on, the analysis logs.
package com.bytedance.memory.util;

public final class DebugConfig {
    public static volatile boolean enabled;

    private DebugConfig() {
    }
}

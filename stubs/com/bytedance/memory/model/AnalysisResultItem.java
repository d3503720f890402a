// Stand-in for the memory widget's found object (com.bytedance.memory, the maker's SDK, not served): its class, what it keeps alive in bytes and its path from a GC root.
package com.bytedance.memory.model;

import shark.LeakTrace;

public final class AnalysisResultItem {
    public final String className;
    public final long retainedHeapSize;
    public final LeakTrace leakTrace;

    public AnalysisResultItem(String className, long retainedHeapSize, LeakTrace leakTrace) {
        this.className = className;
        this.retainedHeapSize = retainedHeapSize;
        this.leakTrace = leakTrace;
    }
}

// Stand-in for the memory widget's figures of a heap (com.bytedance.memory, the maker's SDK, not served): what the analysis counted besides its results.
package com.bytedance.memory.model;

public final class AnalyseExtraInfo {
    public int instanceCount;
    public int destroyedActivityCount;
    public int bitmapCount;
}

// Stand-in for the memory widget's settings (com.bytedance.memory, the maker's SDK, not served): whether the analysis runs at a raised priority, and which objects count as big.
package com.bytedance.memory.model;

import java.io.Serializable;

public final class MemoryWidgetConfig implements Serializable {
    private final boolean speedUp;
    private final int topK;
    private final long bigObjectSize;

    /** topK: the most big objects reported; bigObjectSize: the least size in bytes of a big object. */
    public MemoryWidgetConfig(boolean speedUp, int topK, long bigObjectSize) {
        this.speedUp = speedUp;
        this.topK = topK;
        this.bigObjectSize = bigObjectSize;
    }

    public boolean enableSpeedUp() {
        return speedUp;
    }

    public int getTopK() {
        return topK;
    }

    public long getBigObjectSize() {
        return bigObjectSize;
    }
}

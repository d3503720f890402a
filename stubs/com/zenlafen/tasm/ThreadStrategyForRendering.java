// Stand-in for the Lynx engine's rendering thread strategy (com.zenlafen.tasm, not rebuilt).
package com.zenlafen.tasm;

public enum ThreadStrategyForRendering {
    ALL_ON_UI, MOST_ON_TASM, PART_ON_LAYOUT, MULTI_THREADS
}

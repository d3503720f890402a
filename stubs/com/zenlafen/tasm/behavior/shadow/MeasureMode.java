// Stand-in for the Lynx engine's measure modes (com.zenlafen.tasm.behavior.shadow, not rebuilt).
package com.zenlafen.tasm.behavior.shadow;

public enum MeasureMode {
    UNDEFINED, EXACTLY, AT_MOST
}

// Stand-in for the Lynx engine's measure output (com.zenlafen.tasm.behavior.shadow, not rebuilt): a
// width and a height packed in one long, the width in the high half.
package com.zenlafen.tasm.behavior.shadow;

public final class e {
    private e() {
    }

    public static long a(float width, float height) {
        return ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    public static long a(int width, int height) {
        return a((float) width, (float) height);
    }
}

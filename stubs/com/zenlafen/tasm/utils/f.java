// Stand-in for the Lynx engine's unit helper (com.zenlafen.tasm, not rebuilt): a length in dp as
// pixels of this device's display.
package com.zenlafen.tasm.utils;

import android.content.res.Resources;

public final class f {
    private f() {
    }

    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

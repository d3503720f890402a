// Stand-in for the Lynx engine's image-source redirection (com.zenlafen.tasm.behavior.ui.image, not
// rebuilt): the page's context carries no redirection here, so a source stays as it is.
package com.zenlafen.tasm.behavior.ui.image;

import com.zenlafen.tasm.behavior.LynxContext;

public final class a_2 {
    private a_2() {
    }

    public static String a(LynxContext context, String source) {
        return source;
    }
}

// Stand-in for the Lynx engine's text renderer (com.zenlafen.tasm.behavior.shadow.text, not
// rebuilt): the layout of a measured text.
package com.zenlafen.tasm.behavior.shadow.text;

import android.text.Layout;

public class TextRenderer {
    private final Layout layout;

    public TextRenderer(Layout layout) {
        this.layout = layout;
    }

    public Layout a() {
        return layout;
    }
}

// Stand-in for the Lynx engine's text bundle (com.zenlafen.tasm.behavior.shadow.text, not rebuilt):
// the laid-out text that a text node hands its view.
package com.zenlafen.tasm.behavior.shadow.text;

import android.text.Layout;

public class n {
    private final Layout layout;

    public n(Layout layout) {
        this.layout = layout;
    }

    public Layout getLayout() {
        return layout;
    }
}

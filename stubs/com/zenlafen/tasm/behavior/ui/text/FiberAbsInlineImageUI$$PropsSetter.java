// Stand-in for the Lynx engine's property setter of the inline-image element (not rebuilt): its
// source and mode; an element's own setter handles its own names and hands the rest here.
package com.zenlafen.tasm.behavior.ui.text;

import com.zenlafen.tasm.behavior.q;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

public class FiberAbsInlineImageUI$$PropsSetter {
    public void setProperty(LynxBaseUI view, String name, q value) {
        FiberAbsInlineImageUI ui = (FiberAbsInlineImageUI) view;
        if ("src".equals(name)) {
            ui.setSource(value.c(name));
        } else if ("mode".equals(name)) {
            ui.setMode(value.c(name));
        }
    }
}

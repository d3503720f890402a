// Stand-in for the Lynx engine's property setter of the simple view (not rebuilt): the common
// properties (size, colours, borders) are the renderer's; a component's own setter handles its
// own names and hands the rest here.
package com.zenlafen.tasm.behavior.ui.view;

import com.zenlafen.tasm.behavior.q;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

public class UISimpleView$$PropsSetter {
    public void setProperty(LynxBaseUI ui, String name, q value) {
    }
}

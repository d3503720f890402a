// Stand-in for the Lynx engine's flattened UI object (com.zenlafen.tasm.behavior.ui, not rebuilt):
// an element with no Android view of its own, which the engine would draw into its parent's.
package com.zenlafen.tasm.behavior.ui;

import com.zenlafen.tasm.behavior.k;

public class LynxFlattenUI extends LynxBaseUI {
    public LynxFlattenUI(k context) {
        super(context);
    }
}

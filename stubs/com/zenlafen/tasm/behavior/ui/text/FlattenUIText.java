// Stand-in for the Lynx engine's flattened text element (com.zenlafen.tasm.behavior.ui.text, not
// rebuilt): a text with no Android view of its own.
package com.zenlafen.tasm.behavior.ui.text;

import com.zenlafen.tasm.behavior.k;
import com.zenlafen.tasm.behavior.ui.LynxFlattenUI;

public class FlattenUIText extends LynxFlattenUI {
    public FlattenUIText(k context) {
        super(context);
    }
}

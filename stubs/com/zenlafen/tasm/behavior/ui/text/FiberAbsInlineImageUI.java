// Stand-in for the Lynx engine's inline-image element (com.zenlafen.tasm.behavior.ui.text, not
// rebuilt): the engine makes it, hands it the page's context, sets its properties through its
// props setter, then asks it for the span (a) that the text draws.
package com.zenlafen.tasm.behavior.ui.text;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

public abstract class FiberAbsInlineImageUI extends LynxBaseUI {
    private LynxContext lynxContext;

    protected FiberAbsInlineImageUI() {
        super();
    }

    public void setLynxContext(LynxContext context) {
        lynxContext = context;
    }

    @Override
    public LynxContext getLynxContext() {
        return lynxContext;
    }

    public abstract void setSource(String src);

    public abstract void setMode(String mode);

    public abstract a_2 a();
}

// Stand-in for the Lynx engine's element behavior (com.zenlafen.tasm.behavior, not rebuilt): an
// element's tag, whether it may be flattened, and the UI object, flattened UI and layout node that
// the engine asks it to make for the tag (none unless the host's behavior makes one).
package com.zenlafen.tasm.behavior;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxFlattenUI;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public abstract class Behavior {
    private final String name;
    private final boolean flatten;

    public Behavior(String name) {
        this(name, false);
    }

    public Behavior(String name, boolean flatten) {
        this.name = name;
        this.flatten = flatten;
    }

    public String getName() {
        return name;
    }

    public boolean supportUIFlatten() {
        return flatten;
    }

    public LynxUI<?> createUI(LynxContext context) {
        return null;
    }

    public LynxFlattenUI createFlattenUI(LynxContext context) {
        return null;
    }

    public ShadowNode createShadowNode() {
        return null;
    }
}

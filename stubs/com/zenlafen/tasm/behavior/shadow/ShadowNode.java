// Stand-in for the Lynx engine's shadow node (com.zenlafen.tasm.behavior.shadow, not rebuilt; Lynx
// is a renderer): an element's layout node with its sign, context and children.
package com.zenlafen.tasm.behavior.shadow;

import com.zenlafen.tasm.behavior.LynxContext;

import java.util.ArrayList;
import java.util.List;

public class ShadowNode {
    private static int nextSignature = 1;

    protected int signature;
    private LynxContext context;
    private final List<ShadowNode> children = new ArrayList<>();
    private boolean dirty;

    public ShadowNode() {
        synchronized (ShadowNode.class) {
            signature = nextSignature++;
        }
    }

    public int getSignature() {
        return signature;
    }

    public LynxContext getContext() {
        return context;
    }

    public void setContext(LynxContext context) {
        this.context = context;
        context.register(this);
    }

    public void addChildAt(ShadowNode child, int index) {
        children.add(index, child);
    }

    public int getChildCount() {
        return children.size();
    }

    public ShadowNode getChildAt(int index) {
        return children.get(index);
    }

    /** Asks for the node's layout to be measured again. */
    public void markDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }
}

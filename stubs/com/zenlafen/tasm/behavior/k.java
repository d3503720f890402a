// Stand-in for the Lynx engine's base context (com.zenlafen.tasm.behavior, not rebuilt): an Android
// context that finds a page's UI objects and shadow nodes by their sign.
package com.zenlafen.tasm.behavior;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseArray;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

public class k extends ContextWrapper {
    private final SparseArray<LynxBaseUI> uis = new SparseArray<>();
    private final SparseArray<ShadowNode> nodes = new SparseArray<>();

    public k(Context base) {
        super(base);
    }

    public void register(LynxBaseUI ui) {
        uis.put(ui.getSign(), ui);
    }

    public void register(ShadowNode node) {
        nodes.put(node.getSignature(), node);
    }

    /** The UI object with this sign, or null. */
    public LynxBaseUI a(int sign) {
        return uis.get(sign);
    }

    /** The shadow node with this sign, or null. */
    public ShadowNode b(int sign) {
        return nodes.get(sign);
    }
}

// Stand-in for the Lynx engine's raw text node (com.zenlafen.tasm.behavior.shadow.text, not
// rebuilt): a text element's characters, and whether they are escaped.
package com.zenlafen.tasm.behavior.shadow.text;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;

public class RawTextShadowNode extends ShadowNode {
    private String text;
    private boolean escaped;

    public void setText(String text, boolean escaped) {
        this.text = text;
        this.escaped = escaped;
    }

    public String a() {
        return text;
    }

    public boolean b() {
        return escaped;
    }
}

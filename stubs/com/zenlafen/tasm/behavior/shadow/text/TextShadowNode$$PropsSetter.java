// Stand-in for the Lynx engine's property setter of the text node (not rebuilt): the common text
// properties (colour, font size, line height) reach the node's setters; a node's own setter
// handles its own names and hands the rest here.
package com.zenlafen.tasm.behavior.shadow.text;

import com.zenlafen.tasm.behavior.q;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;

public class TextShadowNode$$PropsSetter {
    public void setProperty(ShadowNode node, String name, q value) {
    }
}

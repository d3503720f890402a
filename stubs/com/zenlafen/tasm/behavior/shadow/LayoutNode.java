// Stand-in for the Lynx engine's layout node (com.zenlafen.tasm.behavior.shadow, not rebuilt): the
// node that a measure call is made for.
package com.zenlafen.tasm.behavior.shadow;

public class LayoutNode {
}

// Stand-in for the Lynx engine's measure function (com.zenlafen.tasm.behavior.shadow, not rebuilt):
// a node's size for the given bounds, packed by e.a.
package com.zenlafen.tasm.behavior.shadow;

public interface d {
    long measure(LayoutNode node, float width, MeasureMode widthMode, float height, MeasureMode heightMode);
}

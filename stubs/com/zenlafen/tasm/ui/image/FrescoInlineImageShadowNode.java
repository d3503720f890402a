// Stand-in for the Lynx engine's inline image layout node (com.zenlafen.tasm.ui.image, not rebuilt):
// a layout node of the text it sits in.
package com.zenlafen.tasm.ui.image;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;

public class FrescoInlineImageShadowNode extends ShadowNode {
}

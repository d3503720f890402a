// Stand-in for the Lynx devtool's inspector owner (com.zenlafen.devtoolwrapper, not rebuilt): no
// devtool is here, so a Lynx view has none.
package com.zenlafen.devtoolwrapper;

public interface LynxBaseInspectorOwner {
}

// Stand-in for the Lynx engine's border styles (com.zenlafen.tasm.behavior.ui.utils, not rebuilt).
package com.zenlafen.tasm.behavior.ui.utils;

public enum BorderStyle {
    NONE, SOLID, DASHED, DOTTED
}

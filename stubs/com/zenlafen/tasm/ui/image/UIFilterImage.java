// Stand-in for the Lynx engine's filter-image element (com.zenlafen.tasm.ui.image, not rebuilt): an
// image element; no filter is drawn here.
package com.zenlafen.tasm.ui.image;

import com.zenlafen.tasm.behavior.k;

public class UIFilterImage extends UIImage<Object> {
    public UIFilterImage(k context) {
        super(context);
    }
}

// Stand-in for the Lynx engine's root view (com.zenlafen.tasm, not rebuilt; Lynx is a renderer): the
// view that a page's Lynx views sit in.
package com.zenlafen.tasm;

import android.content.Context;
import android.widget.FrameLayout;

public class LynxView extends FrameLayout {
    public LynxView(Context context) {
        super(context);
    }
}

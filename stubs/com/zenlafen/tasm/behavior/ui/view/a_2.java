// Stand-in for the Lynx engine's plain view group (com.zenlafen.tasm.behavior.ui.view, not
// rebuilt): the Android view of a simple element.
package com.zenlafen.tasm.behavior.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {
    public a_2(Context context) {
        super(context);
    }
}

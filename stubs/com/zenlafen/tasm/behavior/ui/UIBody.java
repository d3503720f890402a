// Stand-in for the Lynx engine's page body element (com.zenlafen.tasm.behavior.ui, not rebuilt):
// its view a_2 is the root that a page's views sit in.
package com.zenlafen.tasm.behavior.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class UIBody {
    public static class a_2 extends FrameLayout {
        public a_2(Context context) {
            super(context);
        }
    }
}

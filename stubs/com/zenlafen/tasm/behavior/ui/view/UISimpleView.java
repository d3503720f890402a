// Stand-in for the Lynx engine's simple view element (com.zenlafen.tasm.behavior.ui.view, not
// rebuilt): a UI object with one Android view.
package com.zenlafen.tasm.behavior.ui.view;

import android.view.View;

import com.zenlafen.tasm.behavior.k;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public abstract class UISimpleView<T extends View> extends LynxUI<T> {
    public UISimpleView(k context) {
        super(context);
    }
}

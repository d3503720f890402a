// Stand-in for the Lynx engine's view element (com.zenlafen.tasm.behavior.ui.view, not rebuilt): a
// UI object whose Android view is a plain container.
package com.zenlafen.tasm.behavior.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenlafen.tasm.behavior.k;

public class UIView extends UISimpleView<FrameLayout> {
    public UIView(k context) {
        super(context);
    }

    @Override
    protected FrameLayout createView(Context context) {
        return new FrameLayout(context);
    }
}

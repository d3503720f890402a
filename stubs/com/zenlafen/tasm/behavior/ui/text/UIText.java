// Stand-in for the Lynx engine's text element (com.zenlafen.tasm.behavior.ui.text, not rebuilt): a
// UI object whose Android view draws a laid-out text (AndroidText).
package com.zenlafen.tasm.behavior.ui.text;

import android.content.Context;

import com.zenlafen.tasm.behavior.k;
import com.zenlafen.tasm.behavior.ui.view.UISimpleView;

public class UIText extends UISimpleView<AndroidText> {
    public UIText(k context) {
        super(context);
    }

    @Override
    protected AndroidText createView(Context context) {
        return new AndroidText(context);
    }
}

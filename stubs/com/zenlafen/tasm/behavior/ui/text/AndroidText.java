// Stand-in for the Lynx engine's text view (com.zenlafen.tasm.behavior.ui.text, not rebuilt): draws
// the laid-out text that its shadow node hands it.
package com.zenlafen.tasm.behavior.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.zenlafen.tasm.behavior.shadow.text.n;

public class AndroidText extends View {
    private n textBundle;

    public AndroidText(Context context) {
        super(context);
    }

    public void setTextBundle(n bundle) {
        textBundle = bundle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textBundle != null && textBundle.getLayout() != null) {
            textBundle.getLayout().draw(canvas);
        }
    }
}

// Stand-in for the Lynx engine's draw hook (com.zenlafen.tasm.behavior.ui, not rebuilt): what the
// engine draws around a view's children, and the binding by which a view takes the hook.
package com.zenlafen.tasm.behavior.ui;

import android.graphics.Canvas;
import android.view.View;

public interface IDrawChildHook {
    void beforeDispatchDraw(Canvas canvas);

    void afterDispatchDraw(Canvas canvas);

    void beforeDrawChild(Canvas canvas, View child, long drawingTime);

    void afterDrawChild(Canvas canvas, View child, long drawingTime);

    interface IDrawChildHookBinding {
        void bindDrawChildHook(IDrawChildHook drawChildHook);
    }
}

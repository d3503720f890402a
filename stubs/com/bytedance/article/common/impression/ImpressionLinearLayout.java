// Stand-in for the impression SDK (com.bytedance.article.common.impression): a LinearLayout that,
// as ImpressionFrameLayout does, tells its config's listener each time enough of it comes into view
// on screen, and when it leaves view. a() sets the config; the last one set is told.
package com.bytedance.article.common.impression;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class ImpressionLinearLayout extends LinearLayout {
    private ImpressionConfig config;
    private boolean shown;
    private final ViewTreeObserver.OnPreDrawListener check = () -> {
        update();
        return true;
    };

    public ImpressionLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void a(ImpressionConfig config) {
        this.config = config;
        shown = false;
        update();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(check);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(check);
        setShown(false);
        super.onDetachedFromWindow();
    }

    private void update() {
        if (config == null || getWidth() == 0 || getHeight() == 0) return;
        Rect rect = new Rect();
        boolean visible = isShown() && getGlobalVisibleRect(rect)
                && (float) rect.width() * rect.height() >= config.visibleRatio * getWidth() * getHeight();
        setShown(visible);
    }

    private void setShown(boolean visible) {
        if (visible == shown) return;
        shown = visible;
        if (config != null && config.listener != null) config.listener.a(visible);
    }
}

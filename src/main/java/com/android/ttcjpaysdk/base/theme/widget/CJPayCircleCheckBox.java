package com.android.ttcjpaysdk.base.theme.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The round check box of the counter's rows. withCircleWhenUnchecked shows the empty circle of an
 * unchecked row; the newer (IES) style keeps the box at the row's own size.
 */
public class CJPayCircleCheckBox extends AppCompatCheckBox {
    private boolean withCircleWhenUnchecked = true;
    private boolean iesNewStyle = false;

    public CJPayCircleCheckBox(Context context) {
        super(context);
    }

    public CJPayCircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWithCircleWhenUnchecked(boolean withCircle) {
        withCircleWhenUnchecked = withCircle;
        refreshDrawableState();
    }

    public boolean isWithCircleWhenUnchecked() {
        return withCircleWhenUnchecked;
    }

    public void setIESNewStyle(boolean newStyle) {
        iesNewStyle = newStyle;
    }

    public boolean isIESNewStyle() {
        return iesNewStyle;
    }
}

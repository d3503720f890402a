/*
 * A RelativeLayout that measures itself and its children as a square whose side is the width the
 * parent offers.
 */
package com.welsato.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SquareRelativeLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    // Uses the measured width for both dimensions so the layout stays square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 3111).isSupported) {
            return;
        }

        // With a minimum of 0, getDefaultSize returns the spec's size for EXACTLY and AT_MOST and
        // 0 for UNSPECIFIED. A parent offering unbounded width therefore gets a 0 by 0 layout.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        width = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Passing the width spec twice measures the children against a square and replaces the
        // dimension set above. For example, EXACTLY 300px wide and AT_MOST 800px high gives 300 by
        // 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

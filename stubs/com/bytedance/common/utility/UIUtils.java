// Stand-in for the utility library's view helper (com.bytedance.common.utility, the maker's, not
// served): updateLayoutMargin sets a view's margins, leaving each one given as -3 as it is;
// dip2Px turns density-independent pixels into pixels.
package com.bytedance.common.utility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class UIUtils {
    private static final int KEEP = -3;

    private UIUtils() {
    }

    public static void updateLayoutMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        margins.setMargins(left == KEEP ? margins.leftMargin : left, top == KEEP ? margins.topMargin : top,
                right == KEEP ? margins.rightMargin : right, bottom == KEEP ? margins.bottomMargin : bottom);
        view.setLayoutParams(margins);
    }

    public static float dip2Px(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }
}

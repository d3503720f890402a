// Stand-in for the utility library's view helper (com.bytedance.common.utility, the maker's, not
// served): updateLayoutMargin sets a view's margins, leaving each one given as -3 as it is;
// sp2px and dip2Px convert to pixels; getLocationInAncestor gives a view's offset inside an
// ancestor, or null when the ancestor does not hold it; detachFromParent takes a view out of its
// parent.
package com.bytedance.common.utility;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public final class UIUtils {
    private static final int KEEP = -3;

    private UIUtils() {
    }

    public static void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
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

    /** The display's width in pixels; 0 without a context. */
    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The display's height in pixels; 0 without a context. */
    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The system's status bar height, 0 where it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float dip2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int[] getLocationInAncestor(View view, View ancestor) {
        int x = 0;
        int y = 0;
        View current = view;
        while (current != null && current != ancestor) {
            x += current.getLeft() - current.getScrollX();
            y += current.getTop() - current.getScrollY();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return current == null ? null : new int[] {x, y};
    }
}

// Stand-in for SmartRefreshLayout's view helper under its short name (layout.b.a, not served):
// a(group, child, x, y, outOffset) tells whether the point (x, y) in the group's coordinates,
// scrolled as the group is, falls inside the visible child; if so outOffset gets the shift from the
// group's coordinates to the child's.
package com.scwang.smartrefresh.layout.b;

import android.graphics.PointF;
import android.view.View;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(View group, View child, float x, float y, PointF outOffset) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float localX = x + group.getScrollX() - child.getLeft();
        float localY = y + group.getScrollY() - child.getTop();
        boolean inside = localX >= 0 && localY >= 0 && localX < child.getWidth() && localY < child.getHeight();
        if (inside && outOffset != null) {
            outOffset.set(localX - x, localY - y);
        }
        return inside;
    }
}

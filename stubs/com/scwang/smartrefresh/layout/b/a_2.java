// Stand-in for SmartRefreshLayout 1's scroll-boundary helper (com.scwang.smartrefresh, not
// served): whether a touch point in a parent's coordinates falls on one of its children.
package com.scwang.smartrefresh.layout.b;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;

public final class a_2 {
    private a_2() {
    }

    /**
     * True when (x, y), given in parent's coordinates, lies inside child; outLocal gets the
     * offset from the point to the child's local coordinates.
     */
    public static boolean a(View parent, View child, float x, float y, PointF outLocal) {
        float[] point = {x + parent.getScrollX() - child.getLeft(), y + parent.getScrollY() - child.getTop()};
        Matrix matrix = child.getMatrix();
        if (!matrix.isIdentity()) {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            inverse.mapPoints(point);
        }
        boolean inside = point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight();
        if (inside && outLocal != null) {
            outLocal.set(point[0] - x, point[1] - y);
        }
        return inside;
    }
}

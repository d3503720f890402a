/*
 * Margin layout params that carry a weight and two package-private flags for the sliding layout to
 * set. Only the XML constructor reads weight, from android:layout_weight. The no-argument
 * constructor fills the parent. The copy constructors keep the source's size and margins but leave
 * weight at 0.
 */
package com.welsato.parent.module.basebiz.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

class WeightLayoutParams extends ViewGroup.MarginLayoutParams {
    private static final int[] LAYOUT_WEIGHT_ATTRS = new int[]{android.R.attr.layout_weight};

    public float weight = 0.0f;

    boolean dimWhenOffset;
    boolean slideable;

    WeightLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
    }

    WeightLayoutParams(int width, int height) {
        super(width, height);
    }

    WeightLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);

        // Index 0 refers to the single entry in LAYOUT_WEIGHT_ATTRS, and an absent attribute
        // yields the default 0.
        final TypedArray a = c.obtainStyledAttributes(attrs, LAYOUT_WEIGHT_ATTRS);
        this.weight = a.getFloat(0, 0);
        a.recycle();
    }

    WeightLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    WeightLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}

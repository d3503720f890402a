// Stand-in for the SDK's SSViewPager (com.ss.android.common.ui.view): the plain AndroidX ViewPager
// that the project's pagers extend.
package com.ss.android.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SSViewPager extends ViewPager {
    public SSViewPager(Context context) {
        super(context);
    }

    public SSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

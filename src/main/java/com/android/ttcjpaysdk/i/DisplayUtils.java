package com.android.ttcjpaysdk.i;

import android.content.Context;

/**
 * Unit conversion of the themed widgets.
 */
public class DisplayUtils {
    public static int dipToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

// Stand-in for Google's flexbox layout (com.google.android.flexbox, not served): the FlexWrap values.
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}

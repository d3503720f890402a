// Stand-in for Google's flexbox layout (com.google.android.flexbox, not served): the AlignItems values.
package com.google.android.flexbox;

public final class AlignItems {
    public static final int FLEX_START = 0;
    public static final int CENTER = 2;

    private AlignItems() {
    }
}

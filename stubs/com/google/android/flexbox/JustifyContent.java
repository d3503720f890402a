// Stand-in for Google's flexbox layout (com.google.android.flexbox, not served): the JustifyContent values.
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;
    public static final int SPACE_BETWEEN = 3;

    private JustifyContent() {
    }
}

// Stand-in for the IM SDK's constants (com.bytedance.im.core.client.IMEnum): a_2 holds the
// conversation types, a one-to-one and b group.
package com.bytedance.im.core.client;

public final class IMEnum {
    private IMEnum() {}

    public static final class a_2 {
        public static final int a = 1;
        public static final int b = 2;

        private a_2() {}
    }
}

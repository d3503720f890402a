// Stand-in for the crash-rescue SDK (com.bytedance.frankie): no patch to roll back, so a crash is
// handed on to the default handler unchanged.
package com.bytedance.frankie;

public final class Frankie {
    private static final Frankie instance = new Frankie();

    public static Frankie getInstance() {
        return instance;
    }

    public void rescueIfNeed() {
    }
}

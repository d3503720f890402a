// Stand-in for the crash-rescue SDK (com.bytedance.frankie): no patch to roll back, so a crash is
// handed on to the default handler unchanged. init keeps the app's configuration; no patch is ever
// installed here, so loadRemotePatch asks no patch server.
package com.bytedance.frankie;

public final class Frankie {
    private static final Frankie instance = new Frankie();

    public static Frankie getInstance() {
        return instance;
    }

    private volatile IFrankieConfig config;

    public void rescueIfNeed() {
    }

    public void init(IFrankieConfig config) {
        this.config = config;
    }

    public void loadRemotePatch() {
    }
}

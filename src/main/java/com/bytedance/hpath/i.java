package com.bytedance.hpath;

/**
 * Short-named entry to the app's path set, as the share screens call it: {@code i.b.a()} gives the
 * paths, whose image folder is that of the path set that BaseHPath.init installed.
 */
public final class i {
    public static final i b = new i();

    private i() {
    }

    public i a() {
        return this;
    }

    public String getImage() {
        return BaseHPathHolder.INSTANCE.getPath().getImage();
    }
}

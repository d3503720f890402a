package com.bytedance.lego.init.util;

/** The scheduler's context, as the start-up tasks reach it. */
public final class ContextHolder {
    public static final c_2 context = c_2.b;

    private ContextHolder() {
    }
}

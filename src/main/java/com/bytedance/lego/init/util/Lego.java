package com.bytedance.lego.init.util;

/** Entry point to the scheduler's context for the start-up tasks. */
public final class Lego {
    public static final c_2 APP = c_2.b;

    private Lego() {
    }
}

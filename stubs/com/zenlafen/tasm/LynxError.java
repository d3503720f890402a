// Stand-in for the Lynx engine's error (com.zenlafen.tasm, not rebuilt): its code (a) and message (b).
package com.zenlafen.tasm;

public class LynxError {
    private final int code;
    private final String message;

    public LynxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }

    @Override
    public String toString() {
        return "LynxError{code=" + code + ", msg=" + message + "}";
    }
}

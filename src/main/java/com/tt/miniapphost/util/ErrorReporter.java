package com.tt.miniapphost.util;

/**
 * The native crash module's facts for the reports. The module (Dora) is not in this host: no
 * version.
 */
public class ErrorReporter {
    private ErrorReporter() {
    }

    public static String getDoraVersion() {
        return "";
    }
}

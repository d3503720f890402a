package com.bytedance.bdp.bdpbase.util;

/**
 * Short stack traces for error messages and reports.
 */
public final class StackUtil {
    private StackUtil() {
    }

    /**
     * The throwable's text, then at most maxLines frames starting at frame startIndex.
     */
    public static String getStackInfoFromThrowable(Throwable throwable, int startIndex, int maxLines) {
        if (throwable == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(throwable.toString());
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int end = Math.min(stackTrace.length, startIndex + maxLines);
        for (int i = Math.max(0, startIndex); i < end; i++) {
            sb.append("\n\tat ").append(stackTrace[i]);
        }
        return sb.toString();
    }
}

// Stand-in for the IM SDK wrapper's message helpers (com.h.edu.android.dali_im_sdk.utils.MessageUtil):
// a call's length in seconds as mm:ss, or h:mm:ss from an hour on.
package com.h.edu.android.dali_im_sdk.utils;

import java.util.Locale;

public final class MessageUtil {
    private MessageUtil() {}

    public static String formatVoipDuration(long seconds) {
        long s = Math.max(0L, seconds);
        long h = s / 3600, m = (s % 3600) / 60, r = s % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, r) : String.format(Locale.US, "%02d:%02d", m, r);
    }
}

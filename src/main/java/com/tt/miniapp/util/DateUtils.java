package com.tt.miniapp.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the framework's screens show them.
 */
public class DateUtils {
    /** The day of a moment given in milliseconds, as 2021-03-09. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}

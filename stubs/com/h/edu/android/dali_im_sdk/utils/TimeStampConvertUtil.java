// Stand-in for the IM SDK wrapper's time formatting (com.h.edu.android.dali_im_sdk.utils.TimeStampConvertUtil):
// the time header of a chat message: the time alone today, else the date and the time.
package com.h.edu.android.dali_im_sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeStampConvertUtil {
    private TimeStampConvertUtil() {}

    public static String formatTime(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        String pattern = today ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}

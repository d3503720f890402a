package com.welsato.parent.module.commonui.picker.util;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A date and time of day as the pickers read and set it: year, month (1 to 12), day of month,
 * hour, minute and second, in a time zone. The Julian day number compares and clamps dates; setting
 * it moves the date and keeps the time of day.
 */
public class CalendarDate {
    private final Calendar calendar;

    /** Now, in the default time zone. */
    public CalendarDate() {
        this(Calendar.getInstance());
    }

    /** A copy of the given calendar's instant and time zone. */
    public CalendarDate(Calendar source) {
        calendar = (Calendar) source.clone();
    }

    /** The same instant as the given date, seen in another time zone. */
    public CalendarDate(CalendarDate source, TimeZone timeZone) {
        calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(source.calendar.getTimeInMillis());
    }

    public CalendarDate(int year, int month, int monthDay, int hour, int minute, int second) {
        calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, monthDay, hour, minute, second);
    }

    /** A copy, so that changing it leaves this date as it is. */
    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }

    public long getTimeInMilliSeconds() {
        return calendar.getTimeInMillis();
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** Keeps the day of month within the new month: 31 March becomes 28 or 29 February. */
    public void setYear(int year) {
        setDate(year, getMonth(), getMonthDay());
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public void setMonth(int month) {
        setDate(getYear(), month, getMonthDay());
    }

    public int getMonthDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setMonthDay(int monthDay) {
        calendar.set(Calendar.DAY_OF_MONTH, monthDay);
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public void setHour(int hour) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public void setMinute(int minute) {
        calendar.set(Calendar.MINUTE, minute);
    }

    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }

    /** The Julian day number of the date (the Gregorian calendar's day count). */
    public int getJulianDay() {
        int a = (14 - getMonth()) / 12;
        int y = getYear() + 4800 - a;
        int m = getMonth() + 12 * a - 3;
        return getMonthDay() + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    public void setJulianDay(int julianDay) {
        int a = julianDay + 32044;
        int b = (4 * a + 3) / 146097;
        int c = a - 146097 * b / 4;
        int d = (4 * c + 3) / 1461;
        int e = c - 1461 * d / 4;
        int m = (5 * e + 2) / 153;
        int day = e - (153 * m + 2) / 5 + 1;
        int month = m + 3 - 12 * (m / 10);
        int year = 100 * b + d - 4800 + m / 10;
        calendar.set(year, month - 1, day);
    }

    private void setDate(int year, int month, int monthDay) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(monthDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public String toString() {
        return getYear() + "-" + getMonth() + "-" + getMonthDay() + " " + getHour() + ":" + getMinute();
    }
}

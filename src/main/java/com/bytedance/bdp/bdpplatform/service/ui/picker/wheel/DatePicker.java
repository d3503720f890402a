/*
 * Shows a date wheel whose entries stay within a start and end date. makeColumns always builds the
 * year column from the year range; below mode YEAR it adds a month column for the selected year,
 * and in mode YEAR_MONTH_DAY a day column for the selected year and month. Turning the year
 * refills the months (and the days), and turning the month refills the days, each reset to its
 * first entry. Values are read back by parsing each wheel's displayed text. onConfirm passes them
 * to whichever listener subtype was set.
 */
package com.bytedance.bdp.bdpplatform.service.ui.picker.wheel;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A picker of a date within a range: year, month and day (mode 0), year and month (mode 1) or the
 * year alone (mode 5); months and days told as two-digit texts.
 */
public class DatePicker extends WheelDialog {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int YEAR = 5;

    private final int mode;
    /**
     * The default range runs from 1 January 1900 to 31 December 2100, with the start and end month
     * and day used only in the boundary years.
     */
    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2100;
    private int endMonth = 12;
    private int endDay = 31;
    private int year;
    /**
     * Month and day are 1-based, as shown to the user. The year default of 0 lies outside the
     * default range, so the first year is preselected.
     */
    private int month = 1;
    private int day = 1;
    private OnDatePickListener listener;
    private NumberPicker years;
    private NumberPicker months;
    private NumberPicker days;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    /** What a picked date is told to: one of the three listeners below, by the picker's mode. */
    public interface OnDatePickListener {
    }

    public interface OnYearPickListener extends OnDatePickListener {
        void onDateTimePicked(String year);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /**
     * Starting on day 1 puts the whole start month in range.
     */
    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    /**
     * Day 31 is cut to the month's real length by daysOf, so this ends on the last day of any
     * month.
     */
    public void setRangeEnd(int year, int month) {
        setRangeEnd(year, month, 31);
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The units shown after the columns' values; none here. */
    public void setLabel(String year, String month, String day, String hour, String minute) {
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        return values;
    }

    /**
     * Only the boundary years are trimmed. For example, with a start of 2020-05 and an end of
     * 2022-03, 2020 offers 5..12, 2021 offers 1..12 and 2022 offers 1..3.
     */
    private List<Integer> monthsOf(int y) {
        return range(y == startYear ? startMonth : 1, y == endYear ? endMonth : 12);
    }

    private List<Integer> daysOf(int y, int m) {
        Calendar c = Calendar.getInstance();
        // Clearing removes the current time of day and other fields, so only the date set next
        // decides the month length.
        c.clear();
        // Calendar months are 0-based, so m - 1 turns a displayed month 1..12 into Calendar's
        // index.
        c.set(y, m - 1, 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean first = y == startYear && m == startMonth;
        boolean end = y == endYear && m == endMonth;
        // For example, February 2024 has a last day of 29, so an end of 2024-02-31 still stops at
        // 29; a start month begins at startDay and others at 1.
        return range(first ? startDay : 1, end ? Math.min(endDay, last) : last);
    }

    private static List<String> texts(List<Integer> values, boolean twoDigits) {
        List<String> texts = new ArrayList<>();
        for (int v : values) {
            texts.add(twoDigits ? twoDigits(v) : String.valueOf(v));
        }
        return texts;
    }

    /**
     * Parses the text under the wheel's index; two-digit texts such as "05" parse back to 5.
     */
    private int value(NumberPicker picker) {
        return Integer.parseInt(picker.getDisplayedValues()[picker.getValue()]);
    }

    @Override
    protected View makeColumns() {
        List<Integer> yearValues = range(startYear, endYear);
        // indexOf gives -1 for a year outside the range, and max turns that into the first entry.
        years = column(texts(yearValues, false), Math.max(0, yearValues.indexOf(year)));
        if (mode == YEAR) {
            return years;
        }
        // Months are built for the year the wheel actually shows, which may differ from the
        // requested year after clamping.
        List<Integer> monthValues = monthsOf(value(years));
        months = column(texts(monthValues, true), Math.max(0, monthValues.indexOf(month)));
        // The listener is attached only after the month column exists, since refreshMonths reads
        // it.
        years.setOnValueChangedListener((p, o, n) -> refreshMonths());
        if (mode == YEAR_MONTH) {
            return row(years, months);
        }
        List<Integer> dayValues = daysOf(value(years), value(months));
        days = column(texts(dayValues, true), Math.max(0, dayValues.indexOf(day)));
        // Only the day column's presence ties months to days; in YEAR_MONTH mode days stays null.
        months.setOnValueChangedListener((p, o, n) -> refreshDays());
        return row(years, months, days);
    }

    private void refreshMonths() {
        // After a year change the month list may shrink or shift, so the first month is selected
        // rather than keeping an index that could point at a different month.
        fill(months, texts(monthsOf(value(years)), true), 0);
        // days is null in YEAR_MONTH mode, where there is nothing further to refill.
        if (days != null) {
            refreshDays();
        }
    }

    private void refreshDays() {
        fill(days, texts(daysOf(value(years), value(months)), true), 0);
    }

    @Override
    protected void onConfirm() {
        String y = String.valueOf(value(years));
        // The listener's type, not the mode, picks the callback; the null checks skip a callback
        // whose column was never built.
        if (listener instanceof OnYearPickListener) {
            ((OnYearPickListener) listener).onDateTimePicked(y);
        } else if (listener instanceof OnYearMonthPickListener && months != null) {
            ((OnYearMonthPickListener) listener).onDatePicked(y, twoDigits(value(months)));
        } else if (listener instanceof OnYearMonthDayPickListener && days != null) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(y, twoDigits(value(months)), twoDigits(value(days)));
        }
    }
}

package com.bytedance.bdp.serviceapi.defaults.ui.model;

/**
 * What a date picker shows: its fields ("year", "month" or "day"), its range and the date it opens
 * on.
 */
public class BdpDatePickerConfig {
    public String fields;
    public int startYear;
    public int startMonth;
    public int startDay;
    public int endYear;
    public int endMoth;
    public int endDay;
    public int currentYear;
    public int currentMonth;
    public int currentDay;
}

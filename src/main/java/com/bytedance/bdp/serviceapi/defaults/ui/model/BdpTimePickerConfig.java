package com.bytedance.bdp.serviceapi.defaults.ui.model;

/**
 * What a time picker shows: its range and the time it opens on.
 */
public class BdpTimePickerConfig {
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int currentHour;
    public int currentMinute;
}

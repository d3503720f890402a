/*
 * Shows an hour wheel and a minute wheel bounded by a start and end time. The hours span the start
 * to the end hour. Minutes are trimmed only in those two boundary hours, and turning the hour
 * refills the minutes from their first entry. Confirming passes the displayed two-digit texts.
 */
package com.bytedance.bdp.bdpplatform.service.ui.picker.wheel;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/** A picker of an hour and a minute within a range, told as two-digit texts ("09", "05"). */
public class TimePicker extends WheelDialog {
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 23;
    private int endMinute = 59;
    private int hour;
    private int minute;
    private OnTimePickListener listener;
    private NumberPicker hours;
    private NumberPicker minutes;

    public TimePicker(Activity activity) {
        super(activity);
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    private List<Integer> range(int from, int to) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        return values;
    }

    private List<String> texts(List<Integer> values) {
        List<String> texts = new ArrayList<>();
        for (int v : values) {
            texts.add(twoDigits(v));
        }
        return texts;
    }

    /**
     * For example, with a start of 9:30 and an end of 17:15, hour 9 offers 30..59, hour 17 offers
     * 0..15 and any hour between offers 0..59.
     */
    private List<Integer> minutesOf(int h) {
        return range(h == startHour ? startMinute : 0, h == endHour ? endMinute : 59);
    }

    @Override
    protected View makeColumns() {
        final List<Integer> hourValues = range(startHour, endHour);
        hours = column(texts(hourValues), Math.max(0, hourValues.indexOf(hour)));
        // The minutes follow the hour the wheel shows after clamping; with no hours in range, the
        // requested hour is used instead.
        List<Integer> minuteValues = minutesOf(hourValues.isEmpty() ? hour : hourValues.get(hours.getValue()));
        minutes = column(texts(minuteValues), Math.max(0, minuteValues.indexOf(minute)));
        // The index of the new hour maps back through hourValues to the real hour, and the minute
        // wheel restarts at its first entry.
        hours.setOnValueChangedListener((picker, oldVal, newVal) -> {
            List<Integer> values = minutesOf(hourValues.get(newVal));
            fill(minutes, texts(values), 0);
        });
        return row(hours, minutes);
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            // The displayed texts are already two-digit, so "09" and "05" are sent as shown.
            listener.onTimePicked(hours.getDisplayedValues()[hours.getValue()], minutes.getDisplayedValues()[minutes.getValue()]);
        }
    }
}

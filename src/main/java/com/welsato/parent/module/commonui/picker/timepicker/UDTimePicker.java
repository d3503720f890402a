/*
 * Keeps the mode, minute interval, range and selected calendar in fields. Each setter of the first
 * three builds a new panel controller at once, and onAttachedToWindow builds one only if none
 * exists yet. The panel reads the selection and the style data through pickerPanelListener and
 * writes the user's choice back through it. Because of this, selectedCalendar outlives every
 * rebuild, and the new wheels open at the last chosen date. Calendars cross that boundary only as
 * clones, in both directions.
 */
package com.welsato.parent.module.commonui.picker.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welsato.parent.module.commonui.picker.timepicker.impl.base.WheelView;
import com.welsato.parent.module.commonui.picker.timepicker.impl.data.PickerModel;
import com.welsato.parent.module.commonui.picker.timepicker.impl.panel.BaseTimePickerController;
import com.welsato.parent.module.commonui.picker.timepicker.impl.panel.MonthDayHourMinutePanelController;
import com.welsato.parent.module.commonui.picker.timepicker.impl.panel.YearMonthPanelController;
import com.welsato.parent.module.commonui.picker.util.CalendarDate;

import java.util.Calendar;

/**
 * A date and time picker: a row of wheels made by a panel controller for its picker mode. The
 * selected calendar follows the user's choice on the wheels. Changing the mode, the minute
 * interval or the range builds the wheels again; the wheels are built at the latest when the
 * picker is attached to a window.
 */
public class UDTimePicker extends LinearLayout {
    private PickerModel pickerMode = PickerModel.MONTHDAY_HOUR_MINUTE_24H;
    private int minuteInterval = 1;
    private CalendarDate beginTime;
    private CalendarDate endTime;
    private Calendar selectedCalendar = Calendar.getInstance();
    private BaseTimePickerController panelController;
    private final BaseTimePickerController.PanelStyleData panelStyleData =
            new BaseTimePickerController.PanelStyleData(3, true);

    protected final BaseTimePickerController.PickerPanelDependency pickerPanelListener =
            new BaseTimePickerController.PickerPanelDependency() {
                @Override
                public Calendar getSelectedDate() {
                    // A clone, so the panel can move its copy without changing the picker's
                    // selection.
                    return (Calendar) selectedCalendar.clone();
                }

                @Override
                public BaseTimePickerController.PanelStyleData getPanelStyleData() {
                    return panelStyleData;
                }

                @Override
                public void onSelected(Calendar calendar) {
                    // Stores a clone, so the caller's calendar can change later without moving the
                    // selection.
                    selectedCalendar = (Calendar) calendar.clone();
                }
            };

    public UDTimePicker(Context context) {
        this(context, null);
    }

    public UDTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UDTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public UDTimePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
    }

    public PickerModel getPickerMode() {
        return pickerMode;
    }

    public void setPickerMode(PickerModel pickerMode) {
        this.pickerMode = pickerMode;
        initController();
    }

    public void setMinuteInterval(int minuteInterval) {
        // Intervals below 1 become 1: both 0 and -5 give steps of one minute.
        this.minuteInterval = Math.max(1, minuteInterval);
        initController();
    }

    public int getMinuteInterval() {
        return minuteInterval;
    }

    public void setBeginAndEndTime(CalendarDate beginTime, CalendarDate endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        // Rebuilds at once. Setting mode, interval and range in a row builds three panels, and the
        // last one stays.
        initController();
    }

    public Calendar getSelectedCalendar() {
        return (Calendar) selectedCalendar.clone();
    }

    /** Moves the wheels to the given date, which the panel may clamp into its range. */
    public void setSelectedCalendar(Calendar calendar) {
        selectedCalendar = (Calendar) calendar.clone();
        // Before any panel exists, the date is only stored; setPanelController applies it when the
        // wheels are built.
        if (panelController != null) {
            panelController.setCurrentDate(getSelectedCalendar());
        }
    }

    /** Builds the panel for the picker mode. */
    protected void initController() {
        BaseTimePickerController controller;
        // Only YEAR_MONTH has its own panel. Every other mode gets the month-day-hour-minute
        // panel, which also receives the interval and a range whose ends may be null. For the
        // year-month panel, an unset begin falls back to 1990-01-01 and an unset end to
        // 2100-12-31.
        if (pickerMode == PickerModel.YEAR_MONTH) {
            controller = YearMonthPanelController.Companion.createYearMonthPanelController(getContext(),
                    pickerPanelListener,
                    beginTime != null ? beginTime : new CalendarDate(1990, 1, 1, 0, 0, 0),
                    endTime != null ? endTime : new CalendarDate(2100, 12, 31, 0, 0, 0));
        } else {
            controller = new MonthDayHourMinutePanelController(getContext(), pickerPanelListener,
                    beginTime, endTime, minuteInterval);
        }
        setPanelController(controller);
    }

    /** Shows the controller's wheels side by side and moves them to the selected date. */
    public void setPanelController(BaseTimePickerController controller) {
        panelController = controller;
        // The controller is built before the old wheels are removed. Each new wheel then gets
        // width 0 and weight 1, so all wheels share the row equally: three wheels take a third
        // each.
        controller.build();
        removeAllViews();
        for (WheelView wheelView : controller.getPickerViewList()) {
            addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Moves the new wheels to the selection kept across rebuilds.
        controller.setCurrentDate(getSelectedCalendar());
    }

    public BaseTimePickerController getPanelController() {
        return panelController;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Builds with the defaults if no setter ran before attaching; a panel built earlier is
        // kept as it is.
        if (panelController == null) {
            initController();
        }
    }
}

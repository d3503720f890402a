package com.welsato.parent.module.commonui.picker.timepicker.impl.panel;

import android.content.Context;

import com.welsato.parent.module.commonui.picker.timepicker.impl.base.WheelView;
import com.welsato.parent.module.commonui.picker.timepicker.impl.data.PickerBuilder;

import java.util.Calendar;
import java.util.List;

/**
 * The wheels of one picker panel. The picker calls build() once, which makes the wheels from
 * getPickerBuilderList(), then shows getPickerViewList(); the panel reports each choice to its
 * dependency's onSelected.
 */
public abstract class BaseTimePickerController {
    protected Context context;
    protected PickerPanelDependency pickerPanelDependency;

    public BaseTimePickerController(Context context, PickerPanelDependency pickerPanelDependency) {
        this.context = context;
        this.pickerPanelDependency = pickerPanelDependency;
    }

    public void build() {
        create(context, getPickerBuilderList());
    }

    public abstract void create(Context context, List<PickerBuilder> builderList);

    public abstract List<WheelView> getPickerViewList();

    public abstract List<PickerBuilder> getPickerBuilderList();

    public abstract void setCurrentDate(Calendar selectedDate);

    public abstract void setItemVisibleNum(int visibleItemNum);

    public abstract void setItemDividerVisibility(boolean isShow);

    /** What a panel reads from its picker, and where it reports the chosen date. */
    public interface PickerPanelDependency {
        Calendar getSelectedDate();

        PanelStyleData getPanelStyleData();

        void onSelected(Calendar calendar);
    }

    /** How many items a wheel shows (panels add a row above and below), and whether dividers show. */
    public static class PanelStyleData {
        public int visibleItemNum;
        public boolean itemDividerVisibility;

        public PanelStyleData(int visibleItemNum, boolean itemDividerVisibility) {
            this.visibleItemNum = visibleItemNum;
            this.itemDividerVisibility = itemDividerVisibility;
        }
    }
}

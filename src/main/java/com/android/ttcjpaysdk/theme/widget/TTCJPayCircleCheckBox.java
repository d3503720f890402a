/*
 * Shows a round check mark whose background is filled with the theme color when checked and made
 * transparent when unchecked. The theme color is read once, at construction. If the theme color is
 * missing or does not parse, the fixed default stays.
 */
package com.android.ttcjpaysdk.theme.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.android.ttcjpaysdk.theme.ThemeManager;
import com.welsato.android.h.parent.R;

public class TTCJPayCircleCheckBox extends FrameLayout {
    private CheckBox checkBox;
    private View container;
    private int checkedColor = Color.parseColor("#f85959");

    public TTCJPayCircleCheckBox(Context context) {
        super(context);
        init(context);
    }

    public TTCJPayCircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public TTCJPayCircleCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    public void init(Context context) {
        try {
            checkedColor = Color.parseColor(ThemeManager.getInstance().getThemeInfo().commonInfo.themeColor);
        } catch (Exception e) {

        }
        // Inflating with this view as root attaches the layout and returns this view, so container
        // and the background calls below paint the whole widget.
        container = LayoutInflater.from(context).inflate(R.layout.tt_cj_pay_custom_circle_checkbox_layout, this);
        checkBox = (CheckBox) container.findViewById(R.id.tt_cj_pay_custom_checkbox);
        // The inner box ignores taps, so its state changes only through setChecked.
        checkBox.setClickable(false);
        container.setBackgroundColor(checkedColor);
        // Every new instance starts checked, painted with the color resolved above.
        setChecked(true);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
        if (checked) {
            container.setBackgroundColor(checkedColor);
        } else {
            container.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}

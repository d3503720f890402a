/*
 * Shows a square check box that toggles itself on tap, filling an inner frame with the theme color
 * when checked and clearing it when unchecked. This view intercepts all touches and handles them
 * with one click listener. That listener notifies the optional change listener with the new value
 * and then applies it. The checked field mirrors the inner CheckBox and is what isChecked returns.
 */
package com.android.ttcjpaysdk.theme.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.android.ttcjpaysdk.i.DisplayUtils;
import com.android.ttcjpaysdk.theme.ThemeManager;
import com.welsato.android.h.parent.R;

public class TTCJPaySquareCheckBox extends FrameLayout {
    public OnCheckedChangeListener listener;
    public boolean checked;
    private CheckBox checkBox;
    private View container;
    private FrameLayout checkLayout;
    private int checkedColor = Color.parseColor("#f85959");

    public TTCJPaySquareCheckBox(Context context) {
        super(context);
        init(context);
    }

    public TTCJPaySquareCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public TTCJPaySquareCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    public void init(Context context) {
        try {
            checkedColor = Color.parseColor(ThemeManager.getInstance().getThemeInfo().commonInfo.themeColor);
        } catch (Exception e) {

        }

        // Inflating with this view as root returns this view, so the click listener, layout params
        // and padding below apply to the whole widget.
        container = LayoutInflater.from(context).inflate(R.layout.tt_cj_pay_custom_square_checkbox_layout, this);
        checkBox = (CheckBox) container.findViewById(R.id.tt_cj_pay_custom_checkbox);
        checkLayout = (FrameLayout) container.findViewById(R.id.tt_cj_pay_custom_checkbox_layout);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before setChecked, so inside the listener isChecked still
                    // returns the old value.
                    listener.onCheckedChanged(!checked);
                }
                setChecked(!checked);
            }
        });
        // An 8 dp padding on every side enlarges the tappable area around the box.
        int padding = DisplayUtils.dipToPx(context,8.0f);
        container.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        container.setPadding(padding,padding,padding,padding);
        // New instances start unchecked. Calls to setChecked, including this one, never reach the
        // listener.
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
        if (checked) {
            checkLayout.setBackgroundColor(checkedColor);
        } else {
            checkLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }
        this.checked = checked;
    }

    // All touches go to this view so the container's click handler toggles the state
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }
}

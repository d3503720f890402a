/*
 * Builds a panel row with a label and an on/off switch whose changes go to the given listener.
 */
package com.bytedance.flutter.vessel.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.welsato.android.h.parent.R;

public class SwitchItem implements EntryItem {
    String text;

    /**
     * Holds only the initial checked state; it is not updated when the user toggles the switch.
     */
    boolean defaultValue;

    CompoundButton.OnCheckedChangeListener listener;

    public SwitchItem(String text, boolean defaultValue, CompoundButton.OnCheckedChangeListener listener) {
        this.text = text;
        this.defaultValue = defaultValue;
        this.listener = listener;
    }

    @Override
    public View makeItemView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.flutter_info_panel_switch_item, null);
        TextView txtTestText = (TextView) rootView.findViewById(com.bytedance.flutter.pack.R.id.txt_test_text);
        txtTestText.setText(text);
        Switch testSwitcher = (Switch) rootView.findViewById(com.bytedance.flutter.pack.R.id.test_switcher);
        // The checked state is set before the listener is attached, so building the row does not
        // fire the listener with the starting value.
        testSwitcher.setChecked(defaultValue);
        testSwitcher.setOnCheckedChangeListener(listener);
        return rootView;
    }
}

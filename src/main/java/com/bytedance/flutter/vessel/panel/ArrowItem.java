/*
 * Builds one tappable row for the info panel: a title and an arrow, with the whole row wired to
 * the given click handler.
 */
package com.bytedance.flutter.vessel.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welsato.android.h.parent.R;

public class ArrowItem implements EntryItem {
    String text;

    View.OnClickListener listener;

    public ArrowItem(String text, View.OnClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    @Override
    public View makeItemView(Context context) {
        // Inflated with no parent, so the caller must add the returned view to its container
        // itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.flutter_info_panel_entry_item, null);
        TextView txtTestText = (TextView) rootView.findViewById(com.bytedance.flutter.pack.R.id.test_entry_title);
        txtTestText.setText(text);
        // With no listener the row gets no click handler and its arrow is hidden; INVISIBLE still
        // keeps the arrow's space in the layout.
        if (listener == null) {
            rootView.findViewById(com.bytedance.flutter.pack.R.id.text_arrow).setVisibility(View.INVISIBLE);
        } else {
            rootView.setOnClickListener(listener);
        }
        return rootView;
    }
}

/*
 * Builds a panel row with a title, a toggle that shows or hides a multi-line text block, and
 * long-press copying of that text. The lines in content are joined with newlines when the view is
 * built. The expand flag lives on the item, so every view made from the same item shares it.
 */
package com.bytedance.flutter.vessel.panel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welsato.android.h.parent.R;

import java.util.List;

public class ExpandItem implements EntryItem {
    public boolean isExpand = false;

    public String titleText;

    public List<String> content;

    public ExpandItem(String titleText, List<String> content) {
        this.titleText = titleText;
        this.content = content;
    }

    /**
     * Joins the lines with one newline between them and none at either end, e.g. [a, b, c] gives
     * "a\nb\nc"; an empty list gives an empty string.
     */
    private String getContentText() {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (String s : content) {
            if (i != 0) {
                builder.append("\n");
            }
            builder.append(s);
            i++;
        }
        return builder.toString();
    }

    @Override
    public View makeItemView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.flutter_info_panel_expand_item, null);
        TextView txtTestText = (TextView) rootView.findViewById(com.bytedance.flutter.pack.R.id.txt_test_text);
        final TextView switcher = (TextView) rootView.findViewById(com.bytedance.flutter.pack.R.id.test_switcher);
        // This local shadows the content field, so inside the listeners below, content means the
        // TextView and not the list.
        final TextView content = (TextView) rootView.findViewById(com.bytedance.flutter.pack.R.id.txt_content);
        txtTestText.setText(titleText);
        content.setText(getContentText());
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setClipboardText(v.getContext(), "", ((TextView) v).getText());
                Toast.makeText(v.getContext(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

        switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the shared flag and then sets both the label and the visibility
                // from it, so the two stay in step.
                isExpand = !isExpand;
                switcher.setText(isExpand ? "收起" : "展开");
                content.setVisibility(isExpand ? View.VISIBLE : View.GONE);
            }
        });

        return rootView;
    }

    public void setClipboardText(Context context, CharSequence label, CharSequence text) {
        ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText(label, text);
        // The clip is only set when the clipboard service is available.
        if (cmb != null) {
            cmb.setPrimaryClip(myClip);
        }
    }
}

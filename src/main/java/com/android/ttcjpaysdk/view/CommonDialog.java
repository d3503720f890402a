/*
 * Builds a dialog from one layout and fills it through chained setters that each return the
 * dialog. Any text left null or empty hides its view, and a size is applied only when both sides
 * are positive.
 */
package com.android.ttcjpaysdk.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import com.welsato.android.h.parent.R;

/**
 * The SDK's confirm dialog: title, subtitle and a left/right button pair or a single button.
 */
public class CommonDialog extends Dialog {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int SINGLE = 2;

    /**
     * Indexed by LEFT, RIGHT and SINGLE, so a which outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] BUTTON_IDS = {R.id.tt_cj_pay_dialog_left_btn, R.id.tt_cj_pay_dialog_right_btn,
            R.id.tt_cj_pay_dialog_single_btn};

    public CommonDialog(Context context, int style) {
        super(context, style);
        // The views that the setters look up exist only after this layout is set.
        setContentView(R.layout.tt_cj_pay_view_common_dialog);
    }

    public CommonDialog setTitle(String title) {
        setText((TextView) findViewById(R.id.tt_cj_pay_dialog_title), title);
        return this;
    }

    public CommonDialog setSubTitle(String subTitle) {
        setText((TextView) findViewById(R.id.tt_cj_pay_dialog_sub_title), subTitle);
        return this;
    }

    public CommonDialog setButton(int which, String text, View.OnClickListener listener, int color, boolean bold) {
        TextView button = findViewById(BUTTON_IDS[which]);
        setText(button, text);
        button.setOnClickListener(listener);
        button.setTextColor(color);
        // With a null typeface and a style, the platform picks its default family in bold or
        // normal.
        button.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    public CommonDialog setSize(int width, int height) {
        // Width 0 or height 0, as UiUtils passes, leaves the window's layout size untouched; for
        // example, 600 by 0 changes nothing.
        if (width > 0 && height > 0 && getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = width;
            params.height = height;
            getWindow().setAttributes(params);
        }
        return this;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}

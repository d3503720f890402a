/*
 * Shows a full-screen, title-less dialog with an error title and message and two buttons: the left
 * one copies both texts to the clipboard and leaves the dialog open, and the right one closes it.
 * The texts are taken in the constructor and only put into the views when onCreate builds the
 * layout.
 */
package com.bytedance.flutter.vessel.bridge.extension.error;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welsato.android.h.parent.R;

public class ErrorInformationDialog extends Dialog implements View.OnClickListener {

    /**
     * Used both to inflate the layout and to reach the clipboard service.
     */
    private Context mContext;
    private String mTitle;
    private String mMessage;

    public ErrorInformationDialog(Context context, String title, String message) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        mContext = context;
        mTitle = title;
        mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vessel_dialog_error_information, null);
        setContentView(view);
        // The title, message and button ids are looked up through the com.bytedance.flutter.pack R
        // class, not the R class that supplies the layout.
        TextView title = view.findViewById(com.bytedance.flutter.pack.R.id.title);
        TextView message = view.findViewById(com.bytedance.flutter.pack.R.id.message);
        Button btnLeft = (Button) view.findViewById(com.bytedance.flutter.pack.R.id.btn_left);
        Button btnRight = (Button) view.findViewById(com.bytedance.flutter.pack.R.id.btn_right);
        title.setText(mTitle);
        message.setText(mMessage);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == com.bytedance.flutter.pack.R.id.btn_left) {
            ClipboardManager manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if(manager != null) {
                // The copied text is the title, a newline, then the message, e.g. "Load
                // failed\nTimeout", with an empty clip label; if no clipboard service is returned,
                // the click does nothing.
                manager.setPrimaryClip(ClipData.newPlainText("", mTitle + "\n" + mMessage));
            }
        } else if(v.getId() == com.bytedance.flutter.pack.R.id.btn_right) {
            dismiss();
        }
    }
}

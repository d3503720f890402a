/*
 * Shows a prompt with a title, content and up to two buttons. newInst packs the texts and a close
 * setting into the arguments; onCreate reads the texts back, onViewCreated binds them and hides
 * empty buttons and dividers, and onActivityCreated fixes the width and caps the height. Button
 * clicks go to listeners set with clickLeft or clickRight, or dismiss the dialog when none is set;
 * other clicks, such as the close button, fall through to the parent.
 */
package com.tt.miniapp.game.health.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomUiConfig;
import com.welsato.android.h.parent.R;
import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.miniapphost.util.AnimationUtils2;

public class PromptDialog extends AbsCloseBtnDialog implements View.OnClickListener {

    private CharSequence mTitleText;
    private CharSequence mContentText;
    private CharSequence mBtnLText;
    private CharSequence mBtnRText;
    private AbsDialog.LeftBtnListener mBtnLListener;
    /**
     * Both listeners share the LeftBtnListener type and are invoked through onLeftBtnClick. They
     * are held only in fields, not in the arguments, so a recreated dialog has none and its
     * buttons just dismiss.
     */
    private AbsDialog.LeftBtnListener mBtnRListener;

    public static PromptDialog newInst(CharSequence title,
                                       CharSequence content,
                                       CharSequence btnLeftText,
                                       CharSequence btnRightText,
                                       byte closeSetting) {
        PromptDialog dialog = new PromptDialog();
        Bundle args = new Bundle();
        args.putCharSequence("key_title", title);
        args.putByte("key_close_setting", closeSetting);
        args.putCharSequence("key_content", content);
        args.putCharSequence("key_btn_left", btnLeftText);
        args.putCharSequence("key_btn_right", btnRightText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments the texts stay null; setText then shows nothing and isEmpty treats
        // null as empty, so both buttons and both dividers are hidden.
        if (args == null) {
            return;
        }

        mTitleText = args.getCharSequence("key_title", "");
        mContentText = args.getCharSequence("key_content", "");
        mBtnLText = args.getCharSequence("key_btn_left", "");
        mBtnRText = args.getCharSequence("key_btn_right", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.microapp_m_dialog_verify_prompt, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(mTitleText);
        }

        {
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvContent.setText(mContentText);
        }

        TextView btnLeft = view.findViewById(R.id.btn_left);
        {
            btnLeft.setText(mBtnLText);
            btnLeft.setOnClickListener(this);
            btnLeft.setVisibility(TextUtils.isEmpty(mBtnLText) ? View.GONE : View.VISIBLE);
        }

        TextView btnRight = view.findViewById(R.id.btn_right);
        {
            btnRight.setText(mBtnRText);
            // The positive color is only applied when a left button is also shown, so a lone right
            // button keeps its layout color.
            if (btnLeft.getVisibility() == View.VISIBLE) {
                btnRight.setTextColor(Color.parseColor(BdpCustomUiConfig.getPositiveTextColor()));
            }
            btnRight.setOnClickListener(this);
            btnRight.setVisibility(TextUtils.isEmpty(mBtnRText) ? View.GONE : View.VISIBLE);
        }

        {
            // The upper divider shows if either button has text, the middle one only if both do;
            // for example, only a right text gives upper visible, middle gone.
            view.findViewById(R.id.btn_up_div).setVisibility(TextUtils.isEmpty(mBtnLText) && TextUtils.isEmpty(mBtnRText) ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.btn_middle_div).setVisibility(!TextUtils.isEmpty(mBtnLText) && !TextUtils.isEmpty(mBtnRText) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View rootView = getView();
        if (rootView == null) {
            return;
        }

        // Mutates the existing layout params in place, fixing the width to the dip2Px value for
        // 290.
        rootView.getLayoutParams().width = (int) AnimationUtils2.dip2Px(rootView.getContext(), 290f);

        // cap the dialog height once it has been measured
        rootView.post(new Runnable() {
            @Override
            public void run() {
                int maxH = (int) AnimationUtils2.dip2Px(rootView.getContext(), 200f);
                if (rootView.getMeasuredHeight() > maxH) {
                    rootView.getLayoutParams().height = maxH;
                    rootView.requestLayout();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (R.id.btn_left == v.getId()) {
            if (mBtnLListener != null) {
                mBtnLListener.onLeftBtnClick(this);
            } else {
                dismissAllowingStateLoss();
            }
            return;
        }

        if (R.id.btn_right == v.getId()) {
            if (mBtnRListener != null) {
                mBtnRListener.onLeftBtnClick(this);
            } else {
                dismissAllowingStateLoss();
            }
            return;
        }

        // Anything else, including ib_close, goes to the parent's handling.
        super.onClick(v);
    }

    @Override
    public PromptDialog runOnDismiss(AbsDialog.OnDismissListener listener) {
        // Casts the parent's return so calls can be chained, e.g.
        // newInst(...).clickLeft(l).show(activity).
        return (PromptDialog) super.runOnDismiss(listener);
    }

    @Override
    public PromptDialog show(FragmentActivity activity) {
        return (PromptDialog) super.show(activity);
    }

    /**
     * The listener is read at click time, so it may be set before or after show.
     */
    public PromptDialog clickLeft(AbsDialog.LeftBtnListener listener) {
        mBtnLListener = listener;
        return this;
    }

    public PromptDialog clickRight(AbsDialog.LeftBtnListener listener) {
        mBtnRListener = listener;
        return this;
    }
}

package com.tt.miniapp.game.health.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The game-health dialogs' base: a dialog fragment whose "key_close_setting" argument says how it
 * may close (bit 0x1 a tap outside, bit 0x2 the back key, bit 0x4 a close button), shown on an
 * activity, telling a listener when it is dismissed.
 */
public class AbsDialog extends DialogFragment implements View.OnClickListener {

    public interface LeftBtnListener {
        void onLeftBtnClick(AbsDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    protected byte mCloseSetting;
    private OnDismissListener mOnDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mCloseSetting = args.getByte("key_close_setting", (byte) 0);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setCancelable((mCloseSetting & 0x2) != 0);
        dialog.setCanceledOnTouchOutside((mCloseSetting & 0x1) != 0);
        return dialog;
    }

    @Override
    public void onClick(View v) {
    }

    public AbsDialog show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
        return this;
    }

    public AbsDialog runOnDismiss(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    /**
     * True when the dialog can no longer be worked on: no longer added to its activity, or, when
     * checkShowing, its window is not showing.
     */
    public boolean invalidState(boolean checkShowing) {
        if (!isAdded() || isDetached() || isRemoving()) {
            return true;
        }
        Dialog dialog = getDialog();
        return checkShowing && (dialog == null || !dialog.isShowing());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }
}

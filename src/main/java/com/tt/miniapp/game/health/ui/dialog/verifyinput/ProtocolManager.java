package com.tt.miniapp.game.health.ui.dialog.verifyinput;

import android.view.View;
import android.widget.CheckBox;

import com.welsato.android.h.parent.R;

/**
 * The agreement to the real-name protocol: a check box that the submission needs.
 */
class ProtocolManager {
    private final VerifyInputDialog mDialog;
    private final CheckBox mAgree;

    ProtocolManager(VerifyInputDialog dialog, View root) {
        mDialog = dialog;
        mAgree = root.findViewById(R.id.cb_protocol);
        mAgree.setOnCheckedChangeListener((button, checked) -> dialog.onValidStateChanged());
    }

    boolean isAgreed() {
        return mAgree.isChecked();
    }

    /** True, with a toast, while the protocol is not agreed to. */
    boolean checkInvalid() {
        if (isAgreed()) {
            return false;
        }
        mDialog.showToast(mDialog.getString(R.string.microapp_g_health_vi_protocol_unchecked));
        return true;
    }
}

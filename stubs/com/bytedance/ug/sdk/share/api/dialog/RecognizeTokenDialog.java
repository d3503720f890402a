// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the dialog shown for a share token found in copied text; it tells its
// listener which part was tapped and when it closes.
package com.bytedance.ug.sdk.share.api.dialog;

import com.bytedance.ug.sdk.share.api.entity.RecognizeDialogClickType;
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;

public interface RecognizeTokenDialog {
    void init(TokenInfoBean tokenInfo, DialogListener listener);

    void show();

    void dismiss();

    boolean isShowing();

    interface DialogListener {
        void onClick(boolean dismissNow, RecognizeDialogClickType clickType, TokenInfoBean tokenInfo);

        void onDismiss();
    }
}

/*
 * Shows a dialog for a recognized share token and turns the user's answer into reports and
 * navigation. The constructor wires a listener into the dialog. On a click, the listener sets
 * resultHandled, may dismiss, and notifies ShareConfigManager. It then reports the action as
 * submit, close or other, and opens the detail or sharer URL when one is present. A dismissal with
 * no earlier click is reported as cancel. show() lets ShareConfigManager stop the dialog from
 * showing, but it reports the show either way.
 */
package com.bytedance.ug.sdk.share.impl.ui.recognize;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.dialog.RecognizeTokenDialog;
import com.bytedance.ug.sdk.share.api.entity.RecognizeDialogClickType;
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;
import com.bytedance.ug.sdk.share.impl.config.ShareConfigManager;
import com.bytedance.ug.sdk.share.impl.event.ShareEventHelper;

import java.lang.ref.WeakReference;

public class RecognizeDialogController {
    public WeakReference<Activity> activityRef;
    public TokenInfoBean tokenInfo;

    public RecognizeTokenDialog dialog;
    public boolean resultHandled;
    private RecognizeTokenDialog.DialogListener dialogListener;

    public RecognizeDialogController(Activity activity, TokenInfoBean info, RecognizeTokenDialog tokenDialog) {
        this.dialog = tokenDialog;
        this.tokenInfo = info;
        this.activityRef = new WeakReference<>(activity);

        this.dialogListener = new RecognizeTokenDialog.DialogListener() {
            @Override
            public void onClick(boolean dismissNow, RecognizeDialogClickType clickType, TokenInfoBean tokenInfoBean) {
                // Set before dismissing, so an onDismiss that follows a click does not report a
                // cancel.
                resultHandled = true;
                if (dismissNow) {
                    dismiss();
                }
                ShareConfigManager.getInstance().onRecognizeDialogClick(dialog, clickType, tokenInfo);

                // url stays null for close and other clicks, and for detail clicks without the
                // needed info, so only the two detail types can navigate.
                String url = null;
                //点击详情的时候跳转到详情页
                if (clickType == RecognizeDialogClickType.CLICK_TYPE_DETAIL) {
                    //口令详情页
                    if (tokenInfo != null) {
                        url = tokenInfo.getOpenUrl();
                    }

                    ShareEventHelper.reportRecognizeDialogAction(tokenInfo, "submit");
                }
                //点击用户的时候跳转到用户详情
                else if (clickType == RecognizeDialogClickType.CLICK_TYPE_USER_DETAIL) {
                    //用户详情页
                    if (tokenInfo != null && tokenInfo.getShareUserInfo() != null){
                        url = tokenInfo.getShareUserInfo().getSourceOpenUrl();
                    }

                    ShareEventHelper.reportRecognizeDialogAction(tokenInfo, "submit");
                }
                // 点击关闭的时候只进行关闭的上报
                else if (clickType == RecognizeDialogClickType.CLICK_TYPE_CLOSE){
                    ShareEventHelper.reportRecognizeDialogAction(tokenInfo, "close");
                }
                // 其他情况只进行上报
                else {
                    ShareEventHelper.reportRecognizeDialogAction(tokenInfo, "other");
                }

                // A null or empty url opens nothing; the activity is read again because it may
                // have been collected while the dialog was open.
                if (!TextUtils.isEmpty(url)) {
                    Activity activity = activityRef.get();
                    if (activity != null) {
                        ShareConfigManager.getInstance().openUrl(activity, url);
                    }
                }

            }

            @Override
            public void onDismiss() {
                // 上报主动取消
                if (tokenInfo != null && !resultHandled) {
                    ShareEventHelper.reportRecognizeDialogAction(tokenInfo, "cancel");
                    ShareConfigManager.getInstance().onRecognizeDialogDismiss(dialog, tokenInfo);
                }
            }
        };
        // With a null dialog the listener is never attached, and show and dismiss do nothing with
        // it.
        if (this.dialog != null) {
            this.dialog.init(this.tokenInfo, this.dialogListener);
        }
    }

    /**
     * Returns early when the activity is gone or finishing, or when the dialog is not showing;
     * exceptions from dismiss are swallowed.
     */
    public void dismiss() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final RecognizeTokenDialog oldDialog = dialog;
        if (oldDialog == null || !oldDialog.isShowing()) {
            return;
        }
        try {
            oldDialog.dismiss();
        } catch (Throwable ignored) {
        }
    }

    public void show() {

        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final RecognizeTokenDialog oldDialog = dialog;
        // When interceptRecognizeDialogShow returns true the dialog is not shown, yet the show
        // report and onRecognizeDialogShow still run, even for a null dialog.
        if (oldDialog != null && !ShareConfigManager.getInstance().interceptRecognizeDialogShow(oldDialog)) {
            oldDialog.show();
        }
        ShareEventHelper.reportRecognizeDialogShow(tokenInfo);
        ShareConfigManager.getInstance().onRecognizeDialogShow(oldDialog, tokenInfo);
    }
}

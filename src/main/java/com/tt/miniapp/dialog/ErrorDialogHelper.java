package com.tt.miniapp.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.errorcode.ErrorCode;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;

/**
 * Tells the user that a mini-app could not start, with the error's code.
 */
public class ErrorDialogHelper {
    private ErrorDialogHelper() {
    }

    /** A launch that failed before the app's context existed; without an activity it toasts. */
    public static void showError(Activity activity, String code, String msg) {
        BdpLogger.e("ErrorDialogHelper", code, msg);
        show(activity, code, msg);
    }

    /** A start that failed, described by its code (ErrorCode.MAIN). */
    public static void showErrorDialog(Context context, String code) {
        String msg = null;
        for (ErrorCode.MAIN error : ErrorCode.MAIN.values()) {
            if (error.getCode().equals(code)) {
                msg = error.getDesc();
            }
        }
        BdpLogger.e("ErrorDialogHelper", code, msg);
        show(context, code, msg);
    }

    /** The same, shown over the app's current screen. */
    public static void showErrorDialog(BdpAppContext appContext, String code) {
        showErrorDialog(appContext.getCurrentActivity(), code);
    }

    private static void show(Context context, String code, String msg) {
        final Context target = context != null ? context
                : BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
        final String text = (msg == null ? "" : msg + " ") + "(" + code + ")";
        BdpPool.runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(target, text, Toast.LENGTH_LONG).show();
            }
        });
    }
}

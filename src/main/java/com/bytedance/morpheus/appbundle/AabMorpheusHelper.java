/*
 * Both entry points ignore their arguments and write one log line through DeepLinkRouter, tagged
 * with the class's simple name prefixed by "morpheus-". No dialog is shown and no install is
 * queued.
 */
package com.bytedance.morpheus.appbundle;

import android.app.Activity;
import android.content.IntentSender;

import com.bytedance.mira.log.DeepLinkRouter;
import com.bytedance.morpheus.core.MorpheusState;

/**
 * aab 相关接口在 mira 环境下的空实现,只打印日志
 */
public class AabMorpheusHelper {

    private static final String LOG_TAG = "morpheus-" + AabMorpheusHelper.class.getSimpleName();

    /**
     * Always returns false, so callers see the confirmation dialog as not started; the declared
     * SendIntentException is never thrown here.
     */
    public static boolean startConfirmationDialogForResult(MorpheusState morpheusState,
                                                           final Activity activity,
                                                           int requestCode)
            throws IntentSender.SendIntentException {
        DeepLinkRouter.log(LOG_TAG, "AabMorpheusHelper.startConfirmationDialogForResult is invalid in mira env");
        return false;
    }

    public static void deferredInstall(String packageName) {
        DeepLinkRouter.log(LOG_TAG, "AabMorpheusHelper.deferredInstall is invalid in mira env");
    }

}

package com.tt.miniapphost.util;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import com.bytedance.bdp.bdpbase.util.ProcessUtil;
import com.tt.miniapphost.ipc.callback.IpcResultHandler;

/**
 * Helpers for the activities that the host process opens for a mini-app.
 */
public class HostActivityUtils {
    /**
     * The extra under which a request's ResultReceiver travels to the activity that answers it.
     */
    public static final String EXTRA_IPC_RESULT_RECEIVER = "ipc_result_receiver";

    private HostActivityUtils() {
    }

    /** Whether this is the host's main process (where the mini-apps run here). */
    public static boolean isMainProcess(Context context) {
        return ProcessUtil.isMainProcess(context);
    }

    /** Whether a screen of this process is visible to the user. */
    public static boolean isVisible(Context context) {
        android.app.ActivityManager.RunningAppProcessInfo info = new android.app.ActivityManager.RunningAppProcessInfo();
        android.app.ActivityManager.getMyMemoryState(info);
        return info.importance <= android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /** A container screen went away; the app's context (null after a failed start) was dropped with it. */
    public static void onContainerDestroy(com.bytedance.bdp.appbase.context.BdpAppContext appContext,
                                          android.app.Activity activity) {
        com.bytedance.bdp.appbase.base.log.BdpLogger.i("HostActivityUtils", "container destroyed", activity,
                appContext == null ? null : appContext.getUniqueId());
    }

    /**
     * The handler that answers the request which opened this activity, or null when the intent
     * brought no receiver.
     */
    public static IpcResultHandler getIpcResultHandler(Intent intent) {
        if (intent == null) {
            return null;
        }
        ResultReceiver receiver = intent.getParcelableExtra(EXTRA_IPC_RESULT_RECEIVER);
        return receiver != null ? new IpcResultHandler(receiver) : null;
    }
}

package com.android.ttcjpaysdk.paymanager.helper;

import android.app.Activity;
import com.android.ttcjpaysdk.base.PayConfig;
import java.util.Map;

/**
 * The state that the pay-manager flows share, and the notice to the host when one is left.
 */
public class PayManagerHelper {
    /** Where the current flow was opened from; 1002 is a flow that its host closes itself. */
    public static int sourceType;

    /**
     * Tells the host that the flow ended: code 0 when it succeeded, else 104 (cancelled), with the
     * given info.
     */
    public static void notifyExit(Activity activity, boolean isSuccess, int sourceType, String info,
                                  boolean closeAll, Map<String, String> extra) {
        PayConfig.getInstance().setResultCode(isSuccess ? 0 : 104).setResultInfo(extra).onPayFinished();
    }
}

// Stand-in for the QQ open SDK (com.tencent.tauth, not served; QQ's sign-in and share service, not rebuilt).
// A share opens QQ's share screen (package com.tencent.mobileqq) with the request's bundle as extras, for a
// result; QQ's answer comes back through onActivityResultData, to the listener that the request was made
// with: RESULT_OK completes with the answer's extras, RESULT_CANCELED cancels, anything else is an error. Without QQ installed a share answers an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONObject;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;

    private final String appId;
    private static volatile IUiListener pending;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        open(activity, "shareToQQ", params, REQUEST_QQ_SHARE, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        open(activity, "shareToQzone", params, REQUEST_QZONE_SHARE, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        open(activity, "publishToQzone", params, REQUEST_QZONE_SHARE, listener);
    }

    private void open(Activity activity, String action, Bundle params, int requestCode, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            listener.onError(new UiError(-6, "QQ is not installed", ""));
            return;
        }
        Intent intent = new Intent(QQ_PACKAGE + "." + action).setPackage(QQ_PACKAGE)
                .putExtras(params).putExtra("appId", appId);
        pending = listener;
        activity.startActivityForResult(intent, requestCode);
    }

    /** Hands QQ's answer to a share on to the listener; false when the result is not QQ's answer to this listener's request. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if ((requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) || listener == null || listener != pending) {
            return false;
        }
        pending = null;
        if (resultCode == Activity.RESULT_OK) {
            JSONObject answer = new JSONObject();
            Bundle extras = data == null ? null : data.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    try {
                        answer.put(key, String.valueOf(extras.get(key)));
                    } catch (org.json.JSONException ignored) {
                    }
                }
            }
            listener.onComplete(answer);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(resultCode, data == null ? "" : String.valueOf(data.getStringExtra("error_message")),
                    data == null ? "" : String.valueOf(data.getStringExtra("error_detail"))));
        }
        return true;
    }
}

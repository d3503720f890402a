/*
 * Fetches the share strategy from the init endpoint, parses the response envelope and posts the
 * outcome to the main looper for the callback. On success it also stores the token regex and the
 * panel list, re-serialised to JSON, in ShareSettings. Any exception becomes onError(-1,
 * "exception") plus an error report through ShareConfigManager.
 */
package com.bytedance.ug.sdk.share.impl.network.request;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.impl.config.ShareConfigManager;
import com.bytedance.ug.sdk.share.impl.network.model.InitShareResponse;
import com.bytedance.ug.sdk.share.impl.network.utils.ShareUrlBuilder;
import com.bytedance.ug.sdk.share.impl.settings.ShareSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class InitShareTask implements Runnable{

    public InitCallback callback;

    public InitShareTask(InitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // A new handler is made on each run, bound to the main looper. Every callback, including
        // the one from the catch block, therefore runs on the main thread whatever thread executes
        // run().
        final Handler handler = new Handler(Looper.getMainLooper());
        try {
            String url = ShareUrlBuilder.buildUrl("/share_strategy/v2/init/");
            url = ShareUrlBuilder.signUrl(url);

            String jsonStr = ShareConfigManager.getInstance().requestBody(20480, url);

            final JSONObject jsonObject = new JSONObject(jsonStr);
            final String data = jsonObject.optString("data");
            // The data payload is parsed before the envelope is checked, so a malformed payload
            // throws and lands in the catch block even when err_no already reports an error.
            final InitShareResponse response = new GsonBuilder().create().fromJson(data, InitShareResponse.class);
            // A missing err_no defaults to -1, which fails the check below, and a missing err_tips
            // defaults to "unknown".
            final int errNo = jsonObject.optInt("err_no", -1);
            final String errTips = jsonObject.optString("err_tips", "unknown");

            // A non-zero err_no and an empty data field are both errors. For example, err_no 0
            // with empty data still calls onError(0, errTips).
            if (TextUtils.isEmpty(data) || errNo != 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(errNo, errTips);
                        }
                    }
                });

            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                });

                // These writes happen on the running thread after the success post is queued, so
                // onSuccess may run before ShareSettings holds the new values.
                if (response != null) {
                    if (response.getTokenRegex() != null) {
                        ShareSettings.getInstance().setTokenRegex(response.getTokenRegex());
                    }

                    if (response.getPanelList() != null) {
                        String json = new Gson().toJson(response.getPanelList());
                        ShareSettings.getInstance().setPanelJson(json);
                    }
                }
            }
        } catch (Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(-1, "exception");
                    }
                }
            });
            ShareConfigManager.getInstance().reportError(e);
        }
    }

    /**
     * Both methods are invoked through the main-looper handler created in run(), never directly on
     * the thread that runs the task.
     */
    public interface InitCallback {
        void onSuccess(InitShareResponse initResponse);
        void onError(int errorCode, String errorTips);
    }
}

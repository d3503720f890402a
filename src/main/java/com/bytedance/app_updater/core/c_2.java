package com.bytedance.app_updater.core;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.app_updater.UpdaterConfig;
import com.bytedance.app_updater.model.CheckRequest;
import com.bytedance.app_updater.model.DialogProvider;
import com.bytedance.app_updater.model.UpdateInfo;
import com.bytedance.app_updater.model.a_2;

/**
 * The check for a new version: the host's executor a() sends the config's check request, the
 * config's notifier reads the answer and its progress listener judges it; the dialog provider is
 * told the result on the main thread (a failure of the request as onCheckError), then
 * onCheckFinish.
 */
public abstract class c_2 extends UpdateRunnable {

    public abstract String a(a_2 request);

    @Override
    public void run() {
        UpdaterConfig config = updaterConfig;
        DialogProvider handler = config.getDialogProvider();
        Handler main = new Handler(Looper.getMainLooper());
        try {
            CheckRequest check = config.getCheckRequest();
            String answer = a(new a_2("GET", check.getUrl(), check.getParams()));
            UpdateInfo info = config.getNotifier() == null ? null : config.getNotifier().parseUpdateInfo(answer);
            boolean needed = info != null
                    && (config.getProgressListener() == null || config.getProgressListener().isUpdateRequired(info));
            if (handler != null) {
                main.post(() -> {
                    if (needed) {
                        handler.onUpdateFound(info, config);
                    } else {
                        handler.onNoUpdate();
                    }
                });
            }
        } catch (Exception e) {
            RuntimeException error = e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            if (handler != null) {
                main.post(() -> handler.onCheckError(error));
            }
        }
        if (handler != null) {
            main.post(handler::onCheckFinish);
        }
    }
}

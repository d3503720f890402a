package com.bytedance.bdp.serviceapi.defaults.ui;

import android.app.Activity;
import android.content.Context;
import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowActionSheetCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowModalCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomUiConfig;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpModalConfig;

/**
 * The host's base UI: toasts, modals and action sheets shown for a mini-app, and the look it gives
 * mini-app dialogs.
 */
public interface BdpHostBaseUIService extends IBdpService {
    void showToast(Context context, String params, String title, long duration, String icon);

    void hideToast();

    void showModal(Activity activity, BdpModalConfig modalConfig, BdpShowModalCallback callback);

    void showActionSheet(Activity activity, String params, String[] items, BdpShowActionSheetCallback callback);

    BdpCustomUiConfig getHostCustomUiConfig();
}

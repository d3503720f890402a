package com.tt.miniapphost.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService;
import com.tt.miniapphost.entity.DisableStateEntity;

/**
 * Starts the container screens, and tells the user that a kind of mini-app is switched off: its
 * hint page in the host's web view, else its hint message.
 */
public class DisablePageHelper {
    private DisablePageHelper() {
    }

    public static void startWithIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void showDisablePage(Context context, DisableStateEntity entity) {
        if (!TextUtils.isEmpty(entity.getHintUrl())) {
            BdpManager.getInst().getService(BdpRouterService.class)
                    .jumpToWebView(context, entity.getHintUrl(), "", false);
        } else {
            Toast.makeText(context, entity.getHintMessage(), Toast.LENGTH_LONG).show();
        }
    }
}

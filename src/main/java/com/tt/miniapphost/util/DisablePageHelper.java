package com.tt.miniapphost.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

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

    /** Where a base bundle (the JS SDK) that was downloaded for debugging is kept. */
    public static File getBaseBundleDir(Context context) {
        return new File(context.getFilesDir(), "bdp/basebundle");
    }

    /** The framework's data (launch cache, base bundle, plug-in cache), under the app's files. */
    public static File getDataDir(Context context) {
        return new File(context.getFilesDir(), "bdp");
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

    /** A version such as "1.2.3" as its three parts; missing or empty parts are "0". */
    public static String[] normalizeVersion(String version) {
        String[] parts = {"0", "0", "0"};
        if (!TextUtils.isEmpty(version)) {
            String[] given = version.split("\\.");
            for (int i = 0; i < 3 && i < given.length; i++) {
                if (!TextUtils.isEmpty(given[i])) {
                    parts[i] = given[i];
                }
            }
        }
        return parts;
    }

    /** Three version parts as one number that compares as the versions do (each part below 10000). */
    public static long toVersionCode(String[] parts) {
        long code = 0;
        for (int i = 0; i < 3; i++) {
            long part = 0;
            if (i < parts.length) {
                try {
                    part = Long.parseLong(parts[i].trim());
                } catch (NumberFormatException e) {
                    part = 0;
                }
            }
            code = code * 10000 + part;
        }
        return code;
    }
}

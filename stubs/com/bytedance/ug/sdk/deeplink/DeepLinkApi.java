// Stand-in for the deep-link SDK's entry point (com.bytedance.ug.sdk.deeplink, not served). The
// SDK's own servers (link attribution, fission and invitation codes, store referrers) can't be had,
// so those calls only log. What runs on the device is kept: an intent whose data is an https link to
// one of the host's app-link hosts is handed to the host's app-link callback (a link of the host's
// own schemes is the host's to route, not the SDK's); checkScheme hands clipboard text that is a
// link of the host's schemes or app-link hosts to the host's clipboard handler.
package com.bytedance.ug.sdk.deeplink;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public final class DeepLinkApi {
    private static volatile DeepLinkDependAbility ability;

    private DeepLinkApi() {
    }

    public static void init(DeepLinkDependAbility dependAbility) {
        ability = dependAbility;
    }

    public static void allowClearCacheWhenEnterBackground() {
    }

    public static void referrerAndUploadForHuaWeiAsync(Context context, boolean upload) {
        log("referrer upload needs the store's service; skipped");
    }

    /** Hands a link from the intent's data to the app-link callback when it is one of the host's app links. */
    public static boolean parseIntent(Intent intent) {
        DeepLinkDependAbility a = ability;
        if (a == null || intent == null || intent.getData() == null || a.callBackForAppLink == null) {
            return false;
        }
        return isAppLink(a, intent.getData()) && a.callBackForAppLink.dealWithSchema(intent.getData().toString());
    }

    public static boolean parseNewIntent(Intent intent) {
        return parseIntent(intent);
    }

    /** Looks at the clipboard once and hands a link of the host's to its clipboard handler. */
    public static void checkScheme() {
        DeepLinkDependAbility a = ability;
        if (a == null || a.application == null || a.depend == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) a.application.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString().trim();
        if (isHostLink(a, text)) {
            a.depend.dealWithClipboard(true, text);
        }
    }

    public static void checkFission(String token, String schema) {
        log("fission check needs the SDK's server; skipped for " + schema);
    }

    public static void obtainInvitationCode(String token) {
        log("invitation code needs the SDK's server; skipped");
    }

    private static boolean isHostLink(DeepLinkDependAbility a, String link) {
        Uri uri = Uri.parse(link);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        List<String> schemes = a.depend == null ? null : a.depend.getSchemeList();
        if (schemes != null && schemes.contains(scheme)) {
            return true;
        }
        return isAppLink(a, uri);
    }

    private static boolean isAppLink(DeepLinkDependAbility a, Uri uri) {
        List<String> hosts = a.callBackForAppLink == null ? null : a.callBackForAppLink.getHostList();
        return "https".equals(uri.getScheme()) && hosts != null && uri.getHost() != null && hosts.contains(uri.getHost());
    }

    private static void log(String msg) {
        DeepLinkDependAbility a = ability;
        if (a != null && a.depend != null) {
            a.depend.logD("DeepLinkApi", msg);
        }
    }
}

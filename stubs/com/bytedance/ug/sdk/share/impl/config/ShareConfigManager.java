// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the host's channel names, icons and
// settings. No host configuration is given here: the channels keep their own names and icons (a channel
// plug-in's, where it has one),
// and no share info is asked of a server; there is no QQ app id and no host activity. A request's body is
// read over HTTP from the URL it is given.
package com.bytedance.ug.sdk.share.impl.config;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.ug.sdk.share.api.dialog.RecognizeTokenDialog;
import com.bytedance.ug.sdk.share.api.entity.RecognizeDialogClickType;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.channel.ShareChannelHandlers;
import com.bytedance.ug.sdk.share.impl.manager.ShareContext;
import com.bytedance.ug.sdk.share.impl.share.action.TokenShareHelper;
import com.bytedance.ug.sdk.share.impl.share.channel.ShareChannelProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ShareConfigManager {
    private static final ShareConfigManager INSTANCE = new ShareConfigManager();

    public static ShareConfigManager getInstance() {
        return INSTANCE;
    }

    public String getChannelName(ShareChannelType type) {
        ShareChannelProvider provider = ShareChannelHandlers.provider(ShareContext.getInstance().getContext(), type);
        return provider == null ? null : provider.getChannelName();
    }

    public int getChannelIconResId(ShareChannelType type) {
        ShareChannelProvider provider = ShareChannelHandlers.provider(ShareContext.getInstance().getContext(), type);
        return provider == null ? 0 : provider.getChannelIcon();
    }

    public boolean isShareInfoRequestEnabled() {
        return false;
    }

    public String getQqAppId() {
        return null;
    }

    public Activity getTopActivity() {
        return null;
    }

    /** An image-token share: the token goes out as a token share does. */
    public boolean shareImageToken(Context context, ShareContent content) {
        return TokenShareHelper.getInstance().share(context, content.getShareChanelType(), content);
    }

    /** The body of a GET on url, at most maxLength bytes. */
    public String requestBody(int maxLength, String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && out.size() < maxLength && (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, Math.min(n, maxLength - out.size()));
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    public void reportError(Throwable e) {
        Log.e("ShareSdk", "share request failed", e);
    }

    /** Opens a token's page: a view of its URL. */
    public void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        } catch (RuntimeException e) {
            Log.e("ShareSdk", "no page for " + url, e);
        }
    }

    public boolean interceptRecognizeDialogShow(RecognizeTokenDialog dialog) {
        return false;
    }

    public void onRecognizeDialogShow(RecognizeTokenDialog dialog, TokenInfoBean tokenInfo) {
    }

    public void onRecognizeDialogClick(RecognizeTokenDialog dialog, RecognizeDialogClickType clickType, TokenInfoBean tokenInfo) {
    }

    public void onRecognizeDialogDismiss(RecognizeTokenDialog dialog, TokenInfoBean tokenInfo) {
    }
}

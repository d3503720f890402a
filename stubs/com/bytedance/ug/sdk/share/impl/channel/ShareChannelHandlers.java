// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the channels' senders. Copy link puts
// the link on the clipboard; SMS opens the messaging app with the title and link; the system
// channel opens the system share sheet. The other channels need apps and SDKs (WeChat, QQ) that
// are not here, so they have no sender.
package com.bytedance.ug.sdk.share.impl.channel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.channel.base.ShareChannelHandler;

public final class ShareChannelHandlers {
    public static ShareChannelHandler find(final Context context, ShareChannelType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case COPY_LINK:
                return content -> {
                    if (TextUtils.isEmpty(content.getTargetUrl())) {
                        return false;
                    }
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(content.getTitle(), content.getTargetUrl()));
                    return true;
                };
            case SMS:
                return content -> start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                        .putExtra("sms_body", text(content)));
            case SYSTEM:
                return content -> start(context, Intent.createChooser(new Intent(Intent.ACTION_SEND)
                        .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text(content)), content.getTitle()));
            default:
                return null;
        }
    }

    private static String text(ShareContent content) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[] {content.getTitle(), content.getText(), content.getTargetUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : " ").append(part);
            }
        }
        return text.toString();
    }

    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}

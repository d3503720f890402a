// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the channels' senders. Copy link puts
// the link on the clipboard; SMS opens the messaging app with the title and link; the system
// channel opens the system share sheet; QQ and Qzone share through their channel plug-ins (the
// providers of channel/qqchannels). WeChat needs an app and SDK that are not here, so it has no sender.
package com.bytedance.ug.sdk.share.impl.channel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.channel.qqchannels.QqChannelProvider;
import com.bytedance.ug.sdk.share.channel.qqchannels.QzoneChannelProvider;
import com.bytedance.ug.sdk.share.impl.channel.base.ShareChannelHandler;
import com.bytedance.ug.sdk.share.impl.share.channel.ShareChannelProvider;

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
                ShareChannelProvider provider = provider(context, type);
                return provider == null ? null : content -> provider.getChannel(context).share(content);
        }
    }

    /** The channel plug-in of a channel, or null. */
    public static ShareChannelProvider provider(Context context, ShareChannelType type) {
        if (context == null || type == null) {
            return null;
        }
        switch (type) {
            case QQ:
                return new QqChannelProvider(context);
            case QZONE:
                return new QzoneChannelProvider(context);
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

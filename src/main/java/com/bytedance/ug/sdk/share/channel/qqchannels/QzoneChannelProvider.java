/*
 * Describes the Qzone share channel to the framework: a new QzoneChannel per request, a new
 * QzoneResultHandler for activity results, and the Qzone label and icon. Filtering and the
 * reported package name both use the QQ package, the same one the QQ channel uses.
 */
package com.bytedance.ug.sdk.share.channel.qqchannels;

import android.content.Context;

import com.bytedance.ug.sdk.share.impl.share.channel.ShareChannel;
import com.bytedance.ug.sdk.share.impl.share.channel.ShareChannelHandler;
import com.bytedance.ug.sdk.share.impl.share.channel.ShareChannelProvider;
import com.bytedance.ug.sdk.share.impl.utils.AppUtils;
import com.welsato.android.h.parent.R;

public class QzoneChannelProvider implements ShareChannelProvider {

    /**
     * Used only for the channel name lookup; getChannel uses its own argument.
     */
    private Context mContext;

    public QzoneChannelProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public ShareChannel getChannel(Context ctx) {
        return new QzoneChannel(ctx);
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_qzone_share);
    }

    @Override
    public ShareChannelHandler getChannelHandler() {
        return new QzoneResultHandler();
    }

    @Override
    public boolean needFiltered() {
        // Hidden when QQ is absent; this literal matches the one getPackageName returns.
        return !AppUtils.isAppInstalled("com.tencent.mobileqq");
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_qzone;
    }

    @Override
    public String getPackageName() {
        return "com.tencent.mobileqq";
    }
}

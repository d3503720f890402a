// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): a panel item that shares through one channel
// (WeChat, Moments, QQ, ...); a click hands the content to that channel.
package com.bytedance.ug.sdk.share.impl.model;

import android.content.Context;
import android.view.View;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;

public class c_2 implements com.bytedance.ug.sdk.share.api.panel.a_2 {
    private final ShareChannelType channelType;

    public c_2(ShareChannelType channelType) {
        this.channelType = channelType;
    }

    public ShareChannelType getChannelType() {
        return channelType;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public String b() {
        return channelType.name();
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public String d() {
        return channelType.name();
    }

    @Override
    public com.bytedance.ug.sdk.share.api.panel.c_2 e() {
        return channelType;
    }

    @Override
    public void a(Context context, View itemView, ShareContent content) {
        content.setShareChannelType(channelType);
        com.bytedance.ug.sdk.share.a_2.a(new com.bytedance.ug.sdk.share.api.panel.a.a_2.a_3(
                context instanceof android.app.Activity ? (android.app.Activity) context : null).a(content).a());
    }
}

// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the permission handler.
package com.bytedance.ug.sdk.share.api.a;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ug.sdk.share.api.callback.i;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface j {
    boolean a(Context context, String permission);

    void a(Activity activity, String[] permissions, ShareContent content, i callback);
}

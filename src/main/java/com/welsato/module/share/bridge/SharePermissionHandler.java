/*
 * Passes permission checks and requests to the helper returned by d_2.a() in the app permission
 * package. For requests it wraps the result in a listener that forwards a grant or a denial to the
 * SDK's callback.
 */
package com.welsato.module.share.bridge;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ug.sdk.share.api.a.j;
import com.bytedance.ug.sdk.share.api.callback.i;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public class SharePermissionHandler implements j {

    @Override
    public boolean a(Context context, String permission) {
        return com.ss.android.common.app.permission.d_2.a().a(context, permission);
    }

    @Override
    public void a(Activity activity, String[] permissions, ShareContent content, i callback) {
        // content is not used; only activity and permissions reach the request.
        com.ss.android.common.app.permission.d_2.a().a(activity, permissions, new com.ss.android.common.app.permission.e() {
            @Override
            public void onGranted() {
                // callback may be null, and both grant and denial check it before forwarding.
                if (callback != null) {
                    callback.a();
                }
            }

            @Override
            public void onDenied(String permission) {
                // On denial only the single permission string given to the listener is forwarded.
                if (callback != null) {
                    callback.a(permission);
                }
            }
        });
    }
}

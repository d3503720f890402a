// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the host adapter: app id, device id, app settings, and a toast.
package com.bytedance.ug.sdk.share.api.a;

import android.content.Context;

import org.json.JSONObject;

public interface a_2 {
    String a();

    String b();

    JSONObject c();

    void a(Context context, String message);
}

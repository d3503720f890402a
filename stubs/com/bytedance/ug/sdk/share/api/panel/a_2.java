// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): one item of a share panel: its sort order (a),
// title (b), icon (c), key (d), channel type (e), and what a click on it does.
package com.bytedance.ug.sdk.share.api.panel;

import android.content.Context;
import android.view.View;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface a_2 {
    int a();

    String b();

    int c();

    String d();

    c_2 e();

    void a(Context context, View itemView, ShareContent content);
}

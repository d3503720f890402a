// Stand-in for the account SDK's short-named toast helper (com.bytedance.sdk.account.utils, the
// maker's, not served): a(context, resId) shows the string as a short toast.
package com.bytedance.sdk.account.utils;

import android.content.Context;
import android.widget.Toast;

public final class d {
    private d() {
    }

    public static void a(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}

// Stand-in for the camera tools library's toast (com.ss.android.ugc.tools): a plain Android toast.
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.widget.Toast;

public class CommonToast {
    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}

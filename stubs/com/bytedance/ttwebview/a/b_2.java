// Stand-in for the web SDK's WebView factory interface (com.bytedance.ttwebview).
package com.bytedance.ttwebview.a;

import android.content.Context;
import android.webkit.WebView;

public interface b_2 {
    WebView a(Context context);
}

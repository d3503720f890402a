/*
 * Builds a WebView for a context; preLoad marks views built ahead of use.
 */
package com.bytedance.bytewebview.factory;

import android.content.Context;
import android.webkit.WebView;

public interface WebViewSupplier {
	WebView create(Context context, boolean preLoad);
}

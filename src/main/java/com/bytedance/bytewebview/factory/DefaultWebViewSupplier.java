/*
 * Builds each WebView as an InnerWebView that fills its parent, and records in its monitor stats
 * whether it was made for preloading; the cache pool always passes true.
 */
package com.bytedance.bytewebview.factory;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bytedance.bytewebview.InnerWebView;
import com.bytedance.bytewebview.monitor.MonitorStatInfo;

public class DefaultWebViewSupplier implements WebViewSupplier {

	@Override
	public WebView create(Context context, boolean preLoad) {
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		InnerWebView webView = InnerWebView.newInstance(context);
		webView.setLayoutParams(layoutParams);
		MonitorStatInfo statInfo = webView.getStatInfo();
		// getStatInfo may return null, and then the preload flag is not recorded.
		if (statInfo != null) {
			statInfo.setPreload(preLoad);
		}
		return webView;
	}
}

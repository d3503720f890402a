/*
 * Loads a URL into a WebView through an implementation picked once by API level when the class
 * loads. From KitKat on, "javascript:" URLs go to evaluateJavascript. Other URLs, or a failed
 * evaluation, fall back to loadUrl. Older versions always call loadUrl. A null WebView is ignored
 * and exceptions are swallowed.
 */
package com.bytedance.bytewebview.js;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebView;

public class WebViewLoader {

	static LegacyWebViewLoader impl;

	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			impl = new ModernWebViewLoader();
		} else {
			impl = new LegacyWebViewLoader();
		}
	}

	private static class LegacyWebViewLoader {
		public void loadUrl(WebView webView, String url) {
			if (webView == null) {
				return;
			}
			try {
				webView.loadUrl(url);
			} catch (Throwable ignore) {
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private static class ModernWebViewLoader extends LegacyWebViewLoader {

		@Override
		public void loadUrl(WebView webView, String url) {
			if (webView == null) {
				return;
			}
			boolean evaluated = false;
			if (url != null && url.startsWith("javascript:")) {
				try {
					webView.evaluateJavascript(url, null);
					// Set only if evaluateJavascript returned without throwing; otherwise the same
					// URL is retried through loadUrl below.
					evaluated = true;
				} catch (Throwable throwable) {
					if (throwable instanceof IllegalStateException) {
					}
				}
			}
			if (!evaluated) {
				try {
					webView.loadUrl(url);
				} catch (Throwable ignore) {
				}
			}
		}
	}

	public static void loadUrl(WebView webView, String url) {
		impl.loadUrl(webView, url);
	}
}

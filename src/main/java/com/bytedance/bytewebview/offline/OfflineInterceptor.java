/*
 * Finds offline responses for WebView URLs through a process-wide singleton. setRule stores a
 * directory and patterns, and getLoader builds an a_2 loader from them on first use. intercept
 * asks that loader for the URL and returns null when disabled or on a miss.
 */
package com.bytedance.bytewebview.offline;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.bytewebview.config.WebViewConfig;
import com.bytedance.bytewebview.log.Logger2;
import com.bytedance.ies.a.a_2;

/**
 * 离线包拦截，通过{@link #setRule(OfflineRule)}设置离线资源目录和匹配规则
 */
public class OfflineInterceptor {

	private static class SingletonHolder {
		public static final OfflineInterceptor INSTANCE = new OfflineInterceptor();
	}

	public static OfflineInterceptor getInstance() {
		return SingletonHolder.INSTANCE;
	}

	private OfflineRule rule;
	private a_2 loader;
	private boolean enabled = true;

	/**
	 * 设置本地离线包规则
	 *
	 * @param rule 离线资源目录和匹配规则
	 */
	public void setRule(OfflineRule rule) {
		this.rule = rule;
	}

	public a_2 getLoader() {
		// Built only once: after a loader exists, later setRule calls do not change it. A rule
		// with null patterns or an empty directory leaves the loader null.
		if (loader == null && rule != null) {
			if (rule.patterns != null && !TextUtils.isEmpty(rule.directory)) {
				loader = a_2.a(rule.directory).a(rule.patterns).a(new GeckoUrlFilter()).a(true);
			}
		}
		return loader;
	}

	private OfflineInterceptor() {
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * 从离线包中查找url对应的资源，未开启或未命中时返回null
	 */
	public WebResourceResponse intercept(final String url) {
		// When disabled, returns null before any loader is built.
		if (!enabled) {
			if (WebViewConfig.getInstance().isDebug()) {
				Logger2.d("shouldInterceptRequest", "offlineEnable is false!");
			}
			return null;
		}
		WebResourceResponse response = null;
		String mimeType = null;

		a_2 local = getLoader();
		// An empty URL, or a missing loader, gives a null response.
		if (local != null && !TextUtils.isEmpty(url)) {
			response = local.b(url);
		}
		if (response != null) {
			mimeType = response.getMimeType();
		}
		// Logged on hits and misses alike; on a miss mimeType stays null.
		if (WebViewConfig.getInstance().isDebug()) {
			Logger2.d("shouldInterceptRequest", "[mimeType: " + mimeType + "] [url: " + url + "]");
		}

		return response;
	}
}

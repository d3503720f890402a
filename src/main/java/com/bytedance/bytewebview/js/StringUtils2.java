/*
 * Null or empty gives false. Otherwise the result is true only for strings starting with "http",
 * which also covers "https".
 */
package com.bytedance.bytewebview.js;

import android.text.TextUtils;

public class StringUtils2 {

	public static boolean isHttpUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		return url.startsWith("http") || url.startsWith("https");
	}
}

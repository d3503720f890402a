package com.bytedance.bytewebview.factory;

/**
 * WebViewCachePool keeps the first factory and size registered for a key and ignores later ones.
 */
public interface WebViewPoolApi {

	/**
	 * 注册WebView池
	 *
	 * @param key      池的标识
	 * @param factory  WebView的构造工厂
	 * @param maxCount WebView缓存数量
	 * @return 返回自身，方便链式调用
	 */
	WebViewPoolApi register(String key, WebViewSupplier factory, int maxCount);
}

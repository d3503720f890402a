/*
 * Holds a weakly referenced Context and a GeckoConfig, and builds the g object lazily on the first
 * updateChannels call. It then passes all configured channel names to that object. init must come
 * first, or updateChannels throws IllegalStateException. GeckoListenerAdapter receives this
 * manager's listener map when the object is built.
 */
package com.bytedance.bytewebview.offline;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bytewebview.log.Logger2;
import com.bytedance.ies.geckoclient.b.a_2;
import com.bytedance.ies.geckoclient.g;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class GeckoManager {

	private WeakReference<Context> contextRef;
	private g gecko;
	private GeckoConfig config;
	private ConcurrentHashMap<String, WeakReference<GeckoUpdateListener>> listeners = new ConcurrentHashMap<>();

	private GeckoManager() {
	}

	private static class SingletonHolder {
		public static final GeckoManager INSTANCE = new GeckoManager();
	}

	public static GeckoManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	private void checkInitialized() {
		if (config == null) {
			throw new IllegalStateException("must invoke initGeckoConfig first !!");
		}
	}

	/**
	 * Calling init again replaces the config, but a g object that was already built is kept and
	 * not rebuilt.
	 */
	public void init(Context context, GeckoConfig config) {
		this.contextRef = new WeakReference<>(context);
		this.config = config;
	}

	private void initGecko() {
		// If the context has been collected, nothing is built, and updateChannels then sends
		// nothing.
		Context context = contextRef == null ? null : contextRef.get();
		if (context != null && config != null) {
			try {
				g.a(context, config.rootDir, config.appVersion, config.deviceId);
				g.a_2 builder = g.a(context, config.accessKey, "bytewebview_gecko")
						.a(new GeckoListenerAdapter(listeners))
						.b(config.checkInterval.duration, config.checkInterval.unit)
						.a(config.timeout.duration, config.timeout.unit);
				builder.a(config.downloader);
				// The single channel is added only when non-empty. Each entry of channels is added
				// separately below.
				if (!TextUtils.isEmpty(config.channel)) {
					builder.a(config.channel);
				}
				if (config.channels != null) {
					for (String channel : config.channels) {
						builder.a(new a_2(channel));
					}
				}
				gecko = builder.a();
			} catch (Exception e) {
				Logger2.e("GeckoManager", "", e);
			}
		}

	}

	public void updateChannels() {
		checkInitialized();
		if (gecko == null) {
			initGecko();
		}
		// A null or empty channel set sends nothing.
		if (gecko != null && config != null && config.channels != null && config.channels.size() > 0) {

			String[] channels = new String[config.channels.size()];
			config.channels.toArray(channels);
			gecko.a(channels);
		}
	}
}

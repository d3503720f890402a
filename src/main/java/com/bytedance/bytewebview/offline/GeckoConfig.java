package com.bytedance.bytewebview.offline;

import com.bytedance.ies.geckoclient.c.b_2;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 使用gecker集成离线包更新等功能，
 * {@link GeckoManager#init(android.content.Context, GeckoConfig)},进行初始化配置
 */

public class GeckoConfig {

	/**
	 * 应用版本号，用于对离线包版本进行管理
	 */
	public String appVersion;

	/**
	 * 设备Id
	 */
	public String deviceId;

	/**
	 * Gecko离线包的根目录
	 */
	public String rootDir;

	/**
	 * 频道
	 */
	public Set<String> channels;

	/**
	 * AccessKey
	 */
	public String accessKey;

	/**
	 * 下载器
	 */
	public b_2 downloader;

	/**
	 * 检查更新的间隔，默认60秒，可以使用{@link TimeoutConfig}进行配置
	 */
	public TimeoutConfig checkInterval;

	/**
	 * 超时时间，默认60秒，可以使用{@link TimeoutConfig}进行配置
	 */
	public TimeoutConfig timeout;

	/**
	 * 注册的channel
	 */
	public String channel;

	/**
	 * Field values, including the channels set and TimeoutConfig objects, are shared with the
	 * builder, not copied.
	 */
	GeckoConfig(Builder builder) {
		this.appVersion = builder.appVersion;
		this.deviceId = builder.deviceId;
		this.rootDir = builder.rootDir;
		this.channels = builder.channels;
		this.accessKey = builder.accessKey;
		this.downloader = builder.downloader;
		this.checkInterval = builder.checkInterval;
		this.timeout = builder.timeout;
		this.channel = builder.channel;
	}

	/**
	 * downloader, checkInterval and timeout have no setters and are assigned through the public
	 * fields.
	 */
	public static class Builder {
		public String appVersion;
		public String deviceId;
		public String rootDir;
		public Set<String> channels;
		public String accessKey;
		public b_2 downloader;
		public TimeoutConfig checkInterval;
		public TimeoutConfig timeout;
		public String channel;

		/**
		 * 应用版本号，用于对离线包版本进行管理
		 *
		 * @param val 版本号
		 * @return builder
		 */
		public Builder setAppVersion(String val) {
			appVersion = val;
			return this;
		}

		/**
		 * 设备Id
		 *
		 * @param val 设备Id
		 * @return builder
		 */
		public Builder setDeviceId(String val) {
			deviceId = val;
			return this;
		}

		/**
		 * Gecko离线包的根目录
		 *
		 * @param val Gecko离线包的根目录
		 * @return builder
		 */
		public Builder setRootDir(String val) {
			rootDir = val;
			return this;
		}

		/**
		 * 频道
		 *
		 * @param val 频道
		 * @return builder
		 */
		public Builder setChannels(Set<String> val) {
			channels = val;
			return this;
		}

		/**
		 * AccessKey
		 *
		 * @param val AccessKey
		 * @return builder
		 */
		public Builder setAccessKey(String val) {
			accessKey = val;
			return this;
		}

		/**
		 * 注册的频道
		 *
		 * @param val 频道
		 * @return builder
		 */
		public Builder setChannel(String val) {
			// GeckoManager passes this single channel to the gecko builder as well as the channels
			// set.
			channel = val;
			return this;
		}

		/**
		 * Only checkInterval and timeout get defaults, 60 seconds each. All other fields may stay
		 * null. Building twice gives configs that share the same objects.
		 */
		public GeckoConfig build() {

			if (checkInterval == null) {
				// 默认60秒
				checkInterval = new TimeoutConfig(60, TimeUnit.SECONDS);
			}
			if (timeout == null) {
				// 默认60秒
				timeout = new TimeoutConfig(60, TimeUnit.SECONDS);
			}
			return new GeckoConfig(this);
		}
	}
}

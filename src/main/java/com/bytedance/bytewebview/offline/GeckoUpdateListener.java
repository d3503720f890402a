package com.bytedance.bytewebview.offline;

public interface GeckoUpdateListener {

	/**
	 * gecko 离线包下载成功
	 *
	 * @param channel 当前更新成功的 channel
	 */
	void onUpdateSuccess(String channel);

	/**
	 * gecko 离线包下载失败
	 *
	 * @param channel 当前更新失败的 channel
	 */
	void onUpdateFail(String channel);
}

/*
 * Creates one video player for a Flutter method call and replies with its texture id. It waits for
 * a foreground activity by re-posting itself to the main thread with growing delays. Once the
 * activity is there, it allocates a texture and an event channel named after the texture id. It
 * builds the player, picks its source from the call's "type" argument, and stores the player in
 * the shared map under that same id.
 */
package com.renvenia.eh_video_player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.TextureRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PlayerSetupTask implements Runnable {
	/**
	 * Eight delays, so at most eight retries spread over 0+10+20+40+80+160+320+640 = 1270 ms
	 * before the call fails with "no_activity".
	 */
	private static final int[] RETRY_DELAYS_MS = {0, 10, 20, 40, 80, 160, 320, 640};

	/**
	 * Bound to the main looper, so every retry runs on the main thread whatever thread called
	 * start.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Index into RETRY_DELAYS_MS; it is incremented on each post and never reset, so a task
	 * instance gets one retry budget.
	 */
	int retryCount = 0;

	private final MethodChannel.Result result;
	private final PluginRegistry.Registrar registrar;
	private final Map<Long, TtPlayerHolder> players;
	private final MethodCall call;

	public PlayerSetupTask(PluginRegistry.Registrar registrar, Map<Long, TtPlayerHolder> players,
	                       MethodCall call, MethodChannel.Result result) {
		this.registrar = registrar;
		this.players = players;
		this.result = result;
		this.call = call;
	}

	public void start() {
		// The first attempt runs synchronously on the caller's thread; only the retries are
		// posted.
		this.run();
	}

	private boolean readEnableBoe(MethodCall call) {
		return call.hasArgument("enableBOE") ? (boolean) call.argument("enableBOE") : false;
	}

	@Override
	public void run() {
		final String type = call.argument("type");

		if (type == null) {
			return;
		}

		// Example: with no activity and retryCount 7, this posts with 640 ms and sets the count to
		// 8; the next run with no activity falls to the error branch.
		if (registrar.activity() == null && retryCount < RETRY_DELAYS_MS.length) {
			// 初始化 PlayerHolder 必须要传 activity，所以 activity 获取失败后重试
			handler.postDelayed(this, RETRY_DELAYS_MS[retryCount++]);
			return;
		} else if (registrar.activity() == null) {
			result.error("no_activity", "video_player plugin try get activity exceed max retry limit", null);
			return;
		}

		final TextureRegistry textures = registrar.textures();

		if (textures == null) {
			result.error("no_activity", "video_player plugin requires a foreground activity", null);
			return;
		}

		final TextureRegistry.SurfaceTextureEntry textureEntry = textures.createSurfaceTexture();
		// The channel name carries the texture id (id 3 gives "videoPlayer/videoEvents3"), so each
		// player gets its own event stream.
		EventChannel eventChannel = new EventChannel(registrar.messenger(), "videoPlayer/videoEvents" + textureEntry.id());
		TtPlayerHolder player = new TtPlayerHolder(registrar.activity(), eventChannel, textureEntry);

		if (registrar.activity() instanceof LifecycleOwner) {
			LifecycleOwner owner = (LifecycleOwner) registrar.activity();

			// The observer only gets the texture id and the shared map, so it must find the player
			// by the key stored below.
			owner.getLifecycle().addObserver(new EhVideoPlayerPlugin.PlayerDisposeObserver(
					owner.getLifecycle(),
					textureEntry.id(),
					players
			));
		}

		switch (type) {
			case "asset":
				// Assets are looked up with a package only when a "package" argument is present.
				String assetLookupKey = call.argument("package") != null ?
						registrar.lookupKeyForAsset((String) call.argument("asset"), (String) call.argument("package")) :
						registrar.lookupKeyForAsset((String) call.argument("asset"));

				try {
					player.setAssetSource(assetLookupKey);
				} catch (IllegalArgumentException e) {
					// On a failed asset, the player is released and never added to the map, so no
					// id is returned.
					player.release();
					result.error("asset_error", e.getMessage(), null);
					return;
				}
				break;
			case "file":
				player.setLocalSource((String) call.argument("uri"));
				break;
			case "network":
				player.setDirectUrlSource((String) call.argument("uri"));
				break;
			case "toutiao":
				// 如果当前传了 videoId 或者没有初始化 URL 签名器，使用 videoId 播放，否则使用自定义 URL 签名器
				String videoId = call.argument("videoId");

				// The signer path is taken only when videoId is empty and a signer is set;
				// otherwise videoId is parsed as a video model.
				if (TextUtils.isEmpty(videoId) && EhVideoPlayerPlugin.urlSigner != null) {
					List<String> urls = call.argument("urls");

					player.setDirectUrlSource(EhVideoPlayerPlugin.urlSigner.sign(urls, call.argument("uri")));
				} else {
					player.setVideoModelSource(videoId, readEnableBoe(call));
				}

				break;
			case "videoModel":
				player.setVideoModelSource((String) call.argument("videoModel"), readEnableBoe(call));
				break;
		}

		players.put(textureEntry.id(), player);

		Map<String, Object> reply = new HashMap<>();
		reply.put("textureId", textureEntry.id());
		// This reports false whenever no source setter created an engine.
		reply.put("isSystemPlayer", player.isSystemPlayer());
		result.success(reply);
	}
}

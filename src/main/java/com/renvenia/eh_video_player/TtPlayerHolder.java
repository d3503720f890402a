/*
 * Wraps one video engine bound to one Flutter texture and one event channel. The first source
 * setter lazily creates the engine through the plugin's player factory, then wires in the texture
 * surface, the stream handler and the event listener. The control methods pass straight through to
 * that engine. The inner listener turns engine callbacks into map events on the event sink.
 * release tears all of this down once and marks the holder disposed, and the listener and
 * sendDispose check that mark.
 */
package com.renvenia.eh_video_player;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import io.flutter.plugin.common.EventChannel;
import io.flutter.view.TextureRegistry;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TtPlayerHolder {

    /**
     * TTVideoEngine 实现。
     */
    public TTVideoEngine engine;

    /**
     * Set when the Dart side listens and cleared on cancel. Every send checks it, so events raised
     * while nobody listens are dropped, not queued.
     */
    public EventChannel.EventSink eventSink;

    private Surface surface;

    private VideoModel videoModel;

    /**
     * Mirrors the value last passed to setLooping and is reported in the "completed" event.
     */
    public boolean looping = false;

    /**
     * 是否销毁。
     */
    public boolean disposed = false;

    /**
     * play and release cast this to Activity, so the holder must be built with an activity
     * context.
     */
    private Context context;

    private final EventChannel eventChannel;

    public final TextureRegistry.SurfaceTextureEntry textureEntry;

    TtPlayerHolder(Context context, EventChannel eventChannel, TextureRegistry.SurfaceTextureEntry textureEntry) {
        this.context = context;
        this.eventChannel = eventChannel;
        this.textureEntry = textureEntry;
    }

    /**
     * Only the first source creates the engine, passing that source string to the factory; later
     * setters reuse the same engine and setupPlayer runs once.
     */
    private void ensureEngine(String source) {
        if (engine != null) {
            return;
        }

        engine = EhVideoPlayerPlugin.getPlayerFactory().createEngine(context.getApplicationContext(), source);
        setupPlayer();
    }

    void setAssetSource(String asset) {
        ensureEngine(asset);

        AssetFileDescriptor asset_fd;

        try {
            // The IOException is rethrown as IllegalArgumentException, which the setup task
            // catches to release the holder and report "asset_error".
            asset_fd = context.getAssets().openFd(asset);
            engine.setDataSource(asset_fd.getFileDescriptor(), asset_fd.getStartOffset(), asset_fd.getDeclaredLength());
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to open asset " + asset, e);
        }
    }

    void setLocalSource(String path) {
        ensureEngine(path);

        engine.setLocalURL(path);
    }

    void setDirectUrlSource(String url) {
        ensureEngine(url);

        // The second argument is an MD5 of the URL, so the same URL always gives the same value.
        engine.setDirectUrlUseDataLoader(url, Md5Util.md5(url));
    }

    void setVideoModelSource(String videoModelJson, boolean isBoe) {
        ensureEngine(videoModelJson);
        VideoRef videoRef = new VideoRef();

        try {
            // Any failure here, from bad JSON to a factory error, is only printed; the caller gets
            // no error and the engine may be left without a data source.
            videoRef.extractFields(new JSONObject(videoModelJson));
            videoModel = new VideoModel();
            videoModel.setVideoRef(videoRef);
            engine.setVideoModel(videoModel);
            engine.setIntOption(400, isBoe ? 1 : 0);
            engine.setIntOption(7, 1);
            engine.setIntOption(5, 0);
            // The data source is chosen by the video id taken from the parsed JSON, not by the raw
            // string.
            engine.setDataSource(EhVideoPlayerPlugin.getDataSourceFactory().createDataSource(videoRef.mVideoId));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void setupPlayer() {
        eventChannel.setStreamHandler(
                new EventChannel.StreamHandler() {
                    @Override
                    public void onListen(Object o, EventChannel.EventSink sink) {
                        eventSink = sink;
                    }

                    @Override
                    public void onCancel(Object o) {
                        eventSink = null;
                    }
                }
        );

        // Frames go to the Flutter texture through this surface; release frees both the surface
        // and the texture.
        surface = new Surface(textureEntry.surfaceTexture());
        engine.setSurface(surface);

        // 设置视频播放监听器。
        engine.setListener(new VideoEventListener2());

        engine.setIntOption(160, 1);
        engine.setIntOption(161, 4194304);
    }

    void play() {
        Window window = ((Activity) context).getWindow();
        if (window != null) {
            // The keep-screen-on flag added here is cleared only in release, not in pause.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 防止屏幕锁定
        }
        engine.play();
    }

    void pause() {
        engine.pause();
    }

    void setLooping(boolean value) {
        engine.setLooping(value);
        looping = value;
    }

    void setVolume(double value) {
        // The value is clamped to 0..1, then scaled by the engine's maximum. For example, 1.5
        // becomes 1, and 0.5 with a maximum of 15 gives 7.5 on both channels.
        double volume = Math.max(0, Math.min(1, value));
        float maxVolume = engine.getMaxVolume();
        float newVolume = (float) volume * maxVolume;

        engine.setVolume(newVolume, newVolume);
    }

    void seekTo(int location, SeekCompletionListener listener) {
        engine.seekTo(location, listener);
    }

    void setPlaybackSpeed(float value) {
        PlaybackParams playerParams = new PlaybackParams();
        playerParams.setSpeed(value); // 设置倍速。
        engine.setPlaybackParams(playerParams);
    }

    void setMuted(boolean muted) {
        engine.setIsMute(muted);
    }

    void restartFrom(int position) {
        // State 0 is the one the listener reports as "stopped"; any other state is stopped first
        // so the new start time is applied on the following play.
        if (engine.getPlaybackState() != 0) {
            engine.stop();
        }

        engine.setStartTime(position);
        engine.play();
    }

    int getWatchedDuration() {
        return engine.getWatchedDuration();
    }

    void setResolution(int value) {
        // Values 0 to 5 map to the cases below; any other value keeps SuperHigh.
        Resolution resolution = Resolution.SuperHigh;

        switch(value) {
            case 0:
                resolution = Resolution.Standard;
                break;
            case 1:
                resolution = Resolution.High;
                break;
            case 2:
                resolution = Resolution.SuperHigh;
                break;
            case 3:
                resolution = Resolution.ExtremelyHigh;
                break;
            case 4:
                resolution = Resolution.FourK;
                break;
            case 5:
                resolution = Resolution.Auto;
                break;
        }

        engine.configResolution(resolution);
    }

    long getCurrentPosition() {
        return engine.getCurrentPlaybackTime();
    }

    /**
     * Called from onRenderStart, so duration and size are sent once frames are rendering.
     */
    public void sendInitialized() {
        if (eventSink != null) {
            Map<String, Object> event = new HashMap<>();
            event.put("event", "initialized");
            event.put("duration", engine.getDuration());
            event.put("width", engine.getVideoWidth());
            event.put("height", engine.getVideoHeight());
            eventSink.success(event);
        }
    }

    void release() {
        // The disposed flag makes release run once, and it is set only after the engine release is
        // requested.
        if (disposed) {
            return;
        }

        Window window = ((Activity) context).getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 取消防止屏幕锁定
        }

        textureEntry.release();
        eventChannel.setStreamHandler(null);
        if (surface != null) {
            surface.release();
        }

        if (engine != null) {
            engine.releaseAsync();
        }

        disposed = true;
    }

    void sendDispose() {
        // Nothing is sent after release, because release sets disposed.
        if (disposed) {
            return;
        }

        if (eventSink != null) {
            Map<String, Object> event = new HashMap<>();
            event.put("event", "dispose");
            eventSink.success(event);
        }
    }

    boolean isSystemPlayer() {
        TTVideoEngine videoEngine = engine;

        if (videoEngine != null) {
            return videoEngine.isSystemPlayer();
        }

        return false;
    }

    private class VideoEventListener2 extends VideoEngineListenerAdapter {
        /**
         * A value of -1 means no buffering update is waiting for the duration.
         */
        private int pendingBufferPercent = -1;

        @Override
        public void onPrepared(TTVideoEngine videoEngine) {
            super.onPrepared(videoEngine);

            // Only a positive pending percent is sent; a stored 0 is discarded.
            if (pendingBufferPercent > 0) {
                sendBufferingUpdate(pendingBufferPercent);

                pendingBufferPercent = -1;
            }
        }

        @Override
        public void onRenderStart(TTVideoEngine engine) {
            super.onRenderStart(engine);

            sendInitialized();
        }

        @Override
        public void onPlaybackStateChanged(TTVideoEngine videoEngine, int state) {
            super.onPlaybackStateChanged(videoEngine, state);

            if (eventSink != null) {
                Map<String, Object> event = new HashMap<>();
                event.put("event", "playbackState");
                String value = "error";
                long time = 0;

                // Engine states 0, 1 and 2 map to names, and any other state is sent as "error".
                // Only "playing" carries a wall-clock timestamp; the others send 0.0.
                switch (state) {
                    case 0:
                        value = "stopped";
                        break;
                    case 1:
                        value = "playing";
                        time = System.currentTimeMillis();
                        break;
                    case 2:
                        value = "paused";
                        break;
                }

                event.put("state", value);
                event.put("timestamp", (double) time);
                eventSink.success(event);
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine videoEngine, int loadState) {
            super.onLoadStateChanged(videoEngine, loadState);

            if (eventSink != null) {
                // Load state 1 reports the end of buffering and 2 its start; other states send
                // nothing.
                switch (loadState) {
                    case 1:
                        Map<String, Object> event1 = new HashMap<>();
                        event1.put("event", "bufferingEnd");
                        eventSink.success(event1);
                        break;
                    case 2:
                        Map<String, Object> event2 = new HashMap<>();
                        event2.put("event", "bufferingStart");
                        eventSink.success(event2);
                        break;
                }
            }
        }

        @Override
        public void onCompletion(TTVideoEngine videoEngine) {
            super.onCompletion(videoEngine);

            if (eventSink != null) {
                Map<String, Object> event = new HashMap<>();
                event.put("event", "completed");
                event.put("isLoop", looping); // 是否循环播放。
                eventSink.success(event);
            }
        }

        @Override
        public void onVideoStatusException(int status) {
            super.onVideoStatusException(status);
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine videoEngine, int percent) {
            super.onBufferingUpdate(videoEngine, percent);

            if (eventSink != null) {
                // A zero duration would make every buffered range end at 0, so the percent is held
                // until onPrepared.
                if (engine.getDuration() == 0) {
                    // 时长未知时先暂存，待 onPrepared 时再发送。
                    pendingBufferPercent = percent;
                } else {
                    pendingBufferPercent = -1;
                    sendBufferingUpdate(percent);
                }
            }
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine videoEngine, int width, int height) {
            super.onVideoSizeChanged(videoEngine, width, height);

            // The texture is not resized once release has freed it.
            if (!disposed) {
                textureEntry.surfaceTexture().setDefaultBufferSize(width, height);
            }

            if (eventSink != null) {
                Map<String, Object> event = new HashMap<>();
                event.put("event", "videoSizeChanged");
                event.put("width", width);
                event.put("height", height);
                eventSink.success(event);
            }
        }

        @Override
        public void onError(com.ss.ttvideoengine.utils.Error error) {
            super.onError(error);

            if (eventSink != null) {
                eventSink.error("VideoError", "Video player had error " + error, null);
            }
        }

        private void sendBufferingUpdate(int percent) {
            if (eventSink != null) {
                Map<String, Object> event = new HashMap<>();
                event.put("event", "bufferingUpdate");
                // The buffered end is derived from the percent. For example, 25 percent of a
                // 200000 duration gives 25 * 200000 / 100 = 50000, sent as one range [0, 50000].
                List<Integer> range = Arrays.asList(0, percent * engine.getDuration() / 100);

                event.put("values", Collections.singletonList(range));
                eventSink.success(event);
            }
        }
    }
}

// Stand-in for the maker's video engine (com.ss.ttvideoengine.TTVideoEngine, a native player that
// is not rebuilt): it decodes and renders nothing. It keeps the source, options and resolution
// that it is given, moves through the playback states that its callers drive (play, pause, stop,
// seek), tells its listener as the engine would, and logs each call in `calls` so that a run can
// show what it was asked to do. The duration comes from the video model's "video_duration"
// (seconds), else 0. It preloads nothing: a preload task is logged in `preloadCalls` and never
// reported done.
package com.ss.ttvideoengine;

import android.content.Context;
import android.view.Surface;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.model.VideoModel;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every listener callback fires synchronously inside the call that causes it, such as prepare,
 * play or configResolution, and size and player-type queries give fixed values whatever the
 * source.
 */
public class TTVideoEngine {
    public static final List<String> preloadCalls = new ArrayList<>();

    public final List<String> calls = new ArrayList<>();
    private final Map<Integer, Integer> intOptions = new HashMap<>();
    private VideoEngineListener listener;
    private VideoModel videoModel;
    private Resolution resolution = Resolution.Standard;
    private String source;
    private int playbackState = 0;
    private boolean prepared;
    private int startTime;
    private int position;
    private boolean released;

    public TTVideoEngine(Context context, int type) {
        calls.add("create " + type);
    }

    public static final Map<Integer, Integer> intValues = new HashMap<>();
    public static final Map<Integer, String> stringValues = new HashMap<>();
    public static DataLoaderListener dataLoaderListener;
    public static boolean dataLoaderStarted;

    public static void setIntValue(int key, int value) {
        intValues.put(key, value);
    }

    public static void setStringValue(int key, String value) {
        stringValues.put(key, value);
    }

    public static void configBoeSuffix(String suffix) {
        stringValues.put(-1, suffix);
    }

    public static void startDataLoader(Context context) {
        dataLoaderStarted = true;
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        dataLoaderListener = listener;
    }

    public static void addTask(PreloaderVideoModelItem item) {
        preloadCalls.add("addTask " + (item.videoModel.getVideoRef() == null ? null : item.videoModel.getVideoRef().mVideoId)
                + " " + item.resolution + " " + item.preloadSize);
    }

    public static void addTask(PreloaderURLItem item) {
        preloadCalls.add("addTask url " + item.key + " " + item.preloadSize);
    }

    public static void addTask(PreloaderVidItem item) {
        preloadCalls.add("addTask vid " + item.vid + " " + item.resolution + " " + item.preloadSize);
    }

    /** The lower-case hex MD5 of a string, the engine's cache key of a url. */
    public static String computeMD5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static void cancelPreloadTask(String key) {
        preloadCalls.add("cancelPreloadTask " + key);
    }

    public static void clearAllCaches() {
        preloadCalls.add("clearAllCaches");
    }

    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
        calls.add("setIntOption " + key + " " + value);
    }

    public void configResolution(Resolution resolution) {
        this.resolution = resolution;
        calls.add("configResolution " + resolution);
        if (listener != null && prepared) {
            listener.onStreamChanged(this, 0);
        }
    }

    public void setDataSource(FileDescriptor fd, long offset, long length) {
        setSource("fd " + offset + " " + length);
    }

    public void setDataSource(DataSource dataSource) {
        calls.add("setDataSource");
    }

    public void setLocalURL(String path) {
        setSource("local " + path);
    }

    public void setDirectURL(String url) {
        setSource("url " + url);
    }

    public void setDirectUrlUseDataLoader(String url, String key) {
        setSource("url " + url + " " + key);
    }

    public void setVideoModel(VideoModel videoModel) {
        this.videoModel = videoModel;
        setSource("model " + (videoModel.getVideoRef() == null ? null : videoModel.getVideoRef().mVideoId));
    }

    private void setSource(String source) {
        this.source = source;
        prepared = false;
        calls.add("source " + source);
    }

    public void setSurface(Surface surface) {
        calls.add("setSurface");
    }

    public void setListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    /** Prepares the source without playing it: the listener hears onPrepare and onPrepared. */
    public void prepare() {
        calls.add("prepare");
        if (released || source == null || prepared) {
            return;
        }
        prepared = true;
        position = startTime;
        if (listener != null) {
            listener.onPrepare(this);
            listener.onPrepared(this);
        }
    }

    public void play() {
        calls.add("play");
        if (released || source == null) {
            return;
        }
        // On an unprepared source, play runs the whole start at once: onPrepare, onPrepared, load
        // state 1, onRenderStart, then playback state 1. A repeated play sends no state unless it
        // changed.
        if (!prepared) {
            prepared = true;
            position = startTime;
            if (listener != null) {
                listener.onPrepare(this);
                listener.onPrepared(this);
                listener.onLoadStateChanged(this, 1);
                listener.onRenderStart(this);
            }
        }
        setPlaybackState(1);
    }

    public void pause() {
        calls.add("pause");
        if (playbackState == 1) {
            setPlaybackState(2);
        }
    }

    public void stop() {
        calls.add("stop");
        prepared = false;
        position = 0;
        setPlaybackState(0);
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            playbackState = state;
            if (listener != null) {
                listener.onPlaybackStateChanged(this, state);
            }
        }
    }

    /** True from play until stop: a pause keeps the engine started. */
    public boolean isStarted() {
        return playbackState != 0;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void seekTo(int msec, SeekCompletionListener seekListener) {
        calls.add("seekTo " + msec);
        int duration = getDuration();
        // With a 10 s model duration, seekTo(12000) lands at 10000 and seekTo(-5) at 0. With no
        // duration, only negatives are clamped. The seek completes at once and reports success
        // only if prepared.
        position = duration > 0 ? Math.max(0, Math.min(msec, duration)) : Math.max(0, msec);
        if (seekListener != null) {
            seekListener.onCompletion(prepared);
        }
    }

    public void setStartTime(int msec) {
        startTime = msec;
        calls.add("setStartTime " + msec);
    }

    public int getCurrentPlaybackTime() {
        return position;
    }

    public int getWatchedDuration() {
        return position;
    }

    public int getDuration() {
        if (videoModel == null || videoModel.getJsonInfo() == null) {
            return 0;
        }
        return (int) (videoModel.getJsonInfo().optJSONObject("video_info").optJSONObject("data").optDouble("video_duration", 0) * 1000);
    }

    /**
     * This is always 0, since this stub decodes nothing, while the real engine reports the decoded
     * video's size.
     */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void setLooping(boolean looping) {
        calls.add("setLooping " + looping);
    }

    public float getMaxVolume() {
        return 1f;
    }

    public void setVolume(float left, float right) {
        calls.add("setVolume " + left + " " + right);
    }

    public void setIsMute(boolean muted) {
        calls.add("setIsMute " + muted);
    }

    public void setPlaybackParams(PlaybackParams params) {
        calls.add("setPlaybackParams " + params.getSpeed());
    }

    public boolean isSystemPlayer() {
        return false;
    }

    /**
     * This only flags the engine and zeroes the state without telling the listener. After it,
     * prepare and play just log.
     */
    public void releaseAsync() {
        calls.add("releaseAsync");
        released = true;
        playbackState = 0;
    }

    public void release() {
        calls.add("release");
        released = true;
        playbackState = 0;
    }
}

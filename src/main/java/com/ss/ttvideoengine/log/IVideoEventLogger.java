/*
 * Declares the contract for a playback event logger: callers report player, network, seek,
 * buffering and error callbacks through the on-methods, record per-session attributes through
 * setters keyed by int or String, and read state back through a few getters. The interface fixes
 * no call order between beginSession, endSession, reset and flush, so any ordering rule belongs to
 * the implementation.
 */
package com.ss.ttvideoengine.log;

import com.bytedance.vcloud.networkpredictor.SpeedPredictorResultCollection;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.stats.VideoBufferStats;
import com.ss.ttvideoengine.utils.Error;

import java.util.ArrayList;
import java.util.Map;

public interface IVideoEventLogger {

  /**
   * Keys for setCustomInfo, whose value parameter is a bare Object, so the expected value type for
   * each key is not checked by the compiler.
   */
  enum VideoEventCustomInfo {

    VIDEOEVENT_CUSTOM_INFO_FFTIME_CLICK, VIDEOEVENT_CUSTOM_INFO_FFTIME_VIDEOMODEL,
    VIDEOEVENT_CUSTOM_INFO_FFTIME_CUSTOMPLAY, VIDEOEVENT_CUSTOM_INFO_FFTIME_INITENGINE,
    VIDEOEVENT_CUSTOM_INFO_FFTIME_PLAYENGINE
  }

  /**
   * Both codes are plain ints with no declared range, so what each what/extra pair means is agreed
   * between the caller and the implementation.
   */
  void onPlayerEvent(int what, int extra);

  void onStreamInfo(int type, int code, int extra, int value);

  void onBufferingChanged(int type, int code, boolean start);

  /**
   * setLongValue, setStringValue, setFloatValue and setTimestamp share an open int key space with
   * no enum behind it, so a mistyped key still compiles; getStringValue reads back only the String
   * side.
   */
  void setLongValue(int key, long value);

  void setStringValue(int key, String value);

  /**
   * The Error-carrying callbacks (onStageError, onError, onErrorWithCode, onPlayError,
   * onErrorInfo, onFirstError, onRetry, onRetryError, onRetryInfo, onFallback) differ only in the
   * extra context they carry: stage, code, info text or strategy.
   */
  void onStageError(int stage, String info, Error error);

  void onRequest(int type, String url, String host, String ip);

  void setPrepareTime(long time);

  void onSeek(long position, int type);

  void onDownload(long bytes, long time, int type);

  /**
   * Video and audio predictions arrive as separate collections with one shared time value.
   */
  void onSpeedPredicted(SpeedPredictorResultCollection videoResult,
      SpeedPredictorResultCollection audioResult, long time);

  void setPlaybackParams(PlaybackParams params);

  void setCustomInfo(VideoEventCustomInfo info, Object value);

  /**
   * setVideoModel and onVideoModelFetched accept the IVideoModel interface, but onVideoModelLoaded
   * takes the concrete VideoModel, so a caller holding only an IVideoModel needs a cast for that
   * call.
   */
  void setVideoModel(IVideoModel videoModel);

  void onVideoModelFetched(IVideoModel videoModel, Error error);

  void onVideoModelLoaded(VideoModel videoModel, Error error);

  void onError(Error error);

  void onErrorWithCode(Error error, int code);

  void onPlayError(Error error, int code, int stage);

  void onErrorInfo(Error error, String info);

  void setVid(String vid);

  void onEvent(String event, long time, String info);

  void setStringEntry(String key, String value);

  /**
   * Headers and extras are both String-to-String maps, unlike the untyped maps taken by
   * setExtraInfo and setCustomMap.
   */
  void onMediaInfo(String url, String host, float speed, float bitrate, float bandwidth, float score, long time,
      Map<String, String> headers, Map<String, String> extras);

  void setFeature(String key, String value, boolean enabled);

  /**
   * Raw ArrayList and Map parameters here and in setCustomMap carry no element types, so
   * mismatched contents are only found at run time.
   */
  void setUrls(ArrayList urls);

  void setExtraInfo(Map map);

  void setLooping(boolean looping);

  /**
   * isStarted and getState are the read-side queries a caller can use to check session progress.
   */
  boolean isStarted();

  void setSourceType(int type);

  void setTag(String tag);

  void setPlayerType(int type);

  void setSubTag(String subTag);

  void setCodecType(int type);

  void setVideoWidth(int width);

  void setVideoHeight(int height);

  void setBitrate(int bitrate);

  void setFrameRate(int frameRate);

  void setLoopCount(int count);

  void setRetryCount(int count);

  void setErrorCode(int code);

  void setErrorStage(int stage);

  void setNetworkType(int type);

  void setDecoderType(int type);

  void setRenderType(int type);

  void setPlayState(int state);

  void setSeekCount(int count);

  void setBufferCount(int count);

  void setResolutionIndex(int index);

  void setDecodeMode(int mode);

  void setInitMode(int mode);

  void setDnsType(int type);

  void setHttpsMode(int mode);

  void setPreloadSize(int size);

  void setCacheSize(int size);

  String getStringValue(int key);

  void setAudioChannels(int channels);

  void onNetworkSpeed(double speed, int type);

  void setPlaybackSpeed(float speed);

  void setSampleRate(int sampleRate);

  void setFloatValue(int key, float value);

  void setVolumeLevel(int level);

  void setSpeedLevel(int level);

  void setDropCount(int count);

  /**
   * Buffer statistics are looked up per int type and returned as a VideoBufferStats object.
   */
  VideoBufferStats getBufferStats(int type);

  void setStallCount(int count);

  void reset();

  void setVolume(float volume);

  void setApiVersion(int version);

  void onVideoSizeChanged(int width, int height);

  void setTimestamp(int key, long time);

  void onMessage(int type, String message);

  void setPreparedTime(long time);

  void onBufferEvent(long time, int reason);

  void onRetry(Error error);

  void onRetryError(Error error, int strategy);

  void onRetryInfo(Error error, String info);

  void setUrl(String url);

  void setHeader(String key, String value);

  void setCustomMap(Map map);

  void setMuted(boolean muted);

  /**
   * beginSession and endSession take no arguments, so the session they bracket is the one held by
   * the logger instance itself.
   */
  void beginSession();

  void setTextureRenderMode(int mode);

  void onBufferingUpdate(int type, int value);

  void onTimeEvent(int type, long time);

  void onUrlEvent(int type, String url);

  void setFirstFrameTime(long time);

  void onNetworkEvent(long time, int type);

  void onFirstError(Error error);

  void setHost(String host);

  /**
   * addParams and addFeatures take String-keyed maps of Object values, so values of mixed types
   * can be added in one call.
   */
  void addParams(Map<String, Object> params);

  void setHardwareDecode(boolean enabled);

  void endSession();

  void setMuteState(int state);

  void onDnsEvent(int type, String host);

  void setStartTime(long time);

  void onFallback(Error error);

  void setIp(String ip);

  void addFeatures(Map<String, Object> features);

  void setAsyncInit(boolean enabled);

  void onPrepare();

  void setReuseSocket(int value);

  void setEndTime(long time);

  void setCdnHost(String host);

  void onPrepared();

  void setCheckHijack(int value);

  void setPauseTime(long time);

  void setCodecName(String name);

  void onRenderStart();

  void setHijackRetry(int value);

  void setResumeTime(long time);

  void setDecoderName(String name);

  void onPause();

  void setQualityType(int type);

  void setSeekTime(long time);

  void setFormat(String format);

  int getState();

  void setCaptionCount(int count);

  void setBufferStartTime(long time);

  void setPlayerVersion(String version);

  void onResume();

  void setTrackType(int type);

  void setBufferEndTime(long time);

  void setSdkVersion(String version);

  void onStop();

  void setVideoStyle(int style);

  void setReleaseTime(long time);

  void setAppVersion(String version);

  void onRelease();

  void setDimension(int dimension);

  void setStopTime(long time);

  void setUserAgent(String userAgent);

  void onSeekStart();

  void setProjection(int projection);

  void setPlayTime(long time);

  void setTraceId(String traceId);

  void onSeekEnd();

  void setViewMode(int mode);

  void setVideoModelTime(long time);

  void setCustomStr(String value);

  /**
   * getSessionId and getTraceId expose identifiers that setTraceId can also set from outside.
   */
  String getSessionId();

  void setDisplayMode(int mode);

  void setDnsTime(long time);

  void setSubtitleLanguage(String language);

  String getTraceId();

  void setRotation(int rotation);

  void setConnectTime(long time);

  void setAudioLanguage(String language);

  void onBufferStart();

  void setMirror(int mirror);

  void setFirstPacketTime(long time);

  void setDrmToken(String token);

  int getRetryCount();

  void setDashMode(int mode);

  void setDecodeTime(long time);

  void setPlayAuth(String auth);

  /**
   * getStartTimestamp and getPlayDuration return long values, matching the long times passed to
   * the timing setters.
   */
  long getStartTimestamp();

  void setBashMode(int mode);

  void setRenderTime(long time);

  void setCacheKey(String key);

  void onBufferEnd();

  void setAbrMode(int mode);

  void setAudioRenderTime(long time);

  void setFileHash(String hash);

  void onLoopStart();

  void setPreloadCount(int count);

  void setVideoSize(long size);

  void setDefinition(String definition);

  long getPlayDuration();

  void setStartPosition(int position);

  void setProtocol(String protocol);

  void flush();

  void setEncryptType(int type);

  void setMimeType(String mimeType);

  void setDrmType(int type);

  void setServerIp(String ip);

  void setAudioTrack(int track);

  void setLocalIp(String ip);

  void setFrameDropThreshold(int threshold);

  void setDnsServer(String server);
}

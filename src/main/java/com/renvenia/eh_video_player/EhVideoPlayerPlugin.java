/*
 * Connects a Flutter method channel named eh_video_player to video players kept in a per-plugin
 * map keyed by texture id. onMethodCall handles the global commands (version, init, create,
 * preload, cancel, cancelAll) itself. Every other method goes to dispatchPlayerCall for the player
 * named by the textureId argument. Factories, preloader, initializer and URL signer live in static
 * fields, set through setFactories or lazily defaulted by their getters. initOnce runs the
 * initializer at most once per plugin instance, and disposeAll releases all players when the
 * Flutter view is destroyed.
 */
package com.renvenia.eh_video_player;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterNativeView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * EhVideoPlayerPlugin
 */
public class EhVideoPlayerPlugin implements MethodChannel.MethodCallHandler {

  /**
   * These static fields are shared by every plugin instance; setFactories overwrites all of them
   * together, nulls included.
   */
  private static PlayerFactory playerFactory;
  private static DataSourceFactory dataSourceFactory;
  private static VideoPreloader preloader;

  private static PluginInitializer initializer;
  /**
   * Per-instance flag, so a second plugin instance would run the shared initializer again.
   */
  private boolean initialized = false;
  static UrlSigner urlSigner;


  /**
   * Must run before the first init or create call, because initOnce calls initializer without a
   * null check. The three getters below replace a null factory or preloader with a default on
   * first use.
   */
  public static void setFactories(PluginInitializer theInitializer, PlayerFactory thePlayerFactory, DataSourceFactory theDataSourceFactory, VideoPreloader preloader,
                                  UrlSigner thethisUrlSigner) {
    EhVideoPlayerPlugin.initializer = theInitializer;
    EhVideoPlayerPlugin.playerFactory = thePlayerFactory;
    EhVideoPlayerPlugin.dataSourceFactory = theDataSourceFactory;
    EhVideoPlayerPlugin.preloader = preloader;
    EhVideoPlayerPlugin.urlSigner = thethisUrlSigner;
  }

  static PlayerFactory getPlayerFactory() {
    if (playerFactory == null) {
      playerFactory = new TtEngineFactory();
    }
    return playerFactory;
  }

  static DataSourceFactory getDataSourceFactory() {
    if (dataSourceFactory == null) {
      dataSourceFactory = new DefaultDataSourceFactory();
    }
    return dataSourceFactory;
  }

  static VideoPreloader getPreloader() {
    if (preloader == null) {
      preloader = new PreloadHandler();
    }
    return preloader;
  }


  /**
   * Plugin registration.
   */
  public static void register(final PluginRegistry.Registrar registrar) {
    // Each registration creates its own plugin with an empty player map and binds it to the
    // channel.
    final MethodChannel channel = new MethodChannel(registrar.messenger(), "eh_video_player");
    final EhVideoPlayerPlugin plugin = new EhVideoPlayerPlugin(registrar);
    channel.setMethodCallHandler(plugin);
    // When the native view is destroyed, every player of this plugin is released.
    registrar.addViewDestroyListener(new PluginRegistry.ViewDestroyListener() {
      @Override
      public boolean onViewDestroy(FlutterNativeView view) {
        plugin.disposeAll();
        return false;
      }
    });
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    switch (call.method) {
      case "getPlatformVersion":
        result.success("Android " + Build.VERSION.RELEASE);
        break;
      case "init":
        // Releases all existing players first. Because initialized stays true, a repeated init
        // does not run the initializer again.
        disposeAll();
        initOnce();
        result.success(null);
        break;
      case "create": {
        initOnce();
        // Passes the live players map, along with the call and result, to PlayerSetupTask, which
        // is started right away.
        new PlayerSetupTask(registrar, players, call, result).start();
        break;
      }
      case "preload": {
        // Any failure falls to the empty catch, for example a missing argument, malformed JSON or
        // an extraction error, and the reply is then false instead of an error.
        boolean ret = false;
        try {
          VideoPreloader _preloader = getPreloader();
          String videoModel = call.argument("videoModel");

          VideoModel _videoModel = new VideoModel();
          VideoRef videoRef = new VideoRef();
          // The videoModel argument is a JSON string whose fields fill the VideoRef that is
          // wrapped in a new VideoModel.
          videoRef.extractFields(new JSONObject(videoModel));
          _videoModel.setVideoRef(videoRef);

          _preloader.preload(_videoModel);
          ret = true;
        } catch (Throwable e) {
        }
        result.success(ret);
        break;
      }
      case "cancel": {
        boolean ret = false;
        try {
          String videoModel = call.argument("videoModel");
          new VideoRef();
          JSONObject jsonObject = new JSONObject(videoModel);
          // optString returns an empty string rather than throwing when the file_hash key is
          // missing, so that case still replies true.
          String file_hash = jsonObject.optString("file_hash");
          TTVideoEngine.cancelPreloadTask(file_hash);
          ret = true;
        } catch (Throwable e) {
        }
        result.success(ret);
        break;
      }
      case "cancelAll": {
        TTVideoEngine.clearAllCaches();
        result.success(null);
        break;
      }
      default: {
        // Only the calls not matched above reach here. The textureId argument is required: if it
        // is missing, the cast and unboxing throw before any lookup happens.
        long playerId = ((Number) call.argument("textureId")).longValue();
        TtPlayerHolder player = players.get(playerId);
        // An unknown or already disposed id gets a plain success(null), with no error.
        if (player == null) {
          result.success(null);
          return;
        }
        dispatchPlayerCall(call, result, playerId, player);
      }
    }
  }

  /**
   * Runs one per-player command on the player looked up from the map. Each branch replies to
   * result exactly once, and seekTo replies later from its callback.
   */
  private void dispatchPlayerCall(final MethodCall call, final MethodChannel.Result result, long playerId, final TtPlayerHolder player) {
    switch (call.method) {
      case "setLooping":
        player.setLooping(call.<Boolean>argument("looping"));
        result.success(null);
        break;
      case "setVolume":
        player.setVolume(call.<Double>argument("volume"));
        result.success(null);
        break;
      case "setSpeed": {
        Double speed = call.<Double>argument("speed");
        // The !(speed > 0) form also rejects NaN as well as zero and negatives. For example, 0.0
        // and -1.0 both get the error reply.
        if (speed == null || !(speed > 0)) {
          result.error("params error", "Speed must be larger than 0", null);
        } else {
          player.setPlaybackSpeed(speed.floatValue());
          result.success(null);
        }
        break;
      }
      case "play":
        player.play();
        // Replies with the current wall-clock time in milliseconds, converted to double.
        result.success((double) System.currentTimeMillis());
        break;
      case "pause":
        player.pause();
        result.success(null);
        break;
      case "seekTo":
        int location = ((Number) call.argument("location")).intValue();
        // The reply is sent only when the engine reports that the seek finished, passing on its
        // success flag.
        player.seekTo(location, new SeekCompletionListener() {
          @Override
          public void onCompletion(boolean success) {
            result.success(success);
          }
        });
        break;
      case "playWithStartTime": {
        player.restartFrom(((Number) call.argument("location")).intValue());
        result.success(null);
        break;
      }
      case "getWatchedDuration":
        result.success(player.getWatchedDuration());
        break;
      case "position":
        result.success(player.getCurrentPosition());
        break;
      case "dispose":
        // The player is released before its entry is removed, so later calls with this id hit the
        // null-player path in onMethodCall.
        player.release();
        players.remove(playerId);
        result.success(null);
        break;
      case "setMute": {
        Boolean mute = call.argument("mute");
        // A missing mute argument leaves the player unchanged but still replies with success.
        if (mute != null) {
          player.setMuted(mute);
        }
        result.success(null);
        break;
      }
      case "configResolution": {
        Integer p = call.argument("resolution");
        // A missing resolution argument defaults to 2 before it is passed to setResolution.
        if (p == null) {
          p = 2;
        }
        player.setResolution(p);
        result.success(null);
        break;
      }
      default:
        result.notImplemented();
        break;
    }
  }

  private final PluginRegistry.Registrar registrar;
  private final Map<Long, TtPlayerHolder> players;

  /**
   * Private, so instances come only from register, and each one starts with an empty HashMap of
   * players.
   */
  private EhVideoPlayerPlugin(PluginRegistry.Registrar registrar) {
    this.registrar = registrar;
    this.players = new HashMap<>();
  }

  private void initOnce() {
    if (!initialized) {
      initialized = true;
      // The flag is set before init is called, so if init throws it is not attempted again on this
      // instance.
      initializer.init();
    }
  }

  public void disposeAll() {
    // Releases every holder and then clears the map, so the map is empty afterwards even if it
    // held many players.
    for (TtPlayerHolder holder : players.values()) {
      holder.release();
    }
    players.clear();
  }

  /**
   * Watches one lifecycle and, on ON_DESTROY, calls sendDispose on the player with the given id in
   * the shared map.
   */
  static class PlayerDisposeObserver implements LifecycleObserver {
    Lifecycle lifecycle;
    long playerId;
    Map<Long, TtPlayerHolder> players;

    PlayerDisposeObserver(Lifecycle lifecycle, long playerId, Map<Long, TtPlayerHolder> players) {
      this.lifecycle = lifecycle;
      this.playerId = playerId;
      this.players = players;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
      // Unregisters itself first, so it handles at most one destroy event.
      this.lifecycle.removeObserver(this);
      TtPlayerHolder holder = players.get(playerId);
      if (holder != null) {
        // Does nothing when the id has already left the map; removing the entry is left to the
        // code that handles the dispose.
        holder.sendDispose();
      }
    }
  }
}

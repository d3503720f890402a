/*
 * Adapts a TTVideoEngine to the IHeliumPlayer interface. Most calls pass straight through to the
 * engine, while engine events come back to this object and are forwarded to a single
 * IHeliumPlayerListener. The engine delivers its events here only while a non-null listener is
 * set. Of those events, only prepared, completion, error and render-start are forwarded; the rest
 * are ignored.
 */
package com.bytedance.bdp.app.minigame.basic;

import android.view.Surface;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.he.IHeliumPlayer;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineListener;
import com.tt.miniapp.video.engine.VideoEngineInitializer;

public class HeliumPlayerImpl implements IHeliumPlayer, SeekCompletionListener, VideoEngineListener {

    private TTVideoEngine videoEngine;
    /**
     * Target for forwarded events; it stays null until setListener is called, and each forwarding
     * callback checks for null first.
     */
    private IHeliumPlayerListener playerListener;

    public HeliumPlayerImpl(final BdpAppContext context) {

        videoEngine = VideoEngineInitializer.createEngine(context);
        videoEngine.setIntOption(415, 1);
        playerListener = null;
    }

    /**
     * The engine is given this object rather than the listener, so its callbacks can be turned
     * into listener calls that name this player. A null listener detaches it from the engine
     * entirely.
     */
    public void setListener(IHeliumPlayerListener listener) {
        if (listener == null) {
            videoEngine.setListener(null);
        } else {
            videoEngine.setListener(this);
        }

        playerListener = listener;
    }

    public void setSurface(Surface surface) throws java.lang.IllegalStateException {
        videoEngine.setSurface(surface);
    }

    public void setLooping(boolean looping) {
        videoEngine.setLooping(looping);
    }

    public boolean isPlaying() throws java.lang.IllegalStateException {
        // Both conditions must hold: the engine has been started and its playback state equals 1.
        return (videoEngine.isStarted() && videoEngine.getPlaybackState() == 1);
    }

    /**
     * Each channel is clamped to 0..1 and then scaled by the engine's maximum. For example, with a
     * maximum of 15, a left value of 1.4 becomes 1.0 and then 15, and a right value of 0.5 becomes
     * 7.5.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        float maxVolume = videoEngine.getMaxVolume();
        
        if (leftVolume > 1.0f) {
            leftVolume = 1.0f;
        } else if (leftVolume < 0.0f) {
            leftVolume = 0.0f;
        }

        if (rightVolume > 1.0f) {
            rightVolume = 1.0f;
        } else if (rightVolume < 0.0f) {
            rightVolume = 0.0f;
        }

        videoEngine.setVolume(leftVolume*maxVolume, rightVolume*maxVolume);
    }

    public void play() throws java.lang.IllegalStateException {
        videoEngine.play();
    }

    public void pause() throws java.lang.IllegalStateException {
        videoEngine.pause();
    }

    public void stop() throws java.lang.IllegalStateException {
        videoEngine.stop();
    }

    public void release() {
        videoEngine.release();
    }

    public void prepare() {
        videoEngine.prepare();
    }

    public void setDataSource(String path) throws java.lang.IllegalStateException {
        videoEngine.setDirectURL(path);
    }

    public int getVideoHeight() {
        return videoEngine.getVideoHeight();
    }

    public int getVideoWidth() {
        return videoEngine.getVideoWidth();
    }

    public int getCurrentPosition() {
        return videoEngine.getCurrentPlaybackTime();
    }

    public int getDuration() {
        return videoEngine.getDuration();
    }

    public void seekTo(int time) throws java.lang.IllegalStateException {
        // This object is passed as the seek completion listener, but its onCompletion(boolean) is
        // empty, so the player listener does not hear about seek completion.
        videoEngine.seekTo(time, this);
    }

    @Override
    public void onCompletion(boolean b) {

    }

    @Override
    public void onBufferingUpdate(TTVideoEngine video, int percent) {

    }

    @Override
    public void onVideoSizeChanged(TTVideoEngine video, int vwidth, int vheight) {

    }

    @Override
    public void onPrepare(TTVideoEngine video) {

    }

    @Override
    public void onPrepared(TTVideoEngine video) {
        if (playerListener != null) {
            playerListener.onPrepared(this);
        }
    }

    @Override
    public void onLoadStateChanged(TTVideoEngine video, int loadType) {

    }

    @Override
    public void onPlaybackStateChanged(TTVideoEngine video, int playbackState) {

    }

    @Override
    public void onStreamChanged(TTVideoEngine video, int type) {

    }

    @Override
    public void onCompletion(TTVideoEngine video) {
        if (playerListener != null) {
            playerListener.onCompletion(this);
        }
    }

    @Override
    public void onError(com.ss.ttvideoengine.utils.Error error) {
        if (playerListener != null) {
            playerListener.onError(this, error);
        }
    }

    @Override
    public void onVideoStatusException(int status) {

    }

    @Override
    public void onRenderStart(TTVideoEngine video) {
        if (playerListener != null) {
            playerListener.onRenderStart(this);
        }
    }
}

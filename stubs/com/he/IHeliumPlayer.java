// Stand-in for the game engine's video player contract (com.he, the engine is not rebuilt): the
// player the engine plays a game's video through, and the listener it hears back on.
package com.he;

import android.view.Surface;

public interface IHeliumPlayer {
    void setListener(IHeliumPlayerListener listener);

    void setSurface(Surface surface);

    void setLooping(boolean looping);

    boolean isPlaying();

    void setVolume(float leftVolume, float rightVolume);

    void play();

    void pause();

    void stop();

    void release();

    void prepare();

    void setDataSource(String path);

    int getVideoHeight();

    int getVideoWidth();

    int getCurrentPosition();

    int getDuration();

    void seekTo(int time);

    interface IHeliumPlayerListener {
        void onPrepared(IHeliumPlayer player);

        void onCompletion(IHeliumPlayer player);

        void onError(IHeliumPlayer player, Object error);

        void onRenderStart(IHeliumPlayer player);
    }
}

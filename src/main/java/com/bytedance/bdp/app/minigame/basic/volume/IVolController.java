package com.bytedance.bdp.app.minigame.basic.volume;

import com.tt.miniapp.base.MiniAppContext;

/**
 * The game's volume: the music and call streams and the microphone, which the volume keys and the
 * volume panel change.
 */
public interface IVolController {
    void onAppReady();

    void onWindowFocusChanged(boolean hasFocus);

    void adjustMusicVolume(byte direction);

    void setMusicVolume(int vol);

    void adjustCallVolume(byte type);

    void setCallVolume(int vol);

    void adjustMicVolume(boolean enable);

    boolean isMicMute();

    int getMusicVolume();

    int getMusicVolumeMin();

    int getMusicVolumeMax();

    int getCallVolume();

    int getCallVolumeMin();

    int getCallVolumeMax();

    MiniAppContext getContext();
}

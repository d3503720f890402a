package com.tt.miniapp.game;

import androidx.fragment.app.FragmentActivity;

import com.tt.miniapphost.game.GameActivityProxy;

/**
 * The running game's screen proxy, which the game module gives the screen: the volume keys
 * control the stream that the game chose.
 */
public class MiniGameActivityProxy extends GameActivityProxy {
    public MiniGameActivityProxy(FragmentActivity activity) {
        super(activity);
    }

    public void setVolumeControlStream(int streamType) {
        mActivity.setVolumeControlStream(streamType);
    }

    public int getVolumeControlStream() {
        return mActivity.getVolumeControlStream();
    }
}

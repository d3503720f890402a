package com.tt.miniapphost.game;

import androidx.fragment.app.FragmentActivity;

import com.tt.miniapphost.ActivityProxy;

/**
 * A mini-game screen's proxy: the game module's own extends it; the plain one, which the screen
 * uses when the module gives none, shows nothing.
 */
public class GameActivityProxy extends ActivityProxy {
    public GameActivityProxy(FragmentActivity activity) {
        super(activity);
    }
}

package com.bytedance.bdp.appbase.process;

/**
 * Told when a mini-app process comes alive, is about to be killed, or has died.
 */
public interface BdpProcessLifeListener {
    void onAlive(BdpProcessInfo processInfo);

    void onPreKill(BdpProcessInfo processInfo);

    void onDied(BdpProcessInfo processInfo);
}

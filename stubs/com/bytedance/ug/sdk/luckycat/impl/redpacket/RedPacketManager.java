// Stand-in for the luck-cat growth SDK's red-packet pop-up (not served, a growth service that is
// not rebuilt): shows nothing.
package com.bytedance.ug.sdk.luckycat.impl.redpacket;

import android.app.Activity;
import android.util.Log;

import com.bytedance.ug.sdk.luckycat.api.callback.RedPacketListener;

public final class RedPacketManager {
    private static final RedPacketManager INSTANCE = new RedPacketManager();

    public static RedPacketManager getInstance() {
        return INSTANCE;
    }

    public void showBigRedPacket(Activity activity, RedPacketListener listener, String from) {
        Log.i("LuckyCatRedPacket", "big red packet from " + from + ": none here");
    }
}

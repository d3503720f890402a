// Stand-in for the luck-cat growth SDK's red-packet callback (not served).
package com.bytedance.ug.sdk.luckycat.api.callback;

public interface RedPacketListener {
    void onShow();
}

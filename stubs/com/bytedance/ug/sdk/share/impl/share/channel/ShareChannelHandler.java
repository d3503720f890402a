// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): reads a channel app's answer from the screen's activity result.
package com.bytedance.ug.sdk.share.impl.share.channel;

import android.content.Intent;

public interface ShareChannelHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

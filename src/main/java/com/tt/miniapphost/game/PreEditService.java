package com.tt.miniapphost.game;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.tt.miniapp.ad.manager.ErrorReporter;

/**
 * The game's recording as the host's share sees it: it stops a running recording, and hands out a
 * recorded video's pre-edited copy (an empty path when there is none).
 */
public interface PreEditService {
    boolean stopRecord(BdpAppContext context, ErrorReporter.Callback callback);

    void getPreEditResult(String videoPath, Callback callback);

    interface Callback {
        void onResult(String outPath);
    }
}

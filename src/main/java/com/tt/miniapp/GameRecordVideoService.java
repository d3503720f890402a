package com.tt.miniapp;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.appbase.service.protocol.path.PathService;

import java.io.File;

/**
 * Where the game's screen recordings go: each recording and each trimmed copy is a new file in the
 * app's temporary directory, so that a new one does not replace a video that the game still holds.
 */
public class GameRecordVideoService extends ContextService<BdpAppContext> {
    public GameRecordVideoService(BdpAppContext context) {
        super(context);
    }

    public String getVideoFilePath() {
        return newFile("record");
    }

    public String getMergeVideoFilePath() {
        return newFile("record_clip");
    }

    private String newFile(String prefix) {
        File dir = getAppContext().getService(PathService.class).getCurrentContextTempDir();
        if (dir == null) {
            return null;
        }
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    @Override
    public void onDestroy() {
    }
}

package com.welsato.parent.inittask;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.welsato.common.base.log.HLogger;
import com.welsato.common.camera.sdk.log.CameraLogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The camera SDK's log lines reach HLogger at their level; blank lines are dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraSdkInitTaskTest {
    @Test
    public void cameraLogGoesToHLoggerExceptBlankLines() {
        HLogger.enableLogcat();
        HLogger.setLogLevel(Log.VERBOSE);
        new CameraSdkInitTask().run();
        ShadowLog.reset();

        CameraLogHelper.getInstance().e("preview failed");
        CameraLogHelper.getInstance().i("  ");

        List<ShadowLog.LogItem> camera = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag != null && item.tag.endsWith("CameraSdk")) {
                camera.add(item);
            }
        }
        assertEquals(1, camera.size());
        assertEquals(Log.ERROR, camera.get(0).type);
        assertEquals("preview failed", camera.get(0).msg);
    }
}

package com.welsato.parent.inittask;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.welsato.common.camera.sdk.log.CameraLogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The camera SDK's log lines reach HLogger at their level; blank lines are dropped. */
@RunWith(RobolectricTestRunner.class)
public class CameraSdkInitTaskTest {
    @Test
    public void cameraLogGoesToHLoggerExceptBlankLines() {
        // the start ran the camera task, and its logger writes through ALog to logcat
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

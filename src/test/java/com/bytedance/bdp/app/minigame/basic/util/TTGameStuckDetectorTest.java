/*
 * Starts a stuck detector for a bare context and engine, finds the timer thread it started, kills
 * the app and checks that the thread ends within two seconds.
 */
package com.bytedance.bdp.app.minigame.basic.util;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager;
import com.he.HeliumApp;
import com.tt.miniapp.base.MiniAppContext;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TTGameStuckDetectorTest {

    @Test
    public void theTimerThreadEndsOnceTheMiniAppExits() throws Exception {
        MiniAppContext context = new MiniAppContext();
        HeliumApp platform = new HeliumApp();
        platform.enterFrameTimeMs = System.currentTimeMillis();
        TTGameStuckDetector detector = new TTGameStuckDetector(context, platform);
        // The threads alive before and after startDetect differ by the ones it started, and
        // java.util.Timer names its thread "Timer-" plus a number.
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        detector.startDetect();
        Set<Thread> now = new HashSet<>(Thread.getAllStackTraces().keySet());
        now.removeAll(started);
        Thread timer = null;
        for (Thread thread : now) {
            if (thread.getName().startsWith("Timer-")) {
                timer = thread;
            }
        }

        MiniAppContextManager.killApp(context);
        // Runs the tasks queued on the main looper, then calls the detector's pass directly
        // instead of waiting for the timer.
        shadowOf(Looper.getMainLooper()).idle();
        detector.run();
        timer.join(2000);

        assertFalse(timer.isAlive());
    }
}

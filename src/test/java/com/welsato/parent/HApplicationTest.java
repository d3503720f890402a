package com.welsato.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.lego.init.f;
import com.welsato.parent.module.ws.event.WsChannelEventCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application as the manifest names it: its start-up periods, crash handler and device id. */
@RunWith(RobolectricTestRunner.class)
public class HApplicationTest {
    @Test
    public void createdApplicationRunsItsPeriodsAndTakesTheDeviceIdOnce() {
        HApplication app = (HApplication) RuntimeEnvironment.getApplication();
        // attachBaseContext ran APP_SUPER2ATTACHBASEEND (settings_preload), onCreate APP_ONCREATE2SUPER (hlogger_task)
        assertTrue(f.runOrder().contains("settings_preload"));
        assertTrue(f.runOrder().contains("hlogger_task"));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        app.onDeviceIdGet("device-1");
        app.onDeviceIdGet("device-2");
        assertEquals("device-1", WsChannelEventCenter.getProvider().getEventObservable().blockingFirst().getDeviceId());
        // the settings arrive on the main looper and reach the listener that onDeviceIdGet registered
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(com.bytedance.push.b_2.a().settings());
    }
}

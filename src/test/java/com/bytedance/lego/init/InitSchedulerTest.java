package com.bytedance.lego.init;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.lego.init.config.a_2;
import com.bytedance.lego.init.model.InitPeriod;
import com.bytedance.lego.init.util.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The scheduler runs InitTaskRegistry's tasks of this process period by period, as HApplication drives it. */
@RunWith(RobolectricTestRunner.class)
// a plain application, so that the test itself drives the scheduler (HApplication would run it first)
@Config(application = android.app.Application.class)
public class InitSchedulerTest {
    @Test
    public void periodsRunTheirTasksAfterTheirStartAndBeforeTheirEnd() {
        Application app = RuntimeEnvironment.getApplication();
        f.a(a_2.a_3(app, true, app.getPackageName()).a(false).a(2).a(new d_2(1, 2, true, 5L)).a());
        c_2.a("application", app);
        f.c();

        f.a(InitPeriod.APP_ATTACHBASE2SUPER);
        f.b(InitPeriod.APP_ATTACHBASE2SUPER);
        // hlogger_task and settings_preload wait for APP_SUPER2ATTACHBASEEND_START
        assertFalse(f.runOrder().contains("hlogger_task"));
        assertFalse(f.runOrder().contains("settings_preload"));

        f.a(InitPeriod.APP_SUPER2ATTACHBASEEND);
        f.b(InitPeriod.APP_SUPER2ATTACHBASEEND);
        // the period's end waits for settings_preload (main process only) ...
        assertTrue(f.runOrder().contains("settings_preload"));

        f.a(InitPeriod.APP_ONCREATE2SUPER);
        f.b(InitPeriod.APP_ONCREATE2SUPER);
        // ... and APP_ONCREATE2SUPER's end for hlogger_task
        assertTrue(f.runOrder().contains("hlogger_task"));
    }
}

/*
 * Checks the plug-in framework's stubs, which forward to a target named in a "target_intent"
 * extra. The stub activity starts the target activity and finishes while it is being created. The
 * redirect service starts the target service from onStartCommand.
 */
package com.bytedance.frameworks.plugin.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.bytedance.frameworks.plugin.stub.p0.StubStandardActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PluginStubTest {

    @Test
    public void stubActivityStartsItsTargetAndCloses() {
        Intent target = new Intent().setComponent(new ComponentName("com.example.plugin", "com.example.plugin.Main"));
        // the plug-in's screen, which the plug-in framework has installed
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target.getComponent());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StubStandardActivity1.class)
                .putExtra("target_intent", target);
        // Only create() runs, so the target is started and the finish happens from within
        // onCreate.
        ActivityController<StubStandardActivity1> c = Robolectric.buildActivity(StubStandardActivity1.class, intent).create();
        // Robolectric records started activities instead of launching them, so the next one is
        // read back here.
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(target.getComponent(), started.getComponent());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void redirectServiceStartsTheTargetService() {
        Intent target = new Intent().setComponent(new ComponentName("com.example.plugin", "com.example.plugin.Work"));
        RedirectService service = Robolectric.setupService(RedirectService.class);
        // onStartCommand is called directly, with flags 0 and start id 1, on the service that
        // setupService has created.
        service.onStartCommand(new Intent().putExtra("target_intent", target), 0, 1);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(target.getComponent(), shadowOf(app).getNextStartedService().getComponent());
    }
}

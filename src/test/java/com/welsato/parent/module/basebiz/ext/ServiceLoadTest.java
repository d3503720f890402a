package com.welsato.parent.module.basebiz.ext;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welsato.parent.module.plugin.manager.api.IPluginManagerService;
import com.welsato.parent.module.plugin.manager.api.model.Plugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/** Class.load() finds a service from the registration that the build writes: here the plugin manager's Noop. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLoadTest {
    @Test
    public void withoutItsImplementationAServiceFallsBackToItsNoop() {
        IPluginManagerService service = ExtKtKt.loadService(IPluginManagerService.class);
        AtomicBoolean ran = new AtomicBoolean();
        service.executeAction(Plugin.values()[0], action -> {
            ran.set(true);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(service instanceof IPluginManagerService);
        // the Noop never runs the action
        assertFalse(ran.get());
    }
}

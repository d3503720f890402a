/*
 * Checks that a device score given in a settings file ends up stored in DefaultSharedPs after the
 * device id arrives. The file's path goes in the parent.settings system property, cleared in
 * finally so later tests do not read it.
 */
package com.welsato.parent.inittask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.lego.init.f;
import com.welsato.parent.HApplication;
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * HealthyKitInitTask sets the health SDK up at start-up, so the device score that HApplication
 * asks for once the settings arrive is scored from them and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthyKitInitTaskTest {
    @Test
    public void deviceScoreFromTheSettingsIsStored() throws Exception {
        File settings = File.createTempFile("settings", ".json");
        Files.write(settings.toPath(), "{\"device_model_score\":{\"overall_score\":\"7.5\"}}"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("parent.settings", settings.getPath());
        try {
            HApplication app = (HApplication) RuntimeEnvironment.getApplication();
            assertTrue(f.runOrder().contains("healthy_kit_task"));

            // The device id leads the application to load the settings; idling runs what that
            // posted, and "7.5" must come back as exactly 7.5f, which a float holds without
            // rounding.
            app.onDeviceIdGet("device-1");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(7.5f, DefaultSharedPs.INSTANCE.getDeviceScore(), 0f);
        } finally {
            System.clearProperty("parent.settings");
        }
    }
}

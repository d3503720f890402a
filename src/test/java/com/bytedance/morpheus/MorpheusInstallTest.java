package com.bytedance.morpheus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.common.utility.DigestUtils;
import com.bytedance.mira.Mira;
import com.bytedance.morpheus.core.MorpheusState;
import com.bytedance.morpheus.mira.MiraMorpheusHelper;
import com.ss.android.common.applog.AppLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.LocalBackend;
import static org.robolectric.Shadows.shadowOf;

/**
 * Morpheus on the Mira stand-in, as the app's start sets it up: the server's plugin config is read
 * through the app's adapter (MorpheusAdapter) once the device has its id; a plugin asked for is
 * downloaded, checked against its md5 and installed, with its states reported; an automatic plugin
 * downloads on its own, and fails when its md5 doesn't match.
 */
@RunWith(RobolectricTestRunner.class)
public class MorpheusInstallTest {
    private static final String GOOD = "com.welsato.plugin.sample";
    private static final String BROKEN = "com.welsato.plugin.broken";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.start(folder.newFolder("server").toPath(), 0);
        System.setProperty("rpc.base.url", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("rpc.base.url");
        AppLog.setServerDeviceId("");
    }

    private static MorpheusState waitForEnd(String packageName) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            // the install's result reaches Morpheus on the main thread
            shadowOf(Looper.getMainLooper()).idle();
            MorpheusState state = Morpheus.queryState(packageName);
            if (state != null && (state.getStatus() == 5 || state.getStatus() == 6)) {
                return state;
            }
            Thread.sleep(10);
        }
        return Morpheus.queryState(packageName);
    }

    @Test
    public void installDownloadsChecksAndInstallsThePlugin() throws Exception {
        Path server = folder.getRoot().toPath().resolve("server");
        Files.createDirectories(server.resolve("plugins"));
        byte[] apk;
        try (InputStream in = getClass().getResourceAsStream("sample-plugin.apk")) {
            apk = in.readAllBytes();
        }
        Files.write(server.resolve("plugins/sample.json"), apk);
        Files.write(server.resolve("plugins/broken.json"), apk);
        String md5 = DigestUtils.md5Hex(server.resolve("plugins/sample.json").toFile());
        Files.createDirectories(server.resolve("api/plugin"));
        Files.write(server.resolve("api/plugin/config.json"), ("{\"plugins\":["
                + "{\"packagename\":\"" + GOOD + "\",\"versioncode\":3,\"md5\":\"" + md5 + "\",\"download_type\":1,"
                + "\"url\":\"" + backend.baseUrl() + "/plugins/sample\"},"
                + "{\"packagename\":\"" + BROKEN + "\",\"versioncode\":2,\"md5\":\"0000\",\"download_type\":0,"
                + "\"url\":\"" + backend.baseUrl() + "/plugins/broken\"}]}").getBytes(StandardCharsets.UTF_8));
        // the start set Morpheus up with the plug-in manager's adapter, which asks for the config
        // once the device has an id
        AppLog.setServerDeviceId("7003");
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> seen = new CopyOnWriteArrayList<>();
        Morpheus.addStateListener(state -> {
            if (GOOD.equals(state.getPackageName())) {
                seen.add(state.getStatus());
            }
        });

        MiraMorpheusHelper.syncFetchPlugins();
        assertTrue(MiraMorpheusHelper.alreadyRequestPluginConfig());
        assertTrue(MiraMorpheusHelper.hasNewPlugin(GOOD));
        Morpheus.install(GOOD);

        assertEquals(5, waitForEnd(GOOD).getStatus());
        assertTrue(Mira.isPluginInstalled(GOOD));
        assertEquals(3, Mira.getInstalledPluginVersion(GOOD));
        assertFalse(MiraMorpheusHelper.hasNewPlugin(GOOD));
        assertTrue(seen.toString(), seen.indexOf(3) >= 0 && seen.indexOf(3) < seen.indexOf(5));
        MorpheusState broken = waitForEnd(BROKEN);
        assertEquals(6, broken.getStatus());
        assertTrue(broken.getException().getMessage(), broken.getException().getMessage().contains("md5"));
        assertFalse(Mira.isPluginInstalled(BROKEN));
        // the config request among the start's own requests to the back end
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("POST /api/plugin/config/")));
    }
}

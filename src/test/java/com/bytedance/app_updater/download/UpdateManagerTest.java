/*
 * Runs the updater end to end against a LocalBackend that serves files out of a temporary folder.
 * startUpdate runs the Check class, which gives version 2 and the server URL to the Controller,
 * and the Controller records the call and passes it on to the UpdateManager singleton. The
 * Listener records each callback and releases its latch on the first finished download, error or
 * finish without a file. Each test waits on that latch, then compares the recorded calls, the file
 * handed over and the bytes on disk.
 */
package com.bytedance.app_updater.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.bytedance.app_updater.UpdaterConfig;
import com.bytedance.app_updater.core.DownloadController;
import com.bytedance.app_updater.core.UpdateListener;
import com.bytedance.app_updater.core.UpdateRunnable;
import com.bytedance.app_updater.model.UpdateInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    /**
     * Check is handed to the config as a class, not an instance, so each test sets the URL here
     * before startUpdate; volatile because the check's run may happen on another thread.
     */
    private static volatile String serverUrl;
    private LocalBackend server;
    /**
     * Filled in startServer with (byte) i, so the values wrap every 256 bytes: index 200 holds -56
     * and index 256 holds 0. The download test compares the file on disk with this array byte for
     * byte.
     */
    private final byte[] apk = new byte[10000];

    /** The host's check: it finds version 2 on the server and starts its download. */
    public static class Check extends UpdateRunnable {
        @Override
        public void run() {
            UpdateInfo info = new UpdateInfo();
            info.setLatestVersionCode(2);
            info.setFileDownloadUrl(serverUrl);
            // updaterConfig is inherited from UpdateRunnable; the download starts only through the
            // config's controller, which is how the Controller gets to record "download 2".
            updaterConfig.getDownloadController().startDownload(info, updaterConfig);
        }
    }

    static class Controller implements DownloadController {
        final List<String> calls = new CopyOnWriteArrayList<>();

        @Override
        public void onStart() {
            calls.add("check");
        }

        @Override
        public void startDownload(UpdateInfo updateInfo, UpdaterConfig updater) {
            calls.add("download " + updateInfo.getLatestVersionCode());
            // Records first, then forwards to the singleton, which does the real download, so the
            // test can check both that the call happened and what it produced.
            UpdateManager.getInstance().startDownload(updateInfo, updater);
        }

        @Override
        public void stop() {
        }
    }

    static class Listener implements UpdateListener {
        /**
         * Counts down once, so whichever of onDownloaded, onError or onFinish comes first ends the
         * wait; later callbacks still append to calls.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final List<String> calls = new CopyOnWriteArrayList<>();
        /**
         * volatile because onDownloaded may run on a download thread while the test thread reads
         * it after the latch.
         */
        volatile File file;

        @Override
        public void onStart(UpdaterConfig updater) {
            calls.add("cancel");
        }

        @Override
        public void onUpdateAvailable(UpdateInfo updateInfo, UpdaterConfig updater) {
            calls.add("start");
        }

        @Override
        public void onDownloaded(File apkFile, UpdateInfo updateInfo, UpdaterConfig updater) {
            file = apkFile;
            calls.add("downloaded");
            done.countDown();
        }

        @Override
        public void onProgress(int progress, UpdateInfo updateInfo, UpdaterConfig updater) {
            // Recorded only once, so the expected lists do not depend on how many progress steps a
            // 10000-byte download reports.
            if (!calls.contains("progress")) {
                calls.add("progress");
            }
        }

        @Override
        public void onError(RuntimeException e) {
            calls.add("error");
            done.countDown();
        }

        @Override
        public void onFinish() {
            calls.add("no file");
            done.countDown();
        }
    }

    @Before
    public void startServer() throws Exception {
        Path folder = Files.createTempDirectory("updates");
        Files.createDirectories(folder.resolve("apk"));
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // The file is written as apk/app_2.json, while the tests request /apk/app_2.
        Files.write(folder.resolve("apk/app_2.json"), apk);
        server = LocalBackend.start(folder, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * setUpdateUrl receives the local target path; the first test asserts that the downloaded file
     * is exactly this target.
     */
    private UpdaterConfig config(Listener listener, Controller controller, File target) {
        return new UpdaterConfig.Builder(RuntimeEnvironment.getApplication())
                .setServiceClass(Check.class)
                .setDownloadController(controller)
                .setTaskClass(FileDownloader.class)
                .setUpdateUrl(target.getPath())
                .setUpdateListener(listener)
                .build();
    }

    @Test
    public void checkFindsTheNewVersionAndDownloadsIt() throws Exception {
        serverUrl = server.baseUrl() + "/apk/app_2";
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app_update.apk");
        Listener listener = new Listener();
        Controller controller = new Controller();

        config(listener, controller, target).startUpdate();

        // await returns false after 10 seconds without a countdown, which fails the test rather
        // than hanging it.
        assertTrue(listener.done.await(10, TimeUnit.SECONDS));
        assertEquals(List.of("check", "download 2"), controller.calls);
        // No "cancel" appears, so the run must not call the listener's onStart; the single
        // "progress" comes from the once-only guard in onProgress.
        assertEquals(List.of("start", "progress", "downloaded"), listener.calls);
        assertEquals(target, listener.file);
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void aVersionTheServerDoesNotHaveGivesNoFile() throws Exception {
        // No app_3 file exists in the served folder, so this download has nothing to fetch.
        serverUrl = server.baseUrl() + "/apk/app_3";
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app_missing.apk");
        Listener listener = new Listener();

        config(listener, new Controller(), target).startUpdate();

        assertTrue(listener.done.await(10, TimeUnit.SECONDS));
        assertEquals(List.of("start", "no file"), listener.calls);
        // The failed download must not leave a partial file at the target.
        assertFalse(target.exists());
    }
}

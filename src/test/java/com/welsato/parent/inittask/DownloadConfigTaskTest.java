/*
 * Tests that downloads started through Downloader succeed once downloader_config_task has run at
 * start-up, against a local server. Each test gets a new temporary folder and a LocalBackend
 * serving its "server" folder, stopped afterwards. download() starts one download into a folder
 * under the fixed name a.txt and polls until a callback sets its result. The test expects a
 * request for /files/a?v=2 to be answered from server/files/a.json with the query kept on the
 * request line, and a missing file to end in onFailed.
 */
package com.welsato.parent.inittask;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.lego.init.f;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import standin.LocalBackend;

/**
 * Once the downloader set-up task has run in the application's start, downloads go through the app's HTTP service
 * (TTNetDownloader): the file arrives with its query kept, and a missing file fails.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadConfigTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.start(folder.newFolder("server").toPath(), 0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Returns "done" or "failed" from the listener, or null when neither fired in time; the
     * listener runs on the main thread, so the loop idles the main looper between sleeps and gives
     * up after 500 rounds of 10 ms.
     */
    private String download(String url, File dir) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        Downloader.with(RuntimeEnvironment.getApplication()).url(url).name("a.txt").savePath(dir.getPath())
                .mainThreadListener(new AbsDownloadListener() {
                    @Override
                    public void onSuccessed(DownloadInfo info) {
                        result.set("done");
                    }

                    @Override
                    public void onFailed(DownloadInfo info, BaseException e) {
                        result.set("failed");
                    }
                }).download();
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void downloadsGoThroughTheAppsHttpService() throws Exception {
        // the application's start ran the task
        assertTrue(f.runOrder().contains("downloader_config_task"));
        Path served = folder.getRoot().toPath().resolve("server/files/a.json");
        Files.createDirectories(served.getParent());
        byte[] content = "lesson notes".getBytes(StandardCharsets.UTF_8);
        Files.write(served, content);
        File dir = folder.newFolder("out");

        assertEquals("done", download(backend.baseUrl() + "/files/a?v=2", dir));
        assertArrayEquals(content, Files.readAllBytes(new File(dir, "a.txt").toPath()));
        assertTrue(backend.requests().get(0), backend.requests().get(0).startsWith("GET /files/a?v=2"));

        // The second download reuses the folder and the name a.txt; only the callback's result is
        // checked.
        assertEquals("failed", download(backend.baseUrl() + "/files/missing", dir));
    }
}

/*
 * Each test starts a local backend that answers from files in a temporary folder, and points
 * RpcServiceFactory at it through a system property, so the task's request reads
 * h_cloud/client/startup.json from disk. The application's own start-up request may still be
 * running when a test begins, so each test first polls the start-up subject until it holds a value
 * or an error. It then runs the task and polls again, idling the main looper each round so results
 * posted there are applied. The property is cleared and the backend stopped after each test.
 */
package com.welsato.parent.inittask;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.bytedance.rpc.RpcServiceFactory;
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder;

import com.welsato.parent.module.home.api.IHomeService;
import com.welsato.parent.module.home.startup.StartUpManager;

import io.reactivex.subjects.BehaviorSubject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.LocalBackend;

/**
 * The start-up request task asks the home service for the start-up answer; the algorithms that it
 * names turn the photo search's detections on (1 rotate, 2 fuzzy), the others off.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupRequestTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.start(folder.getRoot().toPath(), 0);
        // The property must be set before the task's request, or the RPC factory would not reach
        // this test's backend.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void theStartupAnswersAlgorithmsSetTheDetections() throws Exception {
        Path file = folder.getRoot().toPath().resolve("h_cloud/client/startup.json");
        Files.createDirectories(file.getParent());
        // Algorithms [2,5] turn fuzzy detection (2) on; rotate (1) is absent, so it is set off,
        // and 5 is neither of the two.
        Files.write(file, ("{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":0,\"type\":0}},"
                + "\"recommendAlgorithms\":[2,5]}").getBytes(StandardCharsets.UTF_8));
        // Rotate starts on, so the final assertion shows the answer turning it off rather than a
        // default value.
        PhotoSearchConfigHolder.INSTANCE.setRotateDetect(true);
        // the application's start made its own request before this test's server was set: it
        // ends without an answer, and the task asks again
        BehaviorSubject<?> startup = StartUpManager.INSTANCE.getStartupSubject();
        // Up to 500 rounds of 10 ms, about five seconds, waiting for the start-up's own request to
        // end before the task asks again.
        for (int i = 0; i < 500 && !startup.hasThrowable() && !startup.hasValue(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        new StartupRequestTask().run();
        // Fuzzy detection turning true marks that the task's answer has been applied.
        for (int i = 0; i < 500 && !PhotoSearchConfigHolder.INSTANCE.isFuzzyDetect(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(PhotoSearchConfigHolder.INSTANCE.isFuzzyDetect());
        assertFalse(PhotoSearchConfigHolder.INSTANCE.isRotateDetect());
    }

    @Test
    public void anAnswerAfterAFailedRequestIsKeptForTheHome() throws Exception {
        // the application's start made its own request, which the server can't answer yet
        BehaviorSubject<?> startup = StartUpManager.INSTANCE.getStartupSubject();
        for (int i = 0; i < 500 && !startup.hasThrowable() && !startup.hasValue(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The start-up's own request failed, because no startup.json existed yet.
        assertTrue(startup.hasThrowable());
        Path file = folder.getRoot().toPath().resolve("h_cloud/client/startup.json");
        Files.createDirectories(file.getParent());
        // This answer carries only a success status, with no algorithms.
        Files.write(file, "{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":0,\"type\":0}}}".getBytes(StandardCharsets.UTF_8));

        new StartupRequestTask().run();
        IHomeService home = ClaymoreServiceLoader.loadFirst(IHomeService.class);
        // The home service's start-up data appears only once the task's answer has been delivered.
        for (int i = 0; i < 500 && home.getStartUpData() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(home.getStartUpData());
    }
}

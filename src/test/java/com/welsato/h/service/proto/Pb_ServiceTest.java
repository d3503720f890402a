/*
 * Runs generated service calls against a local back end that answers each request with the JSON
 * file found at its path under a temporary folder, and records every request as text. answer
 * writes those files, sentTo picks out the recorded requests for one path, and awaitEither drives
 * the main looper for the callback form. The tests cover the callback, RxJava and blocking forms:
 * POST with a JSON body, GET with query parameters, and a deleted file answered with a 404
 * failure. The base URL property is set before each test and cleared after it.
 */
package com.welsato.h.service.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.RpcServiceFactory;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.tool.proto.DictationApi;
import com.welsato.h.tool.proto.PBQueryTool;
import com.welsato.h.vision.proto.PB_Vision;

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
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import io.reactivex.observers.TestObserver;
import standin.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class Pb_ServiceTest {
    /**
     * The activate-device path, both in the request line and as the answer file's name without
     * ".json".
     */
    private static final String PATH = "h_cloud/hardw/activity/activate_device";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.start(folder.getRoot().toPath(), 0);
        // Set before any call so the RPC factory sends to this back end; cleared in stopBackend.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY);
        backend.stop();
    }

    private void answer(String json) throws Exception {
        answer(PATH, json);
    }

    /**
     * Creates the parent directories because the paths hold slashes.
     */
    private void answer(String path, String json) throws Exception {
        Path file = folder.getRoot().toPath().resolve(path + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    /** The requests to a path (the start sends its own requests to the back end as well). */
    private List<String> sentTo(String path) {
        // The leading space and slash match the path right after the method in the request line; a
        // GET path followed by '?' still matches.
        return backend.requests().stream().filter(r -> r.contains(" /" + path)).collect(Collectors.toList());
    }

    private static PB_Activity.ActivateDeviceReq request() {
        PB_Activity.ActivateDeviceReq req = new PB_Activity.ActivateDeviceReq();
        // A set activation code gives the body check a known value to find.
        req.activationCode = "ABC-123";
        return req;
    }

    /** Runs the main looper, where the callback is delivered, until one of the two results came. */
    private static void awaitEither(AtomicReference<?> a, AtomicReference<?> b) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds; on timeout it returns without failing and
        // leaves the asserts to fail.
        for (int i = 0; i < 500 && a.get() == null && b.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void asyncCallPostsTheRequestToItsPathAndParsesTheAnswerOrFails() throws Exception {
        answer("{\"BaseResp\":{\"StatusCode\":0,\"StatusMessage\":\"ok\"},\"status\":1}");
        AtomicReference<PB_Activity.ActivateDeviceResp> success = new AtomicReference<>();
        AtomicReference<RpcException> failure = new AtomicReference<>();
        RpcCallback<PB_Activity.ActivateDeviceResp> callback = new RpcCallback<PB_Activity.ActivateDeviceResp>() {
            @Override
            public void onSuccess(PB_Activity.ActivateDeviceResp result) {
                success.set(result);
            }

            @Override
            public void onFailure(RpcException error) {
                failure.set(error);
            }
        };

        Pb_Service.activateDeviceAsync(request(), callback);
        awaitEither(success, failure);

        // The message shows the failure's own message when no success came, so a failed call
        // reports why.
        assertNotNull(failure.get() == null ? "no answer" : failure.get().getMessage(), success.get());
        assertEquals(1, success.get().status);
        assertEquals("ok", success.get().baseResp.statusMessage);
        List<String> calls = sentTo(PATH);
        // Exactly one request to this path, so the call was sent once.
        assertEquals(1, calls.size());
        String sent = calls.get(0);
        // The space right after the path means no query string; the fields travel in the body.
        assertTrue(sent, sent.startsWith("POST /" + PATH + " "));
        assertTrue(sent, sent.contains("\"activationCode\":\"ABC-123\""));

        // With the answer file deleted, the back end answers the same request with a 404.
        Files.delete(folder.getRoot().toPath().resolve(PATH + ".json"));
        // Only success is cleared; failure is still null from the first call, so awaitEither waits
        // for the new result.
        success.set(null);
        Pb_Service.activateDeviceAsync(request(), callback);
        awaitEither(success, failure);

        assertNotNull(failure.get());
        // The HTTP 404 becomes the failure's code.
        assertEquals(404, failure.get().getCode());
        assertEquals(null, success.get());
    }

    @Test
    public void rxJavaCallEmitsTheAnswerOrTheError() throws Exception {
        // This answer has no BaseResp, yet the stream ends with no error.
        answer("{\"status\":2}");
        TestObserver<PB_Activity.ActivateDeviceResp> answered = Pb_Service.activateDeviceRxJava(request()).test();
        // Blocks until the stream completes or fails.
        answered.awaitTerminalEvent();
        answered.assertNoErrors();
        assertEquals(2, answered.values().get(0).status);
        // get(0) is this test's first request to the path.
        assertTrue(sentTo(PATH).get(0).startsWith("POST /" + PATH + " "));

        Files.delete(folder.getRoot().toPath().resolve(PATH + ".json"));
        TestObserver<PB_Activity.ActivateDeviceResp> missing = Pb_Service.activateDeviceRxJava(request()).test();
        missing.awaitTerminalEvent();
        // The 404 arrives through the stream's error as an RpcException, not as a value.
        missing.assertError(e -> e instanceof RpcException && ((RpcException) e).getCode() == 404);
    }

    @Test
    public void getOperationSendsTheRequestFieldsAsQueryParameters() throws Exception {
        answer("h_cloud/hardw/activity/get_daily_word", "{\"dailyWord\":{\"wordId\":7,\"word\":\"sun\"}}");
        PB_Activity.GetDailyWordReq req = new PB_Activity.GetDailyWordReq();
        req.wordId = 7;

        // blockingFirst waits on the test thread for the first value.
        PB_Activity.GetDailyWordResp resp = Pb_Service.getDailyWordRxJava(req).blockingFirst();

        assertEquals("sun", resp.dailyWord.word);
        String sent = sentTo("h_cloud/hardw/activity/get_daily_word").get(0);
        // The '?' straight after the path shows that the request's fields became the query string.
        assertTrue(sent, sent.startsWith("GET /h_cloud/hardw/activity/get_daily_word?"));
        assertTrue(sent, sent.contains("wordId=7"));
    }

    @Test
    public void operationThatNamesAHostGoesToTheBaseUrl() throws Exception {
        // This call goes through DictationApi rather than Pb_Service, and its request still
        // reaches the back end at the base URL.
        answer("h_cloud/tools/dictation/user_custom_word/search", "{\"words\":[]}");
        PBQueryTool.SearchZHWordsReq req = new PBQueryTool.SearchZHWordsReq();
        req.word = "sun";

        PBQueryTool.SearchZHWordsResp resp = DictationApi.searchZHWords(req).blockingFirst();

        // An empty words array is read as an empty list.
        assertEquals(0, resp.words.size());
        String sent = sentTo("h_cloud/tools/dictation/user_custom_word/search").get(0);
        // The field is sent in the request as JSON.
        assertTrue(sent, sent.contains("\"word\":\"sun\""));
    }

    @Test
    public void tapReadRxJavaPostsToTheTapReadPath() throws Exception {
        // An empty object is enough; the test checks only where the request went.
        answer("h_cloud/hardw/vision/tap_read", "{}");
        PB_Vision.TapReadReq req = new PB_Vision.TapReadReq();
        req.imgUri = "img-1";

        Pb_Service.tapReadRxJava(req).blockingFirst();

        String sent = sentTo("h_cloud/hardw/vision/tap_read").get(0);
        // POST with no query string, to the tap-read path.
        assertTrue(sent, sent.startsWith("POST /h_cloud/hardw/vision/tap_read "));
    }
}

/*
 * Each test starts a local back end that serves files from a temporary folder, and points the RPC
 * factory at it through a system property that is cleared afterwards. answer writes the JSON for
 * the activate-device path, and call fires the async request and drives the main looper until a
 * callback has stored a result. texts collects a view tree's text so the toast can be read. The
 * first test depends on order: an error answer first, then a clean one, with the back end
 * recording both requests. The second checks the default that the interceptor builds for a null
 * answer.
 */
package com.welsato.common.net.ttnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.lego.init.f;
import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.RpcServiceFactory;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.service.proto.Pb_Service;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import standin.LocalBackend;

/**
 * Once the network task has run, a server error in an answer reaches the app's error handler (a
 * toast for type 1) and fails the call with the error's code; an answer without an error passes
 * with the base request filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class InitTTNetHelperTest {
    /**
     * The request path, which is also the answer file's name without ".json".
     */
    private static final String PATH = "h_cloud/hardw/activity/activate_device";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        // The back end serves from the folder the rule creates and deletes around each test.
        backend = LocalBackend.start(folder.getRoot().toPath(), 0);
        // Set before any call so requests go to this back end; cleared in stopBackend so it does
        // not outlast the test.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY);
        backend.stop();
    }

    private void answer(String json) throws Exception {
        // PATH holds slashes, so the file's parent directories have to be created first.
        Path file = folder.getRoot().toPath().resolve(PATH + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void call(AtomicReference<PB_Activity.ActivateDeviceResp> success,
                             AtomicReference<RpcException> failure) throws InterruptedException {
        // Both references are reset so a result left from an earlier call is not taken for this
        // one's.
        success.set(null);
        failure.set(null);
        Pb_Service.activateDeviceAsync(new PB_Activity.ActivateDeviceReq(), new RpcCallback<PB_Activity.ActivateDeviceResp>() {
            @Override
            public void onSuccess(PB_Activity.ActivateDeviceResp result) {
                success.set(result);
            }

            @Override
            public void onFailure(RpcException error) {
                failure.set(error);
            }
        });
        // Up to 500 rounds of 10 ms, about 5 seconds; the callback is delivered on the main
        // looper, so it must be idled for a result to appear.
        for (int i = 0; i < 500 && success.get() == null && failure.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything that the callback's delivery posted after the loop stopped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the tree depth first in child order; views that are neither a TextView nor a group add
     * nothing.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void serverErrorsReachTheErrorHandlerAndFailTheCall() throws Exception {
        // the application's start ran the task
        assertTrue(f.runOrder().contains("ttnet_task"));
        AtomicReference<PB_Activity.ActivateDeviceResp> success = new AtomicReference<>();
        AtomicReference<RpcException> failure = new AtomicReference<>();

        // StatusCode is 0, yet the error object with code 1001 and type 1 alone makes the call
        // fail.
        answer("{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":1001,\"type\":1,\"e_message\":\"Code expired\"}}}");
        call(success, failure);
        assertNull(success.get());
        assertNotNull(failure.get());
        // The failure carries the error object's code, not an HTTP status.
        assertEquals(1001, failure.get().getCode());
        // Advances the main looper's clock by 100 ms so the error handler's toast is shown before
        // it is read.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // The message is looked for among the texts in the toast's view tree.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("Code expired"));

        // Error code 0 with type 0 counts as no error, so the response with status 1 is passed to
        // onSuccess.
        answer("{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":0,\"type\":0}},\"status\":1}");
        call(success, failure);
        assertNull(failure.get());
        assertEquals(1, success.get().status);
        // Index 1 assumes the back end recorded exactly this test's two calls in order, so it is
        // the second call's request.
        String sent = backend.requests().get(1);
        // The request text is the assertion message, so a failure shows what was sent.
        assertTrue(sent, sent.contains("\"BaseReq\":{"));
    }

    /**
     * quoted refers back to Reply's own type, which is the case the second test covers.
     */
    public static class Reply {
        public String text;
        public Reply quoted;
    }

    @Test
    public void aMissingAnswerWhoseTypeHoldsItselfGetsADefault() {
        // With a null answer, noNull builds a Reply whose string field is empty and whose
        // self-typed field still gets an object.
        Reply reply = (Reply) NoNullInterceptor.noNull(null, Reply.class);
        assertEquals("", reply.text);
        // Only non-null is checked; the nested object's own fields are not pinned.
        assertNotNull(reply.quoted);
    }
}

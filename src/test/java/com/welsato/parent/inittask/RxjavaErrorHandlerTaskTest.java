/*
 * Installs the task's handler by running RxjavaErrorHandlerTask, then passes errors straight to
 * RxJavaPlugins.onError and reads Robolectric's captured log under the "EnsureManager" tag to tell
 * dropped errors from reported ones.
 */
package com.welsato.parent.inittask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.rpc.RpcException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.List;

/** RxJava's undeliverable errors: network and interrupt errors are dropped, the rest reported. */
@RunWith(RobolectricTestRunner.class)
public class RxjavaErrorHandlerTaskTest {
    @After
    public void tearDown() {
        // RxJavaPlugins keeps the handler in static state, so without a reset the task's handler
        // stays installed for later tests in the same process.
        RxJavaPlugins.reset();
    }

    @Test
    public void networkErrorsAreDroppedOthersReported() {
        new RxjavaErrorHandlerTask().run();
        // Clears log lines written during the task's setup, so the emptiness check sees only the
        // three errors below.
        ShadowLog.reset();

        // An IOException is dropped even when it arrives wrapped in UndeliverableException.
        RxJavaPlugins.onError(new UndeliverableException(new IOException("reset")));
        RxJavaPlugins.onError(new RpcException(0, "down", null));
        RxJavaPlugins.onError(new InterruptedException());
        assertTrue(ShadowLog.getLogsForTag("EnsureManager").isEmpty());

        IllegalStateException bug = new IllegalStateException("bug");
        // An exception of none of the dropped kinds is logged once, with the fixed message and the
        // very same throwable.
        RxJavaPlugins.onError(bug);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EnsureManager");
        assertEquals(1, logs.size());
        assertEquals("RxJava throw Exception!", logs.get(0).msg);
        assertEquals(bug, logs.get(0).throwable);
    }
}

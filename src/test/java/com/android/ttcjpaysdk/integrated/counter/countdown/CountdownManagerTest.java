/*
 * Checks that pausing and then resuming CountdownManager soon after it starts leaves no earlier
 * timer thread running. The test seeds CounterDataHolder with a five-second left time. It reads
 * the private timerThread and lastTickSeconds fields through reflection and joins the first thread
 * after the pause and resume.
 */
package com.android.ttcjpaysdk.integrated.counter.countdown;

import static org.junit.Assert.assertFalse;

import com.android.ttcjpaysdk.integrated.counter.common.CounterDataHolder;
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountdownManagerTest {

    @Test
    public void aQuickPauseAndResumeEndsTheOldTimerThread() throws Exception {
        CheckoutResponseBean bean = new CheckoutResponseBean();
        bean.data.cashdesk_show_conf.left_time_s = 5;
        CounterDataHolder.instance = bean;
        CountdownManager manager = new CountdownManager(RuntimeEnvironment.getApplication());
        Field thread = CountdownManager.class.getDeclaredField("timerThread");
        Field lastTick = CountdownManager.class.getDeclaredField("lastTickSeconds");
        thread.setAccessible(true);
        lastTick.setAccessible(true);

        manager.start();
        Thread first = (Thread) thread.get(manager);
        // Polls every 10 ms, for about one second at most, until lastTickSeconds equals the seeded
        // 5, so the pause lands while the timer runs.
        for (int i = 0; i < 100 && lastTick.getLong(manager) != 5L; i++) Thread.sleep(10);
        manager.onPause();
        manager.onResume();
        first.join(1500);
        // Captured before release, so release cannot end the thread first and hide the result.
        boolean firstAlive = first.isAlive();
        manager.release();
        CounterDataHolder.instance = null;

        assertFalse(firstAlive);
    }
}

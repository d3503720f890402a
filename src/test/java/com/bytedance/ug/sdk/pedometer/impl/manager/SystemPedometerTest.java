/*
 * Tests SystemPedometer's day bookkeeping, kept in the luckycat_pedometer preferences under
 * key_today_date and key_today_walk_step, and its counting from step-counter events. The instance
 * is a singleton that each test initialises with the application. The second test writes its
 * package-visible fields directly so that counting starts from zero.
 */
package com.bytedance.ug.sdk.pedometer.impl.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.os.Looper;

import com.bytedance.ug.sdk.pedometer.impl.util.DateFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SystemPedometerTest {

    @Test
    public void timeChangeRollsTheStoredDayOver() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("luckycat_pedometer", 0);
        SystemPedometer pedometer = SystemPedometer.getInstance();
        pedometer.init(app);
        String today = DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd");
        // init stamps the preferences with today's date in yyyy-MM-dd form.
        assertEquals(today, prefs.getString("key_today_date", ""));

        // yesterday's count is stored; the clock is changed and the day rolls over
        prefs.edit().putString("key_today_date", "2000-01-01").putInt("key_today_walk_step", 9999).commit();
        // commit is synchronous, so the stale day and its 9999 steps are on disk before the
        // broadcast. The receiver runs when the main looper is idled.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(today, prefs.getString("key_today_date", ""));
        // After the roll-over the 9999 steps are dropped, and both the walk count and the stored
        // count restart from the fake step count.
        assertEquals(pedometer.getFakeStep(), pedometer.getWalkStep());
        assertEquals(pedometer.getFakeStep(), prefs.getInt("key_today_walk_step", -1));
    }

    @Test
    public void countingGoesOnAfterALargeJump() {
        Application app = RuntimeEnvironment.getApplication();
        SystemPedometer pedometer = SystemPedometer.getInstance();
        pedometer.init(app);
        pedometer.todayStartStep = 0;
        pedometer.fakeStep = 0;
        pedometer.todayWalkStep = 0;
        pedometer.registerListener(null);
        // Events go straight to StepSensorManager. With the day's start at 0, each total is the
        // walk count, so the 600-step jump from 1000 to 1600 is kept and the last total, 1610, is
        // expected.
        for (int step : new int[] {1000, 1600, 1610}) {
            StepSensorManager.getInstance().onSensorChanged(SensorEventBuilder.newBuilder()
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
                    .setValues(new float[] {step}).build());
        }
        pedometer.unregisterListener();

        assertEquals(1610, pedometer.getWalkStep());
    }
}

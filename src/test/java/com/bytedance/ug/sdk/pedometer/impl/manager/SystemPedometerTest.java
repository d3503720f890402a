package com.bytedance.ug.sdk.pedometer.impl.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.bytedance.ug.sdk.pedometer.impl.util.DateFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertEquals(today, prefs.getString("key_today_date", ""));

        // yesterday's count is stored; the clock is changed and the day rolls over
        prefs.edit().putString("key_today_date", "2000-01-01").putInt("key_today_walk_step", 9999).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(today, prefs.getString("key_today_date", ""));
        assertEquals(pedometer.getFakeStep(), pedometer.getWalkStep());
        assertEquals(pedometer.getFakeStep(), prefs.getInt("key_today_walk_step", -1));
    }
}

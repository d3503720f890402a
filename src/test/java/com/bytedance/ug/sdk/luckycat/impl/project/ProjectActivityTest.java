/*
 * Drives the walk-step button of ProjectActivity against Robolectric's sensor manager. Before any
 * step-counter sensor exists, a click only shows a toast. Once a counter is added and the
 * pedometer singleton is initialised, the first reading fixes the day's start. A click followed by
 * a later reading then shows the difference on the button.
 */
package com.bytedance.ug.sdk.luckycat.impl.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.Button;

import com.bytedance.ug.sdk.pedometer.impl.manager.SystemPedometer;
import com.welsato.android.h.parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectActivityTest {

    /**
     * A step-counter event carries the running total since boot as its only value.
     */
    private static SensorEvent steps(Sensor counter, int total) {
        return SensorEventBuilder.newBuilder(counter, new float[] {total}).build();
    }

    @Test
    public void walkStepButtonShowsTheStepsCountedToday() {
        Application app = RuntimeEnvironment.getApplication();
        ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        Button button = activity.findViewById(R.id.project_get_walk_step);

        // no step counter found yet
        button.performClick();
        assertEquals("未初始化,如果已经初始化，则当前机型不支持", ShadowToast.getTextOfLatestToast());

        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The sensor is added before init, so the pedometer can find a counter when it
        // initialises.
        sensors.addSensor(counter);
        SystemPedometer.getInstance().init(app);
        sensors.sendSensorEventToListeners(steps(counter, 100)); // today starts at 100 steps since boot

        button.performClick();
        // The reading comes after the click, and the main looper is then idled so the button's
        // update runs.
        sensors.sendSensorEventToListeners(steps(counter, 150));
        shadowOf(Looper.getMainLooper()).idle();

        // 50 is 150 minus the day's start of 100, with no fake steps added.
        assertEquals("已开始计步:50步(Fake:0步,实际步:50)", button.getText().toString());
    }
}

/*
 * Starts the info panel activity and checks the single row it builds on the app's "local" channel:
 * the engine info. That row's text stays hidden until its switch is clicked, and then it begins
 * with "isDynamic: false".
 */
package com.bytedance.flutter.vessel.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.flutter.pack.R;
import com.bytedance.flutter.vessel.VesselEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlutterInfoPanelActivityTest {

    @Test
    public void showsTheEngineInfoAndNoDebugSwitchOnTheAppsChannel() {
        FlutterInfoPanelActivity activity = Robolectric.buildActivity(FlutterInfoPanelActivity.class).setup().get();
        LinearLayout container = activity.findViewById(R.id.info_container);

        // The engine info is the container's first child, and its content starts out gone rather
        // than merely invisible.
        View engineInfo = container.getChildAt(0);
        TextView content = engineInfo.findViewById(R.id.txt_content);
        assertEquals("Engine信息", ((TextView) engineInfo.findViewById(R.id.txt_test_text)).getText().toString());
        assertEquals(View.GONE, content.getVisibility());
        engineInfo.findViewById(R.id.test_switcher).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(content.getText().toString().startsWith("isDynamic: false\n"));

        // the start gives the vessel the manifest's channel, "local": no test channel, no debug switch
        assertEquals("local", VesselEnvironment.getCommonAppValue("channel"));
        assertEquals(1, container.getChildCount());
    }
}

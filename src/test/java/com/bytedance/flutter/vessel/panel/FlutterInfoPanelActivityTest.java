package com.bytedance.flutter.vessel.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bytedance.flutter.pack.R;
import com.bytedance.flutter.vessel.VesselManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterInfoPanelActivityTest {

    @Test
    public void showsTheEngineInfoAndTheDebugSwitchOnATestChannel() {
        Application app = RuntimeEnvironment.getApplication();
        VesselManager.getInstance().init(app, Collections.singletonMap("channel", "local_test"));
        FlutterInfoPanelActivity activity = Robolectric.buildActivity(FlutterInfoPanelActivity.class).setup().get();
        LinearLayout container = activity.findViewById(R.id.info_container);

        View engineInfo = container.getChildAt(0);
        TextView content = engineInfo.findViewById(R.id.txt_content);
        assertEquals("Engine信息", ((TextView) engineInfo.findViewById(R.id.txt_test_text)).getText().toString());
        assertEquals(View.GONE, content.getVisibility());
        engineInfo.findViewById(R.id.test_switcher).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(content.getText().toString().startsWith("isDynamic: false\n"));

        // the test channel adds the debug switch, stored in flutter_config
        Switch debug = container.getChildAt(1).findViewById(R.id.test_switcher);
        assertTrue(debug.isChecked());
        debug.setChecked(false);
        assertFalse(app.getSharedPreferences("flutter_config", 0).getBoolean("flutter_debug_enable", true));
        assertEquals(3, container.getChildCount());
    }
}

package com.bytedance.ug.sdk.share.impl.ui.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.ug.sdk.share.ShareSdk;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.SharePanelParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharePanelControllerTest {

    private static void buttons(View view, List<Button> out) {
        if (view instanceof Button) {
            out.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void panelListsItsChannelsAndCopyLinkCopiesTheLink() {
        Application app = RuntimeEnvironment.getApplication();
        ShareSdk.init(app, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareContent content = new ShareContent.Builder().setTitle("作业报告")
                .setTargetUrl("https://h.example/report/1").build();
        BaseSharePanel panel = new BaseSharePanel(activity);
        SharePanelController controller = new SharePanelController(new SharePanelParams(activity, "report", content), panel);

        assertTrue(controller.show());
        List<Button> items = new ArrayList<>();
        buttons(panel.getWindow().getDecorView(), items);
        List<String> titles = new ArrayList<>();
        for (Button item : items) {
            titles.add(item.getText().toString());
        }
        assertEquals(List.of("复制链接", "短信", "更多"), titles);

        items.get(0).performClick();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://h.example/report/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(panel.isShowing());
    }
}

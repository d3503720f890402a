/*
 * Checks that the answer dialog detaches itself from the activity manager once it is dismissed.
 * The test shows the meaning for one word, presses next, and reads the manager's private listeners
 * list by reflection to confirm the answer object is no longer in it.
 */
package com.welsato.parent.module.chinesewords.practice.answerdialog;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welsato.android.h.parent.R;
import com.welsato.common.base.lifecycle.ActivityManager;
import com.welsato.h.model_dict.proto.Model_Dict;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The answer shown after a wrong practice answer. */
@RunWith(RobolectricTestRunner.class)
public class WatchAnswerDialogTest {
    @Test
    public void aDismissedAnswerNoLongerListensForTheAppGoingToTheBackground() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WatchAnswerDialog answer = new WatchAnswerDialog(activity, 0L, "wrong");
        Model_Dict.ChineseWordInfo info = new Model_Dict.ChineseWordInfo();
        info.word = "春";
        // interpret holds JSON text: a list of objects, each with an explain entry.
        info.interpret = "[{\"explain\":\"spring\"}]";
        answer.showMeaningDialog(info);

        ShadowDialog.getLatestDialog().findViewById(R.id.fb_next).performClick();
        // Idling lets any dismissal work posted to the main thread finish before the listeners
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();

        Field listeners = ActivityManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertFalse(((List<?>) listeners.get(ActivityManager.getInstance())).contains(answer));
    }
}

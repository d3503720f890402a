/*
 * Builds a permission dialog with AuthDialogUtil on a fresh context and activity, passing true as
 * the last argument, shows it, and sends it a touch outside its window; after the main looper
 * idles, the dialog must no longer be showing.
 */
package com.bytedance.bdp.appbase.auth.util

import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A permission dialog made cancelable is dismissed by a touch outside it. */
@RunWith(RobolectricTestRunner::class)
class AuthDialogUtilTest {
    @Test
    fun aCancelableDialogClosesOnATouchOutside() {
        val app = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt94"), "tt94-auth-dialog")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AuthDialogUtil.generatePermissionDialog(app, activity, TextView(activity), true)
        dialog.show()
        // Down time, event time and coordinates are all 0; ACTION_OUTSIDE marks the touch as
        // outside the window, so its position does not matter.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}

package com.welsato.parent.module.devicesetting.serviceimpl

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.devicesetting.api.UrgentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Saving the device's emergency numbers to the contacts (the parent channel's addUrgentCall): without
 * the contacts permission the parent is asked first, and declining reports that nothing was saved.
 */
@RunWith(RobolectricTestRunner::class)
class UrgentServiceImplTest {

    @Test
    fun asksFirstAndADeclineSavesNothing() {
        val app = RuntimeEnvironment.getApplication()
        // the application hands the activity lifecycle to the app's activity list, as HApplication does
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance())
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        var answer: Pair<Boolean, Int>? = null

        load(UrgentService::class.java).insertNewlyUrgentPhone { saved, count -> answer = saved to count }

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.devicesetting_urgent_alert_title), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertNull(answer)
        dialog.findViewById<View>(R.id.fb_cancel).performClick()
        assertEquals(false to 0, answer)
    }
}

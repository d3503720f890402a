package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.android.h.parent.bdopen.QingBeiAuthBus
import com.welsato.android.h.parent.bdopen.QingBeiAuthResult
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bind-list screen offers a new child while fewer than five are bound and hands the scan's
 * data on to the create screen; the account-bind screen, opened by the baby-centre service for a
 * child with no linked account, shows the bind panel and stays open on a failed authorisation.
 */
@RunWith(RobolectricTestRunner::class)
class BabyBindScreensTest {

    @Test
    fun theBindListHandsTheScanOnToTheCreateScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BindBabyListActivity.start(host, Bundle().apply {
            putString("extra_device_code", "SN-2")
            putLong("extra_device_id", 8L)
            putString("token", "tok")
            putString("csrf_token", "csrf")
            putString("device_type", "lamp")
            putString("login_scheme", "")
        }, 3)
        val started = shadowOf(host).nextStartedActivity
        val list = Robolectric.buildActivity(BindBabyListActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val add = list.findViewById<View>(R.id.layout_add_baby)
        assertEquals(View.VISIBLE, add.visibility)

        // The add row's listener is global anti-shake; a click from an earlier test in this JVM
        // must not count against this one.
        AntiShakeClickListener.globalLastClickTime = 0
        add.performClick()
        val create = shadowOf(list).nextStartedActivityForResult
        assertEquals(20001, create.requestCode)
        assertEquals(CreateBabyActivity::class.java.name, create.intent.component!!.className)
        assertEquals("SN-2", create.intent.getStringExtra("extra_device_code"))
        assertEquals("csrf", create.intent.getStringExtra("csrf_token"))
    }

    @Test
    fun theAccountBindScreenShowsTheBindPanelAndStaysOnAFailedAuthorisation() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        load(IBabyService::class.java).openBindQingBeiActivity(host, 5L, "value_page_select", 9L)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(10010, started.requestCode)
        assertEquals(5L, started.intent.getLongExtra("extra_device_user_id", 0))

        val screen = Robolectric.buildActivity(BindQingBeiAccountActivity::class.java, started.intent).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_bind).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_remind_bind).visibility)

        QingBeiAuthBus.postAuthResult(QingBeiAuthResult(false, false, 3, "denied", ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)

        AntiShakeClickListener.globalLastClickTime = 0
        screen.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(screen.isFinishing)
    }
}

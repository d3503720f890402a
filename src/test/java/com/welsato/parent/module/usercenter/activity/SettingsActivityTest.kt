package com.welsato.parent.module.usercenter.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.uikit.assemble.TitleValueLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen as the user-centre service opens it: for a user who is not logged in the
 * phone row says so and the logout and cancel-account rows stay hidden; the rows' titles come from
 * the layout through TitleValueLayout's attributes.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun theServiceOpensSettingsForAUserNotLoggedIn() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        load(IUserCenterService::class.java).startSettingActivity(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mobile = activity.findViewById<TitleValueLayout>(R.id.layout_mobile)
        assertEquals("手机号", mobile.getTitle().toString())
        assertEquals(activity.getString(R.string.usercenter_un_log), mobile.getValue().toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fb_logout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_cancel_an_account).visibility)
    }

    @Test
    fun aRowShowsItsValueAtTheEndOfTheTitleLine() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mobile = activity.findViewById<TitleValueLayout>(R.id.layout_mobile)
        // the title is weighted, so it takes the width the value leaves
        assertEquals(mobile.width - mobile.paddingRight, mobile.valueView.right)
        assertEquals(mobile.titleView.right, mobile.valueView.left)
        assertEquals(mobile.titleView.top, mobile.valueView.top)
    }
}

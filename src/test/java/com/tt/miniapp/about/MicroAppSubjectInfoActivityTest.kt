/*
 * Builds MicroAppSubjectInfoActivity through Robolectric with an intent carrying some details,
 * then reads each row's text and visibility by view id and clicks the title bar's back view.
 */
package com.tt.miniapp.about

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The about page opened with a mini-app's details: it shows them under its title bar, hides the
 * rows that it was given nothing for, and its back button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class MicroAppSubjectInfoActivityTest {

    @Test
    fun showsTheGivenDetails() {
        val app = RuntimeEnvironment.getApplication()
        // No update time, service category or privacy details are passed, so those rows fall back
        // or hide.
        val intent = Intent(app, MicroAppSubjectInfoActivity::class.java)
            .putExtra("name", "Word Cards")
            .putExtra("corp_name", "Study Works")
            .putExtra("version", "1.2.0")
            .putStringArrayListExtra("domains", arrayListOf("a.example", "b.example"))
        val activity = Robolectric.buildActivity(MicroAppSubjectInfoActivity::class.java, intent).setup().get()

        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("Word Cards", text(R.id.tv_microapp_name))
        assertEquals("Study Works", text(R.id.tv_microapp_corp_name))
        assertEquals("1.2.0", text(R.id.tv_version))
        // With no update time given, the row shows the fixed text 未知 instead of hiding.
        assertEquals("未知", text(R.id.tv_update_time))
        // The domain list is shown as one text, with the entries joined by newlines in the order
        // given.
        assertEquals("a.example\nb.example", text(R.id.tv_microapp_domains))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ly_microapp_service_category).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.microapp_m_ll_privacy_protocol).visibility)

        activity.findViewById<View>(R.id.bdp_titlebar_back).performClick()
        // isFinishing shows that the click called finish.
        assertTrue(activity.isFinishing)
    }
}

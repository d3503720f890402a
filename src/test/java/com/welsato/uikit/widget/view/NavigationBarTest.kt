/*
 * Checks that NavigationBar shows its uikit_nb_title attribute in its title view and that a click
 * on its back container finishes the activity it was built with.
 */
package com.welsato.uikit.widget.view

import android.app.Activity
import android.widget.TextView
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationBarTest {
    @Test
    fun navigationBarShowsItsTitleAttributeAndGoesBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.uikit_nb_title, "Homework").build()
        // The activity is the bar's context, and it is that activity's isFinishing that the last
        // check reads.
        val bar = NavigationBar(activity, attrs)
        activity.setContentView(bar)

        assertEquals("Homework", bar.findViewById<TextView>(R.id.tv_title).text.toString())
        bar.findViewById<android.view.View>(R.id.fl_back_container).performClick()
        assertTrue(activity.isFinishing)
    }
}

/*
 * A Robolectric test that builds a TimelineGraphMenuItem in the LIGHT style on a set-up Activity
 * and checks that its view's first child is an ImageView with a drawable.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item

import android.app.Activity
import android.widget.ImageView
import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineGraphMenuItemTest {
    @Test
    fun theItemShowsAnIcon() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TimelineGraphMenuItem(activity, MenuItemView.MenuItemStyle.LIGHT).view
        // The cast assumes child 0 is an ImageView. Any other view type fails with a
        // ClassCastException, not an assertion message.
        assertNotNull((view.getChildAt(0) as ImageView).drawable)
    }
}
